/*
 * Throttled picture-tap handler that sends an action name to the card view's callback; the names
 * match cases that PopCardActionHandler2.onItemClick switches on.
 */
package app.ui;

import android.view.View;

/**
 * Pic-click listener. Flip-card mode forwards `flip_card_pic`;
 * otherwise forwards plain `"pic"`.
 */
public final class FlipCardPicClickListener extends ThrottledClickListener12 {
    public final HorizontalPopCardView2 popCardView;

    public FlipCardPicClickListener(HorizontalPopCardView2 popCardView) {
        this.popCardView = popCardView;
    }

    @Override
    public final void onThrottledClick(View v) {
        // A null view is ignored and nothing is reported.
        if (v == null) {
            return;
        }
        // The flipped state is read at click time, so the same listener reports differently before
        // and after a flip.
        if (popCardView.getMoreActionFlipController().flipped) {
            PopCardViewCallback2 callback = popCardView.getPopCardViewCallback();
            if (callback != null) {
                callback.onItemClick("flip_card_pic", null, 0);
            }
        } else {
            PopCardViewCallback2 callback = popCardView.getPopCardViewCallback();
            if (callback != null) {
                callback.onItemClick("pic", null, 0);
            }
        }
    }
}
