/*
 * Turns a purchase listener's outcome into a reply on a bridge completion block. Failure reports
 * error code -100 with "cancel fail". Success builds a LivePayResult for the bridge's container,
 * sets success to TRUE and reports it.
 */
package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.CompletionBlock;

public final class CancelPurchaseCallback implements PurchaseListener {
    public final CompletionBlock<LivePayResult> block;
    public final SuperFanSubscribeBridge bridge;

    public CancelPurchaseCallback(CompletionBlock<LivePayResult> completionBlock, SuperFanSubscribeBridge superFanSubscribeBridge) {
        this.block = completionBlock;
        this.bridge = superFanSubscribeBridge;
    }

    @Override // X.PurchaseListener
    public final void onFailure() {
        BridgeCallbacks.reportError(this.block, -100, "cancel fail", null, 4);
    }

    @Override // X.PurchaseListener
    public final void onSuccess() {
        CompletionBlock<LivePayResult> completionBlock = this.block;
        SuperFanSubscribeBridge superFanSubscribeBridge = this.bridge;
        BridgeContext bridgeContext = superFanSubscribeBridge.IBridgeSdkContext;
        // A null bridge context gives a null container id rather than throwing, and that null goes
        // to the model factory.
        String containerId = bridgeContext != null ? bridgeContext.getContainerID() : null;
        LivePayResult livePayResult = (LivePayResult) ModelFactory.createModel(LivePayResult.class, containerId);
        livePayResult.setSuccess(Boolean.TRUE);
        BridgeCallbacks.reportSuccess(completionBlock, livePayResult);
    }
}
