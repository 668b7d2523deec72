/*
 * Runnable that calls hideNotice(false) and then refreshNotice on the given follow-tab lifecycle
 * observer, in that order, inside trace markers. A throwable the thread-protection handler does
 * not absorb is rethrown, and then the closing marker is skipped.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.ui.FollowTabViewLifecycleObserver;

public final class FollowTabHintRunnable implements Runnable {
    public final FollowTabViewLifecycleObserver observer;

    public FollowTabHintRunnable(FollowTabViewLifecycleObserver followTabViewLifecycleObserver) {
        this.observer = followTabViewLifecycleObserver;
    }

    @Override
    public final void run() {
        TraceLogger.begin("FollowTabViewLifecycleObserver@f208.newHintRunnable$1");
        try {
            this.observer.hideNotice(false);
            this.observer.refreshNotice();
        } catch (Throwable th) {
            if (!ThreadProtector.scheduledExecutorOnExceptionNoReturn(th)) {
                throw th;
            }
        }
        TraceLogger.end("FollowTabViewLifecycleObserver@f208.newHintRunnable$1");
    }
}
