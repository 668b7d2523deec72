/*
 * Debounced (300 ms) handler for the custom bid button: it reads the button's enabled state at
 * click time and passes it to customBidCallback instead of a fixed value.
 */
package app.ui;

import android.view.View;

import kotlin.jvm.functions.Function1;

public final class CustomBidButtonClickListener extends DebouncedClickListener13 {
    public final UsBidCardView3 cardView;

    public CustomBidButtonClickListener(UsBidCardView3 usBidCardView3) {
        super((long)300);
        cardView = usBidCardView3;
    }

    @Override
    public final void onDebouncedClick(View view) {
        if (view != null) {
            boolean enabled = cardView.getCustomBidBtn().isEnabled();
            Function1 callback = cardView.customBidCallback;
            if (callback != null) {
                callback.invoke(Boolean.valueOf(enabled));
            }
        }
    }
}
