/*
 * Callback that ServiceCallbackHolder passes into the result receiver it builds.
 */
package app.ui;

public interface BillingResultListener {
    void onResult(BillingResultData billingResult);
}
