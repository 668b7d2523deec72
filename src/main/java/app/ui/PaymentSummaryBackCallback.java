/*
 * Back-press callback, with true passed to its base, whose only action is to call closePanel on
 * the held payment summary dialog.
 */
package app.ui;

import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.summary.PaymentSummaryPanelDialog;

public final class PaymentSummaryBackCallback extends BackPressCallbackBase {
    public final PaymentSummaryPanelDialog dialog;

    public PaymentSummaryBackCallback(PaymentSummaryPanelDialog paymentSummaryPanelDialog) {
        super(true);
        this.dialog = paymentSummaryPanelDialog;
    }

    @Override
    public final void handleOnBackPressed() {
        this.dialog.closePanel();
    }
}
