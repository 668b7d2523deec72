/*
 * Record of one guide bubble. Style, kind, code and bubble id are fixed at construction, while the
 * two long fields can be changed later.
 */
package app.ui;

public final class GuideBubbleInfo {
    public long startTime;
    public final GiftBubbleType style;
    public final BubbleKind kind;
    public long amount;
    public final Integer code;
    public final String bubbleId;

    // The bits of i mark which arguments fall back to their defaults.
    public GuideBubbleInfo(GiftBubbleType style, BubbleKind kind, long startTime, Integer code, int i) {
        // Example: i = 12 sets bits 4 and 8, so the long becomes 0 and code becomes null. bubbleId
        // is null because bit 16 is clear. With i = 16 alone, bubbleId is an empty string.
        this(style, kind, (i & 4) != 0 ? 0L : startTime, (i & 8) != 0 ? null : code, (i & 16) != 0 ? "" : null);
    }

    public GuideBubbleInfo(GiftBubbleType style, BubbleKind kind, long startTime, Integer code, String bubbleId) {
        this.style = style;
        this.kind = kind;
        this.amount = startTime;
        this.code = code;
        this.bubbleId = bubbleId;
    }
}
