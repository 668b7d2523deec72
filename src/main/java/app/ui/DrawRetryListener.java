/*
 * Pre-draw listener that either schedules a repaint of an AutoDarkView (kind 0) or detects the
 * first draw of a RecyclerView that has children (kind 1). Both handlers return true, so neither
 * one cancels a frame; only an unknown kind returns false.
 */
package app.ui;

import android.view.ViewTreeObserver;

import unnamed.RecyclerViewFirstDrawWatcher;

public class DrawRetryListener implements ViewTreeObserver.OnPreDrawListener {
    public final int kind;
    public Object target;

    public DrawRetryListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Each pre-draw removes any pending invalidateRunnable from the handler before posting it
     * again, so copies do not pile up. attempts grows by one per call and is not reset here: calls
     * 1 to 60 post with a 40 ms delay, and call 61 onward posts at once.
     */
    public static final boolean retryDraw(DrawRetryListener listener) {
        if (!((AutoDarkView) listener.target).enabled) {
            return true;
        }
        ((AutoDarkView) listener.target).mainHandler.removeCallbacks(((AutoDarkView) listener.target).invalidateRunnable);
        AutoDarkView autoDarkView = (AutoDarkView) listener.target;
        int i = autoDarkView.attempts + 1;
        autoDarkView.attempts = i;
        // After 60 attempts post at once, otherwise retry with a 40 ms delay
        if (i > 60) {
            ViewUtils5.postRunnable(((AutoDarkView) listener.target).mainHandler, ((AutoDarkView) listener.target).invalidateRunnable);
            return true;
        }
        ViewUtils5.postDelayed(40L, ((AutoDarkView) listener.target).mainHandler, ((AutoDarkView) listener.target).invalidateRunnable);
        return true;
    }

    /**
     * drawn is set before stopWatching and the callback, so the callback runs at most once even if
     * another pre-draw arrives; while the RecyclerView has no children it keeps waiting.
     */
    public static final boolean checkFirstDraw(DrawRetryListener listener) {
        if (!((RecyclerViewFirstDrawWatcher) listener.target).drawn && ((RecyclerViewFirstDrawWatcher) listener.target).recyclerView.getChildCount() > 0) {
            ((RecyclerViewFirstDrawWatcher) listener.target).drawn = true;
            ((RecyclerViewFirstDrawWatcher) listener.target).stopWatching();
            ((RecyclerViewFirstDrawWatcher) listener.target).firstDrawCallback.invoke();
        }
        return true;
    }

    @Override // android.view.ViewTreeObserver.OnPreDrawListener
    public final boolean onPreDraw() {
        switch (this.kind) {
            case 0:
                return retryDraw((DrawRetryListener) this);
            case 1:
                return checkFirstDraw((DrawRetryListener) this);
            default:
                return false;
        }
    }
}
