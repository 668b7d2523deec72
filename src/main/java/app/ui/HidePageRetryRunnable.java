/*
 * Task that hides a hashtag card's container. The hiding runs inside a named trace section. A null
 * container is skipped, and the container is passed to ViewUtils.setGone otherwise. Throwables are
 * swallowed only when ExceptionFilter approves and rethrown otherwise.
 */
package app.ui;

import android.view.ViewGroup;

public final class HidePageRetryRunnable implements Runnable {
    public final HashTagCard card;

    public HidePageRetryRunnable(HashTagCard card) {
        this.card = card;
    }

    @Override
    public final void run() {
        TraceSection.begin("GameHashTagPresenter@d6bb.showPageRetryStatusView$1$1");
        try {
            ViewGroup container = this.card.container;
            if(container != null) {
                ViewUtils.setGone(container);
            }
        }
        catch(Throwable throwable) {
            if(!ExceptionFilter.shouldSwallow(throwable)) {
                throw throwable;
            }
        }

        TraceSection.end("GameHashTagPresenter@d6bb.showPageRetryStatusView$1$1");
    }
}
