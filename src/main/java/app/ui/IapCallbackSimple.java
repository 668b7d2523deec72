/*
 * Follows the same order-completion flow as IapCallback, but it holds no package id and leaves the
 * OfferDiscountHelper flags alone. Success reports pay status 1 and passes the detail message as
 * both the pay message and the completion message. On failure the model carries the real code in
 * pay_status, while the completion block receives 0 as its code.
 */
package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.CompletionBlock;

public final class IapCallbackSimple implements OrderCallback {
    public final SubscriptionIapMethod owner;
    public final CompletionBlock<IapSubscriptionResult> completionBlock;

    public IapCallbackSimple(SubscriptionIapMethod iapSubscriptionMethod,
                             CompletionBlock<IapSubscriptionResult> iCompletionBlock) {
        this.owner = iapSubscriptionMethod;
        this.completionBlock = iCompletionBlock;
    }

    @Override
    public final void onSuccess(PurchaseRequest request, String toastMessage, String detailMessage, UnifiedCheckOrderResult planChangeResult) {
        // A null owner throws here, before the model is created.
        this.owner.getClass();
        IapSubscriptionResult iapSubscriptionResult = (IapSubscriptionResult) ModelFactory.create(IapSubscriptionResult.class, null);
        iapSubscriptionResult.setPayStatus(1);
        iapSubscriptionResult.setPayMessage(detailMessage);
        iapSubscriptionResult.setGetSkuResponse(null);
        iapSubscriptionResult.setPackageId(iapSubscriptionResult.getPackageId());
        // Both helpers receive null when planChangeResult is null.
        SubscribeEventUtils.sendSubscribeEvent(request, planChangeResult != null ? planChangeResult.subscribeBadge : null);
        SubscribeEventUtils.sendSubscribeToast(planChangeResult != null ? planChangeResult.toastMessage : null);
        this.completionBlock.onSuccess(iapSubscriptionResult, detailMessage);
    }

    @Override
    public final void onFail(int code, String str) {
        this.owner.getClass();
        // The failure path builds its model through XModelFactory, while the success path uses
        // ModelFactory.
        IapSubscriptionResult iapSubscriptionResult = XModelFactory.createModel(IapSubscriptionResult.class);
        iapSubscriptionResult.setPayStatus(code);
        iapSubscriptionResult.setPayMessage(str);
        iapSubscriptionResult.setGetSkuResponse(null);
        iapSubscriptionResult.setPackageId("");
        this.completionBlock.onFailure(0, str, iapSubscriptionResult);
    }
}
