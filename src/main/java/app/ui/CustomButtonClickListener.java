/*
 * Debounced (300 ms) handler for the surprise auction's custom button: it reads that button's
 * enabled state at click time and passes it to customButtonCallback, if one is set.
 */
package app.ui;

import android.view.View;

import kotlin.jvm.functions.Function1;

public final class CustomButtonClickListener extends DebouncedClickListener13 {
    public final SurpriseAuctionView surpriseView;

    public CustomButtonClickListener(SurpriseAuctionView surpriseAuctionView) {
        super((long)300);
        surpriseView = surpriseAuctionView;
    }

    @Override
    public final void onDebouncedClick(View view) {
        if (view != null) {
            boolean enabled = surpriseView.customButton.isEnabled();
            Function1 callback = surpriseView.customButtonCallback;
            if (callback != null) {
                callback.invoke(Boolean.valueOf(enabled));
            }
        }
    }
}
