package app.ui;

/** ReplyListener with empty onReply. */
public final class NoOpReplyListener implements ReplyListener {
    /**
     * Ignores both arguments; ListenerHolder7.noOp holds the shared instance.
     */
    @Override
    public final void onReply(InputSource4 result, String text) {
    }
}
