/*
 * Runnable that, inside a trace section, creates a delayed task bound to the activity and stores
 * it in PhotoModePreloadManager through a SoftReference. It then queues one layout resource,
 * paired with the value 3, and starts it after the configured delay.
 */
package app.ui;

import android.app.Activity;

import com.ss.android.ugc.tiktok.lite.R;

import java.lang.ref.SoftReference;

public final class PhotoModePreloadTask implements Runnable {
    public final Activity activity;
    public final long delay;

    public PhotoModePreloadTask(Activity activity, long j) {
        this.activity = activity;
        this.delay = j;
    }

    public final void preload() {
        // The task is held only by a SoftReference, so the read on the next line can already
        // return null under memory pressure; the null check covers that case.
        PhotoModePreloadManager.preloadViewRef = new SoftReference(new ActivityDelayedTask(this.activity));
        ActivityAnimator animator = (ActivityAnimator) PhotoModePreloadManager.preloadViewRef.get();
        if (animator != null) {
            long j = this.delay;
            PairQueue queue = new PairQueue(animator);
            queue.addPair(R.layout.eel, 3);
            animator.start(queue, j);
        }
    }

    @Override
    public final void run() {
        TraceSection.begin("PhotoModePreloadManager@836c.preloadIfNeeded$1");
        try {
            preload();
        } catch (Throwable th) {
            // Throwables that the filter accepts are swallowed so a preload failure does not reach
            // the caller. Any other throwable propagates, and in that case the trace end below is
            // not reached.
            if (!ExceptionFilter.shouldIgnore(th)) {
                throw th;
            }
        }
        TraceSection.end("PhotoModePreloadManager@836c.preloadIfNeeded$1");
    }
}
