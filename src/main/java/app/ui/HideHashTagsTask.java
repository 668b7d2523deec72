/*
 * Runnable that hides the hashtag card's placeholder view (8 is View.GONE) and then shows the
 * card's empty state, inside trace markers; a throwable is rethrown unless ExceptionFilter ignores
 * it.
 */
package app.ui;

import android.view.View;

public final class HideHashTagsTask implements Runnable {
    public final HashTagCard presenter;

    public HideHashTagsTask(HashTagCard hashTagCard) {
        this.presenter = hashTagCard;
    }

    @Override
    public final void run() {
        TraceLogger.begin("GameHashTagPresenter@d6bb.requestInitHashTags$3$1");
        try {
            View view = this.presenter.placeholderView;
            if (view != null) {
                ViewUtils5.setVisibility(8, view);
            }
            // The empty state is shown even when there is no placeholder view.
            this.presenter.showEmptyState();
        } catch (Throwable th) {
            if (!ExceptionFilter.shouldIgnore(th)) {
                throw th;
            }
        }
        TraceLogger.end("GameHashTagPresenter@d6bb.requestInitHashTags$3$1");
    }
}
