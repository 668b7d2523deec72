/*
 * Wraps an optional MessageEventListener and forwards start, success, event and finish callbacks
 * to it when it is non-null. Around start and finish it also runs the shared MessageSender5
 * actions with the stored SendOptions. Retry and batch callbacks do nothing.
 */
package app.ui;

import java.util.List;

public final class ChainedMessageListener implements MessageEventListener {
    public final MessageEventListener listener;
    public final SendOptions options;

    public ChainedMessageListener(MessageEventListener listener, SendOptions options) {
        this.listener = listener;
        this.options = options;
    }

    @Override
    public void onStart(Conversation conv, Message2 message) {
        // The wrapped listener hears onStart before startAction runs, and a null listener only
        // skips the forwarding, not the action.
        if (this.listener != null) this.listener.onStart(conv, message);
        MessageSender5.startAction.invoke(this.options);
    }

    @Override
    public void onSuccess(Conversation conv, Message2 message) {
        if (this.listener != null) this.listener.onSuccess(conv, message);
    }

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
        // finishAction gets the same error object the listener received, after the listener has
        // run.
        MessageSender5.finishAction.invoke(this.options, error);
    }
}
