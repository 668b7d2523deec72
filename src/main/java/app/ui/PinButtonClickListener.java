/*
 * Sends pin-card button clicks to the pop card's callback with the tag pin_button when pin mode is
 * on and the button state is 1, and with the tag button otherwise; the click goes through
 * ThrottledClickListener12.
 */
package app.ui;

import android.view.View;

public final class PinButtonClickListener extends ThrottledClickListener12 {
    public final HorizontalPopCardView2 popCardView;

    public PinButtonClickListener(HorizontalPopCardView2 popCardView) {
        super();
        this.popCardView = popCardView;
    }

    @Override
    public final void onThrottledClick(View v) {
        // A null view sends no event.
        if (v != null) {
            PinCardButtonController buttonController = this.popCardView.buyButtonController;
            if (buttonController.pinCardEnabled && buttonController.getButtonState() == 1) {
                PopCardViewCallback2 callback = this.popCardView.getPopCardViewCallback();
                if (callback != null) {
                    callback.onButtonClick("pin_button", null, 0);
                }
            } else {
                PopCardViewCallback2 callback = this.popCardView.getPopCardViewCallback();
                if (callback != null) {
                    callback.onButtonClick("button", null, 0);
                }
            }
        }
    }
}
