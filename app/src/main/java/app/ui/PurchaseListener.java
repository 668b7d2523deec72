/*
 * Callback with one method for success and one for failure.
 */
package app.ui;

public interface PurchaseListener {
    void onFailure();

    void onSuccess();
}
