/*
 * Immutable FeedVideoParams variant whose content is a plain string, kept alongside the payload
 * and the font flag.
 */
package app.ui;

public final class StringParams implements FeedVideoParams {
    public final FeedVideoPayload feedVideoItem;
    public final boolean needSetFont;
    public final String string;

    @Override
    public FeedVideoPayload getFeedVideoItem() {
        return this.feedVideoItem;
    }

    @Override
    public boolean getNeedSetFont() {
        return this.needSetFont;
    }

    public final String getString() {
        return this.string;
    }

    /**
     * Stores each argument unchanged with no null checks, so getString and getFeedVideoItem may
     * return null.
     */
    public StringParams(String string, boolean needSetFont, FeedVideoPayload feedVideoItem) {
        this.string = string;
        this.needSetFont = needSetFont;
        this.feedVideoItem = feedVideoItem;
    }
}
