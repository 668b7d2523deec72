/*
 * Completes a bridge call when a subscription order finishes. On success or failure it builds an
 * IapSubscriptionResult, fills in the status, the message and the package id, and passes it to the
 * stored completion block. Success first posts a subscribe event and a toast taken from the
 * plan-change result. Both paths then set the two static OfferDiscountHelper flags to "1" and "0"
 * after the completion block returns.
 */
package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.CompletionBlock;

public final class IapCallback implements OrderCallback {
    public final SubscriptionIapMethod owner;
    public final CompletionBlock<IapSubscriptionResult> completionBlock;
    /**
     * Echoed back on success; the failure result carries an empty string instead.
     */
    public final String packageId;

    public IapCallback(SubscriptionIapMethod iapSubscriptionMethod,
                       CompletionBlock<IapSubscriptionResult> iCompletionBlock, String str) {
        this.owner = iapSubscriptionMethod;
        this.completionBlock = iCompletionBlock;
        this.packageId = str;
    }

    @Override
    public final void onSuccess(PurchaseRequest request, String toastMessage, String successMessage, UnifiedCheckOrderResult planChangeResult) {
        // A null owner throws here, before any result is built.
        this.owner.getClass();
        IapSubscriptionResult iapSubscriptionResult = (IapSubscriptionResult) ModelFactory.create(IapSubscriptionResult.class, null);
        iapSubscriptionResult.setPayStatus(1);
        iapSubscriptionResult.setPayMessage(successMessage);
        iapSubscriptionResult.setGetSkuResponse(null);
        iapSubscriptionResult.setPackageId(this.packageId);
        // planChangeResult may be null, in which case a null badge and a null toast are passed on.
        SubscribeEventUtils.sendSubscribeEvent(request, planChangeResult != null ? planChangeResult.subscribeBadge : null);
        SubscribeEventUtils.sendSubscribeToast(planChangeResult != null ? planChangeResult.toastMessage : null);
        this.completionBlock.onSuccess(iapSubscriptionResult, successMessage);
        // Shared static state, so it is reset for every caller, not just this order.
        OfferDiscountHelper.discountFlag = "1";
        OfferDiscountHelper.fallbackFlag = "0";
    }

    @Override
    public final void onFail(int code, String detailCode) {
        this.owner.getClass();
        IapSubscriptionResult iapSubscriptionResult = (IapSubscriptionResult) ModelFactory.create(IapSubscriptionResult.class, null);
        iapSubscriptionResult.setPayStatus(code);
        iapSubscriptionResult.setPayMessage(detailCode);
        iapSubscriptionResult.setGetSkuResponse(null);
        iapSubscriptionResult.setPackageId("");
        this.completionBlock.onFailure(code, detailCode, iapSubscriptionResult);
        OfferDiscountHelper.discountFlag = "1";
        OfferDiscountHelper.fallbackFlag = "0";
    }
}
