package app.ui;

public interface PurchaseCallback2 {

    void onStart();

    void onSuccess();

    /**
     * Receives null when the failure is not a PaymentFailure.
     */
    void onFailure(PaymentFailure PaymentFailure);

    void onCancel();

    void onComplete();

}
