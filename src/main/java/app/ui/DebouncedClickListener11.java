/*
 * Click handler for a horizontal pop card that, once a click passes debouncing, may show a close
 * toast and then runs an optional callback. Whether the toast appears depends on trackClick and on
 * the pin settings of the card view's button controller.
 */
package app.ui;

import android.content.Context;
import android.view.View;

import com.ss.android.ugc.aweme.ecommercelive.common.infra.popcard.vo.PopupCardVO;

import kotlin.jvm.functions.Function0;

public final class DebouncedClickListener11 extends DebouncedClickListener2 {
    public final boolean trackClick;
    public final HorizontalPopCardView2 popCardView;
    public final PopupCardVO popupCardVO;
    public final Function0 callback;

    public DebouncedClickListener11(boolean trackClick, HorizontalPopCardView2 popCardView, PopupCardVO popupCardVO, Function0 callback) {
        // 300L is passed to the debouncing base class.
        super(300L);
        this.trackClick = trackClick;
        this.popCardView = popCardView;
        this.popupCardVO = popupCardVO;
        this.callback = callback;
    }

    @Override
    public final void onDebouncedClick(View view) {
        // A null view skips everything, the callback included.
        if (view != null) {
            // The toast is shown when tracking is on and either pinning is disabled or the pin
            // state is anything other than 1.
            if (this.trackClick && (!this.popCardView.buttonController.pinEnabled || this.popCardView.buttonController.getPinState() != 1)) {
                PopupCardVO popupCardVO = this.popupCardVO;
                Context context = this.popCardView.getContext();
                // Without a context, a null activity is handed to the toast helper.
                AnchorPinToast.showCloseToast(popupCardVO, context != null ? UIUtils.findActivity(context) : null);
            }
            // The callback runs after the toast step whether or not a toast was shown.
            Function0 function0 = this.callback;
            if (function0 != null) {
                function0.invoke();
            }
        }
    }
}
