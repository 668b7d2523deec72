/*
 * Handles the createIAPOrderAndStartPayment bridge call by turning its bizId and bizOrderId into a
 * purchase request and starting payment on the current activity. The merchant id comes from
 * LiveEventIAPMerchantID, bizExtra stays empty, and CreateOrderCallback2 reports the outcome to
 * the caller's completion block.
 */
package app.ui;

import android.app.Activity;

import com.bytedance.android.live.iap.service.IapService;
import com.bytedance.android.livesdk.livesetting.LiveEventIAPMerchantID;
import com.bytedance.sdk.xbridge.registry.core.model.idl.CompletionBlock;
import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseParamModel;

public final class CreateIapOrderHandler extends CreateIapOrderAndStartPaymentMethod {

    @Override
    public Class<? extends CreateIapOrderResult> provideResultModel() {
        return CreateIapOrderResult.class;
    }

    @Override
    public void handle(XBaseParamModel model, CompletionBlock block, BridgeContext2 context) {
        CreateIapOrderParams params = (CreateIapOrderParams) model;
        BridgeSdkContext sdkContext = IBridgeSdkContext;
        // Without an SDK context or an activity, the method returns early and the completion block
        // is never called.
        if (sdkContext == null) {
            return;
        }
        Activity activity = sdkContext.getActivity();
        if (activity == null) {
            return;
        }
        PurchaseRequest4 purchaseRequest4 = new PurchaseRequest4();
        purchaseRequest4.bizId = params.getBizId();
        purchaseRequest4.bizOrderId = params.getBizOrderId();
        purchaseRequest4.merchantId = LiveEventIAPMerchantID.INSTANCE.getValue();

        ((PayBridge) ServiceLocator26.get(IapService.class)).startPayment(activity, purchaseRequest4, new CreateOrderCallback2(this, block), null);
    }
}
