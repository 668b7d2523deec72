/*
 * When the message queue goes idle, submits the weakly held pending Runnable to a shared executor
 * if it is still alive. It then unregisters itself by returning false.
 */
package app.ui;

import android.os.MessageQueue;

import java.lang.ref.Reference;

public final class IdleTaskPoster implements MessageQueue.IdleHandler {
    @Override
    public final boolean queueIdle() {
        Runnable runnable;
        Reference<Runnable> reference = PendingTaskHolder.pendingTask;
        if (reference != null && (runnable = reference.get()) != null) {
            ExecutorHolder11.getExecutor().submit(runnable);
        }
        return false;
    }
}
