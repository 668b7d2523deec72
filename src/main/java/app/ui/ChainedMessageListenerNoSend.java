/*
 * Forwards start, event and finish callbacks to an optional wrapped listener and runs the
 * MessageSender5 start and finish actions with the stored options. Unlike the chained variant,
 * onSuccess is empty, so the listener never hears success.
 */
package app.ui;

import java.util.List;

public final class ChainedMessageListenerNoSend implements MessageEventListener {
    public final MessageEventListener listener;
    public final SendOptions options;

    public ChainedMessageListenerNoSend(MessageEventListener listener, SendOptions options) {
        this.listener = listener;
        this.options = options;
    }

    @Override
    public void onStart(Conversation conv, Message2 message) {
        if (this.listener != null) this.listener.onStart(conv, message);
        // Runs after the listener's onStart, and still runs when no listener was given.
        MessageSender5.startAction.invoke(this.options);
    }

    @Override
    public void onSuccess(Conversation conv, Message2 message) {}

    @Override
    public void onRetry() {}

    @Override
    public void onEvent(Conversation conv, Message2 message) {
        ImEventListener l = this.listener;
        if (l != null) l.onEvent(conv, message);
    }

    @Override
    public void onBatch(Conversation conv, List messages) {}

    @Override
    public void onFinish(Conversation conv, Message2 message, ApiError2 error) {
        if (this.listener != null) this.listener.onFinish(conv, message, error);
        // The error goes unchanged to both the listener and finishAction.
        MessageSender5.finishAction.invoke(this.options, error);
    }
}
