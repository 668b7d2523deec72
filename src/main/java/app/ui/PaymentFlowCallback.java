/*
 * Defines the start, record, finish and cancel callbacks of a payment flow.
 */
package app.ui;

public interface PaymentFlowCallback {
    void onCancel();
    void onFinish();
    void onRecord(PayRecord record);
    void onStart();
}
