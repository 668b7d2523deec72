/*
 * Keeps at most one delayed duplicateRunnable pending on the upload handler of a LogUploader,
 * posting it after intervalMs. Every method does nothing when intervalMs is 0 or negative or when
 * the uploader or its handler is null, so callers need no checks of their own.
 */
package app.ui;

import Y.ARunnableS105S0100000_20;

import android.os.Handler;

public final class DupFrameScheduler {
    public final long intervalMs;
    public final LogUploader logUploader;
    public final FrameNodeReleaser frameNodeReleaser;
    public final ARunnableS105S0100000_20 duplicateRunnable;

    /**
     * Removing before posting restarts the delay, so repeated calls push the run further out
     * rather than stacking tasks.
     */
    public final void scheduleTask() {
        if (intervalMs > 0) {
            if (logUploader != null && logUploader.uploadHandler != null) {
                // Ensure only one timer task exists.
                logUploader.uploadHandler.removeCallbacks(duplicateRunnable);
            }
            if (logUploader != null && logUploader.uploadHandler != null) {
                // Schedule a new timer task.
                ViewUtils5.postDelayed(intervalMs, logUploader.uploadHandler, duplicateRunnable);
            }
        }
    }

    public final void cancelTask() {
        if (intervalMs > 0) {
            if (logUploader != null && logUploader.uploadHandler != null) {
                // Remove the pending timer task.
                logUploader.uploadHandler.removeCallbacks(duplicateRunnable);
            }
        }
    }

    /**
     * Cancels only when the caller reports both a frame and a handler as available; otherwise any
     * pending task is left to run.
     */
    public final void cancelIfAvailable(boolean isFrameAvailable, boolean isHandlerAvailable) {
        if (intervalMs > 0 && isFrameAvailable && isHandlerAvailable) {
            if (logUploader != null && logUploader.uploadHandler != null) {
                // Remove the pending timer task.
                logUploader.uploadHandler.removeCallbacks(duplicateRunnable);
            }
        }
    }

    public DupFrameScheduler(long interval, LogUploader logUploader, FrameNodeReleaser releaser) {
        this.intervalMs = interval;
        this.logUploader = logUploader;
        this.frameNodeReleaser = releaser;
        this.duplicateRunnable = new ARunnableS105S0100000_20(this, 239);
    }
}
