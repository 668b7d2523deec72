/*
 * Wraps another idle handler and, while deferIdleHandlers() is on, skips it for any idle pass in
 * which the head message of the current thread's queue, read through a reflected field, is due
 * within 10 ms.
 */
package app.ui;

import android.os.Looper;
import android.os.Message;
import android.os.MessageQueue;
import android.os.SystemClock;

import java.lang.reflect.Field;

public final class IdleHandlerWrapper implements MessageQueue.IdleHandler {
    public final MessageQueue.IdleHandler delegate;

    public IdleHandlerWrapper(MessageQueue.IdleHandler delegate) {
        this.delegate = delegate;
    }

    @Override
    public final boolean queueIdle() {
        boolean optimize = FeatureFlags7.deferIdleHandlers();
        if (!optimize) {
            boolean idle = this.delegate.queueIdle();
            return idle;
        }

        long now = SystemClock.uptimeMillis();
        MessageQueue messageQueue = Looper.myQueue();
        Message nextMessage = null;
        try {
            Field field = MessageReflect.messagesField;
            Object obj = field.get(messageQueue);
            nextMessage = (Message) obj;
        } catch (Throwable t) {
            // A failed reflective read counts as no pending message, so the delegate runs.
            nextMessage = null;
        }
        // Keep the handler but skip this pass when the next message is due within 10 ms
        boolean closeToNow = (nextMessage != null) && ((nextMessage.getWhen() - now) <= 10);
        // Example: with now at 1000, a head due at 1008 gives 8 and skips, while one due at 1020
        // gives 20 and runs the delegate; an overdue head gives a negative gap and also skips.
        if (closeToNow) {
            return true;
        }
        boolean idle = this.delegate.queueIdle();
        return idle;
    }
}
