/*
 * Completes a PGC subscription bridge call without a stored package id and without touching the
 * PgcOfferDiscountHelper flags. Success reports pay status 1 and uses detailMessage for both the
 * pay message and the completion message. On failure the real code goes into pay_status, while the
 * completion block is given 0 as its code.
 */
package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.CompletionBlock;

public final class IapPgcCallbackSimple implements SecondaryOrderCallback {
    public final IapSubscriptionMethod2 owner;
    public final CompletionBlock<PayResultModel> completionBlock;

    public IapPgcCallbackSimple(IapSubscriptionMethod2 iapSubscriptionMethod,
                                CompletionBlock<PayResultModel> iCompletionBlock) {
        this.owner = iapSubscriptionMethod;
        this.completionBlock = iCompletionBlock;
    }

    @Override
    public final void onSuccess(PgcOrderRequest request, String orderId, String detailMessage, UnifiedCheckOrderResultAlt planChangeResult) {
        this.owner.getClass();
        PayResultModel payResultModel = (PayResultModel) ModelFactory.create(PayResultModel.class, null);
        payResultModel.setPayStatus(1);
        payResultModel.setPayMessage(detailMessage);
        payResultModel.setGetSkuResponse(null);
        payResultModel.setPackageId(payResultModel.getPackageId());
        // Null badge and null toast are forwarded when planChangeResult is null.
        SubscribeBadgeHelper.updateBadge(request, planChangeResult != null ? planChangeResult.subscribeBadge : null);
        SubscribeEventUtils.sendSubscribeToast(planChangeResult != null ? planChangeResult.toastMessage : null);
        this.completionBlock.onSuccess(payResultModel, detailMessage);
    }

    @Override
    public final void onFail(int code, String offerId) {
        this.owner.getClass();
        // The failure model comes from XModelFactory, while the success model comes from
        // ModelFactory.
        PayResultModel payResultModel = XModelFactory.createModel(PayResultModel.class);
        payResultModel.setPayStatus(code);
        payResultModel.setPayMessage(offerId);
        payResultModel.setGetSkuResponse(null);
        payResultModel.setPackageId("");
        this.completionBlock.onFailure(0, offerId, payResultModel);
    }
}
