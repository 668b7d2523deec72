/*
 * Holds the screen edges and source for an event that adjusts where a stream sits, and renders
 * them as text for logging. The fields are public and mutable, and the no-argument constructor
 * leaves the numbers at 0 and source null.
 */
package app.ui;

public final class AdjustStreamBottomEvent {
    public String source;
    public int top;
    public int right;
    public int left;
    public int bottom;

    public AdjustStreamBottomEvent() {
    }

    /**
     * The parameter order is top, bottom, left, right, source, which differs from the field order,
     * so callers must pass values positionally in this order.
     */
    public AdjustStreamBottomEvent(int top, int bottom, int left, int right, String source) {
        this.top = top;
        this.bottom = bottom;
        this.left = left;
        this.right = right;
        this.source = source;
    }

    @Override
    public final String toString() {
        // For example, source "a", top 1, bottom 2, left 3, right 4 gives
        // LinkMicAdjustVideoStreamEvent{source='a', top=1, bottom=2, left=3, right=4}.
        StringBuilder sb = StringBuilderUtils.obtain();
        StringBuilder append = sb.append("LinkMicAdjustVideoStreamEvent{source='");
        append.append(this.source);
        append.append('\'');
        append.append(", top=");
        append.append(this.top);
        append.append(", bottom=");
        append.append(this.bottom);
        append.append(", left=");
        append.append(this.left);
        append.append(", right=");
        append.append(this.right);
        append.append('}');
        return StringBuilderUtils.build(sb);
    }
}
