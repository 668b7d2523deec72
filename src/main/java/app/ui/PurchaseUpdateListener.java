package app.ui;

import com.android.billingclient.api.Purchase;

import java.util.List;

/**
 * Receives purchase updates reported by the billing client.
 */
public interface PurchaseUpdateListener {
    /**
     * Called when the purchase state changes or an error occurs.
     *
     * @param result {@link BillingResult2} carrying the response code
     * @param purchases the updated purchases, may be null
     */
    void onPurchaseUpdate(BillingResult2 result, List<Purchase> purchases);
}
