/*
 * Debounced (300 ms) confirm handler that calls the bid card's bidCallback with true; a null view
 * or an absent callback makes the click do nothing.
 */
package app.ui;

import android.view.View;

import kotlin.jvm.functions.Function1;

public final class ConfirmClickListener3 extends DebouncedClickListener13 {
    public final BaseBidCardView bidCardView;

    public ConfirmClickListener3(BaseBidCardView baseBidCardView) {
        super((long)300);
        bidCardView = baseBidCardView;
    }

    @Override
    public final void onDebouncedClick(View view) {
        if (view != null) {
            Function1 callback = bidCardView.bidCallback;
            if (callback != null) {
                callback.invoke(Boolean.valueOf(true));
            }
        }
    }
}
