/*
 * Callback that PaymentSummaryPanelCallback invokes after it dismisses the payment summary dialog.
 */
package app.ui;

public interface PanelDismissListener2 {
    void onPanelDismissed();
}
