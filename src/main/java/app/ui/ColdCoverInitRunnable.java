/*
 * Shared runnable that flushes the pending tasks of PlayerReadyGate inside a named trace section.
 * It swallows a throwable only when ExceptionGuard.shouldCatch accepts it.
 */
package app.ui;

/**
 * Runnable that initializes cover processing after cold start.
 */
public final class ColdCoverInitRunnable implements Runnable {

    public static final ColdCoverInitRunnable INSTANCE = new ColdCoverInitRunnable();

    @Override
    public void run() {
        TraceHelper.beginSection("ColdCoverInitUtils@5c1.initCoverRunnable$1");
        try {
            PlayerReadyGate.flushPendingTasks();
        } catch (Throwable e) {
            if (!ExceptionGuard.shouldCatch(e)) {
                // A throwable the guard refuses is rethrown unchanged to the thread that runs this
                // task.
                throw e;
            }
        }
        TraceHelper.endSection("ColdCoverInitUtils@5c1.initCoverRunnable$1");
    }
}
