/*
 * Debounced (300 ms) click handler that calls the MaxBidView's onVisibilityChanged with true; a
 * null view or an unset callback leaves the click without effect.
 */
package app.ui;

import android.view.View;

import kotlin.jvm.functions.Function1;

public final class BidTrueClickListener extends DebouncedClickListener13 {
    public final MaxBidView maxBidView;

    public BidTrueClickListener(MaxBidView maxBidView) {
        super(300);
        this.maxBidView = maxBidView;
    }

    @Override
    public final void onDebouncedClick(View view) {
        if (view != null) {
            Function1 function1 = this.maxBidView.onVisibilityChanged;
            if (function1 != null) {
                function1.invoke(true);
            }
        }
    }
}
