/*
 * Purchase listener that ignores every update; RegionSyncTask sets it on the billing client
 * builder.
 */
package app.ui;

import java.util.List;

public final class EmptyCallback12 implements PurchaseUpdateListener {
    @Override
    public final void onPurchasesUpdated(BillingResult2 result, List purchases) {
    }
}
