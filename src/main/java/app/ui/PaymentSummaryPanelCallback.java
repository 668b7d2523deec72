/*
 * Bottom-sheet callback for the payment summary dialog: sliding is ignored, and a change to state
 * 4 or 5 dismisses the dialog and then notifies its sheetDelegate.
 */
package app.ui;

import android.view.View;

import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.summary.PaymentSummaryPanelDialog;

public final class PaymentSummaryPanelCallback extends PoiSheetBottomCallbackBase {
    public final PaymentSummaryPanelDialog dialog;

    public PaymentSummaryPanelCallback(PaymentSummaryPanelDialog paymentSummaryPanelDialog) {
        this.dialog = paymentSummaryPanelDialog;
    }

    @Override
    public final void onSlide(View view, float offset) {
    }

    @Override
    public final void onStateChanged(int newState, View view) {
        // Collapsed (4) or hidden (5) closes the panel.
        if (newState == 4 || newState == 5) {
            // The dialog is dismissed before the listener is told; a null sheetDelegate skips only
            // the notification.
            this.dialog.dismiss();
            PanelDismissListener2 panelDismissListener2 = this.dialog.sheetDelegate;
            if (panelDismissListener2 != null) {
                panelDismissListener2.onPanelDismissed();
            }
        }
    }
}
