/*
 * One-shot pre-draw listener that BindVideoDataTask registers. On the first draw pass in which the
 * card's recycler view has children and the observer is still alive, it calls card.onItemsPreDrawn
 * and then removes itself.
 */
package app.ui;

import android.view.ViewTreeObserver;

import com.bytedance.android.livesdk.comp.impl.game.partnership.mixlayout.business.card.video.detailpage.VideoFeedCard;

public final class PreDrawLayoutListener implements ViewTreeObserver.OnPreDrawListener {

    public final VideoFeedCard card;

    public final ViewTreeObserver observer;

    public PreDrawLayoutListener(VideoFeedCard videoFeedCard, ViewTreeObserver viewTreeObserver) {
        this.card = videoFeedCard;
        this.observer = viewTreeObserver;
    }

    @Override // android.view.ViewTreeObserver.OnPreDrawListener
    public final boolean onPreDraw() {
        CoHostRecyclerView coHostRecyclerView = card.recyclerView;
        if (coHostRecyclerView != null && coHostRecyclerView.getChildCount() > 0) {
            if (this.observer.isAlive()) {
                card.onItemsPreDrawn();
                ViewUtils5.removePreDrawListener(this.observer, this);
            }
        }
        // Returning true lets every draw go ahead; until children exist, the listener stays
        // attached and checks again on the next pass.
        return true;
    }
}
