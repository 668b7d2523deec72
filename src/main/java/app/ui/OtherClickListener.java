/*
 * Throttled tap handler reporting "other" to the card view's callback; PopCardActionHandler2
 * treats it like pic and title.
 */
package app.ui;

import android.view.View;

/**
 * Forwards an `"other"` click to the pop-card callback.
 */
public final class OtherClickListener extends ThrottledClickListener12 {
    public final HorizontalPopCardView2 popCardView;

    public OtherClickListener(HorizontalPopCardView2 popCardView) {
        this.popCardView = popCardView;
    }

    @Override
    public final void onThrottledClick(View v) {
        if (v == null) {
            return;
        }
        // The callback is looked up on each click, so one set later is still used.
        PopCardViewCallback2 callback = popCardView.getPopCardViewCallback();
        if (callback != null) {
            callback.onItemClick("other", null, 0);
        }
    }
}
