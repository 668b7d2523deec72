/*
 * Handles the payment sheet result for one marketplace order and reports it on PurchaseManager's
 * shared streams.
 */
package app.ui;

import com.ss.android.ugc.aweme.components.purchaseoption.PurchaseOptionWithPrice;

public final class MarketplacePayCallback implements ResultCallback80 {

    public final String orderId;

    public final PurchaseOptionWithPrice price;

    public MarketplacePayCallback(String orderId, PurchaseOptionWithPrice price) {
        this.orderId = orderId;
        this.price = price;
    }

    @Override
    public final void onResult(PurchaseResult result) {
        // The completed item goes out before the result, so eventSubject subscribers see the
        // success first; a failed result only reaches resultSubject.
        if (result.status == OrderStatus5.SUCCESS) {
            PurchaseManager.eventSubject.onNext(new PurchaseCompletedItem(this.orderId, this.price));
        }
        PurchaseManager.resultSubject.onNext(result);
    }
}
