package app.ui;

/**
 * Default (no-op) implementation of {@link MessageResultCallback}.
 */
public final class EmptyMessageListener implements MessageResultCallback {
    /**
     * Failures are dropped, along with their code and message.
     */
    @Override
    public final void onFailed(ChatMessageRecord msg, int code, String message) {
    }
}
