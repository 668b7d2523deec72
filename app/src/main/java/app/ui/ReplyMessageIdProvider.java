/*
 * Supplies, on request, the id of the message being replied to.
 */
package app.ui;

public interface ReplyMessageIdProvider {
    public abstract String getReplyMessageId();
}
