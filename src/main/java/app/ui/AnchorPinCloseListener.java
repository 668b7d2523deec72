/*
 * Handles taps on the pin card's close icon. In max style it may first show the close toast, and
 * then it runs the card's click callback. Debouncing comes from the base class, which receives 300
 * as its interval.
 */
package app.ui;

import android.content.Context;
import android.view.View;

import com.ss.android.ugc.aweme.ecommercelive.common.infra.popcard.vo.PopupCardVO;

import kotlin.jvm.functions.Function0;

public final class AnchorPinCloseListener extends DebouncedClickListener2 {
    public final boolean maxStyle;
    public final AnchorPinCardView2 card;

    public final PopupCardVO popupCard;

    public final Function0 clickCallback;

    @Override
    public final void onDebouncedClick(View v) {
        if (v != null) {
            if (this.maxStyle) {
                AnchorPinCardView2 card = this.card;
                // The toast is skipped only when the card has config buttons and its buttonType is
                // 1.
                if (!(card.hasAnchorPinButton && card.buttonType == 1)) {
                    PopupCardVO popupCard = this.popupCard;
                    Context context = this.card.getContext();
                    AnchorPinToast.showCloseToast(popupCard,
                            context != null ? TuxDialogHelper.findActivity(context) : null);
                }
            }

            // The callback runs whether or not a toast was shown; a null view skips both the toast
            // and the callback.
            if (this.clickCallback != null)
                this.clickCallback.invoke();
        }
    }

    public AnchorPinCloseListener(boolean maxStyle, AnchorPinCardView2 card, PopupCardVO popupCard, Function0 clickCallback) {
        super(300L);
        this.maxStyle = maxStyle;
        this.card = card;
        this.popupCard = popupCard;
        this.clickCallback = clickCallback;
    }
}
