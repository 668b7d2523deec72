/*
 * Immutable FeedVideoParams variant that targets one user. It pairs a numeric user id and a string
 * id with the shared payload and font flag; all four values are fixed at construction.
 */
package app.ui;

public final class SendToUserParams implements FeedVideoParams {
    public final FeedVideoPayload feedVideoItem;
    public final boolean needSetFont;
    public final long sendToUserId;
    public final String sendToSecUserId;

    @Override
    public FeedVideoPayload getFeedVideoItem() {
        return this.feedVideoItem;
    }

    @Override
    public boolean getNeedSetFont() {
        return this.needSetFont;
    }

    public final long getSendToUserId() {
        return this.sendToUserId;
    }

    public final String getSendToSecUserId() {
        return this.sendToSecUserId;
    }

    /**
     * Argument order differs from field order: the two ids come first, then the font flag, then
     * the payload. No argument is checked, so null values are stored as given.
     */
    public SendToUserParams(long sendToUserId, String sendToSecUserId, boolean needSetFont, FeedVideoPayload feedVideoPayload) {
        this.sendToUserId = sendToUserId;
        this.sendToSecUserId = sendToSecUserId;
        this.needSetFont = needSetFont;
        this.feedVideoItem = feedVideoPayload;
    }
}
