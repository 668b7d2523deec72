/*
 * Callback that receives a billing result together with its product lists.
 */
package app.ui;

public interface ResultCallback87 {
    void onResult(BillingResult2 billingResult, ProductLists productLists);
}
