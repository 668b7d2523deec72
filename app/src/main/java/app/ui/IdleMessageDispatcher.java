/*
 * Idle handler that sends one stored Message through its Handler when the queue goes idle.
 */
package app.ui;

import android.os.Handler;
import android.os.Message;
import android.os.MessageQueue;

public final class IdleMessageDispatcher implements MessageQueue.IdleHandler {
    public final Handler handler;
    public final Message message;

    public IdleMessageDispatcher(Handler handler, Message message) {
        this.handler = handler;
        this.message = message;
    }

    @Override
    public final boolean queueIdle() {
        ViewUtils5.sendMessage(this.handler, this.message);
        // Returning false removes this handler after its first idle pass, so the message is sent
        // only once.
        return false;
    }
}
