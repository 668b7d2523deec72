package app.ui;

/**
 * Single-method callback that is handed a PurchaseResult.
 */
public interface ResultCallback {
    void onResult(PurchaseResult purchaseResult);
}
