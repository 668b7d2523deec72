/*
 * Turns the payment outcome for one createIAPOrderAndStartPayment call into a bridge result sent
 * to the caller's completion block.
 */
package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.CompletionBlock;

public final class CreateOrderCallback2 implements PayCallbackImpl {
    public final CreateIapOrderHandler handler;
    public final CompletionBlock<CreateIapOrderResult> block;

    public CreateOrderCallback2(CreateIapOrderHandler createIapOrderHandler, CompletionBlock<CreateIapOrderResult> completionBlock) {
        this.handler = createIapOrderHandler;
        this.block = completionBlock;
    }

    @Override
    public final void onFailure(SuperFanPurchaseInfo superFanPurchaseInfo) {
        CreateIapOrderResult resultModel = (CreateIapOrderResult) ModelFactory.create(CreateIapOrderResult.class, null);
        CreateIapOrderError createUserError = (CreateIapOrderError) ModelFactory.create(CreateIapOrderError.class, null);
        createUserError.setErrorCode(superFanPurchaseInfo.errorCode);
        createUserError.setErrorMsg(superFanPurchaseInfo.subtitle);
        resultModel.setError(createUserError);
        // Fails the block with code 0 and the subtitle as its message. The result's error carries
        // the info's errorCode and the same subtitle as errorMsg.
        this.block.onFailure(0, superFanPurchaseInfo.subtitle, resultModel);
    }

    @Override
    public final void onSuccess(SuperFanPurchaseInfo superFanPurchaseInfo) {
        CreateIapOrderResult resultModel = (CreateIapOrderResult) ModelFactory.create(CreateIapOrderResult.class, null);
        // On success only orderId is set, taken from joinSourceName; error stays unset.
        resultModel.setOrderId(superFanPurchaseInfo.joinSourceName);
        BridgeCallbacks.notifySuccess(this.block, resultModel);
    }
}
