/*
 * Idle handler that runs IdleUpdateRegistry.onIdle once; returning false removes it from the
 * message queue.
 */
package app.ui;

import android.os.MessageQueue;

public final class IdleTaskHandler implements MessageQueue.IdleHandler {
    @Override
    public final boolean queueIdle() {
        IdleUpdateRegistry.onIdle();
        return false;
    }

    public static final IdleTaskHandler instance = new IdleTaskHandler();
}
