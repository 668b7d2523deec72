/*
 * Turns a purchase listener's outcome into a bridge reply. Failure reports error -100 with
 * "purchase fail". Success creates a LivePayResult for the bridge's container and reports it with
 * success set to TRUE. It matches CancelPurchaseCallback except for the failure message.
 */
package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.CompletionBlock;

public final class PurchaseCallback implements PurchaseListener {
    public final CompletionBlock<LivePayResult> block;
    public final SuperFanSubscribeBridge bridge;

    public PurchaseCallback(CompletionBlock<LivePayResult> completionBlock, SuperFanSubscribeBridge superFanSubscribeBridge) {
        this.block = completionBlock;
        this.bridge = superFanSubscribeBridge;
    }

    @Override // X.PurchaseListener
    public final void onFailure() {
        BridgeCallbacks.reportError(this.block, -100, "purchase fail", null, 4);
    }

    @Override // X.PurchaseListener
    public final void onSuccess() {
        CompletionBlock<LivePayResult> completionBlock = this.block;
        SuperFanSubscribeBridge superFanSubscribeBridge = this.bridge;
        BridgeContext bridgeContext = superFanSubscribeBridge.IBridgeSdkContext;
        // The container id is null when the bridge has no context, and it is passed to the model
        // factory as is.
        String containerId = bridgeContext != null ? bridgeContext.getContainerID() : null;
        LivePayResult livePayResult = (LivePayResult) ModelFactory.createModel(LivePayResult.class, containerId);
        livePayResult.setSuccess(Boolean.TRUE);
        BridgeCallbacks.reportSuccess(completionBlock, livePayResult);
    }
}
