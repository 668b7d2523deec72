/*
 * Resets the alignment animation state of a VideoShareAssem inside a TraceLogger section.
 * Throwables that ExceptionFilter.isIgnorable accepts are swallowed so the section is still ended;
 * other throwables are rethrown.
 */
package app.ui;

import android.animation.ValueAnimator;

import com.ss.android.ugc.aweme.feed.assem.share.VideoShareAssem;

/**
 * Clears the alignment animation: ends the animator, drops its reference
 * and cancels the pending clear task.
 */
public final class AlignAnimationClearRunnable implements Runnable {
    public final VideoShareAssem videoShareAssem;

    public AlignAnimationClearRunnable(VideoShareAssem videoShareAssem) {
        this.videoShareAssem = videoShareAssem;
    }

    @Override
    public final void run() {
        TraceLogger.begin("VideoShareAssem@b354.tryClearAlignAnimation$1");
        try {
            // The animator is ended before its field is nulled, so it finishes while it is still
            // reachable; the pending task is cancelled before its field is cleared, so a later run
            // finds null and skips the cancel.
            ValueAnimator valueAnimator2 = this.videoShareAssem.pulseAnimator;
            if (valueAnimator2 != null) {
                valueAnimator2.end();
            }
            VideoShareAssem assem = this.videoShareAssem;
            assem.pulseAnimator = null;
            TaskCanceller.cancel(assem.alignClearTask);
            this.videoShareAssem.alignClearTask = null;
        } catch (Throwable th) {
            if (!ExceptionFilter.isIgnorable(th)) {
                throw th;
            }
        }
        TraceLogger.end("VideoShareAssem@b354.tryClearAlignAnimation$1");
    }
}
