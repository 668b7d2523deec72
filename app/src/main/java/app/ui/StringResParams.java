/*
 * Immutable FeedVideoParams variant that identifies its text by an int stringId plus an extra
 * string, rather than by holding the text itself, next to the payload and font flag.
 */
package app.ui;

public final class StringResParams implements FeedVideoParams {
    public final FeedVideoPayload feedVideoItem;
    public final String extra;
    public final boolean needSetFont;
    public final int stringId;

    @Override
    public FeedVideoPayload getFeedVideoItem() {
        return this.feedVideoItem;
    }

    @Override
    public boolean getNeedSetFont() {
        return this.needSetFont;
    }

    public final String getExtra() {
        return this.extra;
    }

    public final int getStringId() {
        return this.stringId;
    }

    /**
     * No argument is validated: a zero stringId or a null extra is stored and returned unchanged
     * by the getters.
     */
    public StringResParams(int stringId, String extra, boolean needSetFont, FeedVideoPayload feedVideoItem) {
        this.stringId = stringId;
        this.extra = extra;
        this.needSetFont = needSetFont;
        this.feedVideoItem = feedVideoItem;
    }
}
