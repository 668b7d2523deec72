/*
 * When the coin task dialog is shown, notifies its own show listener first and then moves focus.
 * In accessibility mode it requests accessibility focus on the extra container; otherwise it
 * passes the focus target to RtlUtils4.setupFocus.
 */
package app.ui;

import android.content.DialogInterface;
import android.view.View;

public final class DialogShowHandler2 implements DialogInterface.OnShowListener {

    public final CoinTaskDialog host;

    public DialogShowHandler2(CoinTaskDialog coinTaskDialog) {
        this.host = coinTaskDialog;
    }

    @Override
    public final void onShow(DialogInterface dialogInterface) {
        DialogHolder5 shownDialog = host;
        DialogInterface.OnShowListener onShowListener = shownDialog.onShowListener;
        if (onShowListener != null) {
            onShowListener.onShow(shownDialog);
        }

        CoinTaskDialog coinTaskDialog = host;
        if (coinTaskDialog.builder.accessibilityMode) {
            View dialogView = coinTaskDialog.extraContainer;
            if (dialogView != null) {
                // 64 = ACTION_ACCESSIBILITY_FOCUS
                dialogView.performAccessibilityAction(64, null);
            }
            // Returning here skips setupFocus in accessibility mode, even when extraContainer is
            // null.
            return;
        }
        RtlUtils4.setupFocus(coinTaskDialog.focusTarget);
    }
}
