/*
 * Two-outcome payment listener: failure carries no detail, and success delivers the purchase info.
 */
package app.ui;

public interface PayCallback {
    void onFailure();

    void onSuccess(FieldMapPurchaseInfo fieldMapPurchaseInfo);
}
