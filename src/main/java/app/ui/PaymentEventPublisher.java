/*
 * Forwards payment callbacks to one result sink as PurchaseResult values. A success carries the
 * SUCCESS status and the info's join source and name. A failure carries the info's own status, the
 * mapped error and the whole info.
 */
package app.ui;

public final class PaymentEventPublisher implements PayCallbackImpl {
    public final ResultCallback80 eventSink;

    public PaymentEventPublisher(ResultCallback80 resultCallback80) {
        this.eventSink = resultCallback80;
    }

    @Override
    public final void onSuccess(SuperFanPurchaseInfo superFanPurchaseInfo) {
        this.eventSink.onResult(new PurchaseResult(OrderStatus5.SUCCESS, superFanPurchaseInfo.joinSource, superFanPurchaseInfo.joinSourceName, null, null, 24));
    }

    @Override
    public final void onFailure(SuperFanPurchaseInfo superFanPurchaseInfo) {
        this.eventSink.onResult(new PurchaseResult(superFanPurchaseInfo.status, null, null, IapErrorMapper.mapError(superFanPurchaseInfo), superFanPurchaseInfo, 6));
    }
}
