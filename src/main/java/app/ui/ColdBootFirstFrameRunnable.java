package app.ui;

import Y.ARunnableS95S0100000_10;

import kotlin.jvm.functions.Function0;

/**
 * Runnable that runs once the cold boot first frame delay has passed.
 */
public final class ColdBootFirstFrameRunnable implements Runnable {

    /**
     * Shared stateless instance; each run sets the flag again and posts another task.
     */
    public static final ColdBootFirstFrameRunnable INSTANCE = new ColdBootFirstFrameRunnable();

    @Override
    public void run() {
        TraceHelper.beginSection("ColdBootBiz$Companion@1794.firstFrameDelayRunnable$1");
        try {
            // Set before posting so the posted task already sees the first-frame delay as passed.
            ColdBootFirstFrameState.firstFrameDelayed = true;

            final Runnable runnable = new ARunnableS95S0100000_10((Function0) null, 131);

            TaskScheduler.post(runnable);
        } catch (Throwable e) {
            // Rethrow unless the guard decides the error may be swallowed
            if (!ExceptionGuard.shouldCatch(e)) {
                throw e;
            }
        }
        TraceHelper.endSection("ColdBootBiz$Companion@1794.firstFrameDelayRunnable$1");
    }
}
