/*
 * Idle handler that starts a non-forced pre-warm when the message queue goes idle; returning false
 * removes it from the queue after this single run.
 */
package app.ui;

import android.os.MessageQueue;

public final class PreWarmIdleHandler implements MessageQueue.IdleHandler {
    public static final PreWarmIdleHandler INSTANCE = new PreWarmIdleHandler();

    @Override
    public final boolean queueIdle() {
        ContainerIdResolver containerIdResolver = ContainerIdResolver.INSTANCE;
        containerIdResolver.getClass();
        ContainerIdResolver.startPreWarm(false);
        return false;
    }
}
