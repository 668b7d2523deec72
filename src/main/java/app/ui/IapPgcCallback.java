/*
 * Completes a PGC subscription bridge call with a PayResultModel when an order finishes. Success
 * sets pay status 1, uses the offerId argument as the pay message and the completion message,
 * updates the badge and posts the toast. Failure echoes the code and message into the model and
 * into the completion block. Both paths then set PgcOfferDiscountHelper's shared static flags to
 * "1" and "0".
 */
package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.CompletionBlock;

public final class IapPgcCallback implements SecondaryOrderCallback {
    public final IapSubscriptionMethod2 owner;
    public final CompletionBlock<PayResultModel> completionBlock;
    /**
     * Returned on success only; failure reports an empty package id.
     */
    public final String packageId;

    public IapPgcCallback(IapSubscriptionMethod2 iapSubscriptionMethod,
                          CompletionBlock<PayResultModel> iCompletionBlock, String str) {
        this.owner = iapSubscriptionMethod;
        this.completionBlock = iCompletionBlock;
        this.packageId = str;
    }

    @Override
    public final void onSuccess(PgcOrderRequest request, String toastMessage, String offerId, UnifiedCheckOrderResultAlt planChangeResult) {
        this.owner.getClass();
        PayResultModel payResultModel = (PayResultModel) ModelFactory.create(PayResultModel.class, null);
        payResultModel.setPayStatus(1);
        payResultModel.setPayMessage(offerId);
        payResultModel.setGetSkuResponse(null);
        payResultModel.setPackageId(this.packageId);
        // Badge and toast are both null when planChangeResult is null.
        SubscribeBadgeHelper.updateBadge(request, planChangeResult != null ? planChangeResult.subscribeBadge : null);
        SubscribeEventUtils.sendSubscribeToast(planChangeResult != null ? planChangeResult.toastMessage : null);
        this.completionBlock.onSuccess(payResultModel, offerId);
        // Runs after the completion block, so these flags change only once the caller has been
        // answered.
        PgcOfferDiscountHelper.discountFlag = "1";
        PgcOfferDiscountHelper.fallbackFlag = "0";
    }

    @Override
    public final void onFail(int i, String str) {
        this.owner.getClass();
        PayResultModel payResultModel = (PayResultModel) ModelFactory.create(PayResultModel.class, null);
        payResultModel.setPayStatus(i);
        payResultModel.setPayMessage(str);
        payResultModel.setGetSkuResponse(null);
        payResultModel.setPackageId("");
        this.completionBlock.onFailure(i, str, payResultModel);
        PgcOfferDiscountHelper.discountFlag = "1";
        PgcOfferDiscountHelper.fallbackFlag = "0";
    }
}
