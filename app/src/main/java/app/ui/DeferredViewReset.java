package app.ui;

import android.view.View;

/**
 * End action for the add animation: sets the view's alpha to 1. A throwable is rethrown unless the
 * filter suppresses it. The trace end is skipped when it is rethrown.
 */
public final class DeferredViewReset implements Runnable {
    public final View view;

    public DeferredViewReset(View view) {
        this.view = view;
    }

    @Override
    public final void run() {
        TraceLogger.begin("PlaybookPolymerizationHeaderListViewHolder@d4c8.getFavoritesItemAnimator$1$animateAdd$1$1$1");
        try {
            ViewUtils.setAlphaQuietly(this.view, 1.0f);
        } catch (Throwable throwable) {
            if (!ExceptionFilter.shouldSuppress(throwable)) {
                throw throwable;
            }
        }
        TraceLogger.end("PlaybookPolymerizationHeaderListViewHolder@d4c8.getFavoritesItemAnimator$1$animateAdd$1$1$1");
    }
}
