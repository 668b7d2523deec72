/*
 * Bridges the message-queue idle callback to IdleScheduler.onIdle; returning true keeps this
 * handler registered for every later idle period.
 */
package app.ui;

import android.os.MessageQueue;

public final class IdleHandlerAdapter2 implements MessageQueue.IdleHandler {
    public final IdleScheduler owner;

    public IdleHandlerAdapter2(IdleScheduler idleScheduler) {
        this.owner = idleScheduler;
    }

    @Override
    public final boolean queueIdle() {
        this.owner.onIdle();
        return true;
    }
}
