/*
 * Answers a bridge completion block once super fan data loading ends. Both outcomes do the same
 * thing: build a LivePayResult for the bridge's container, set success to TRUE and report it as a
 * success. The web side therefore gets no error from this callback, and the fetched product and
 * pay model passed to onSuccess are not read.
 */
package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.CompletionBlock;

import alrelin.api.fans.GetNonFansUserDataResponse;

public final class FansDataCallback implements SuperFanDataCallback {
    public final CompletionBlock<LivePayResult> block;
    public final SuperFanSubscribeBridge bridge;

    /**
     * Failure is still reported as success TRUE, exactly as onSuccess below does.
     */
    @Override // X.SuperFanDataCallback
    public final void onFailure() {
        CompletionBlock<LivePayResult> completionBlock = this.block;
        SuperFanSubscribeBridge superFanSubscribeBridge = this.bridge;
        BridgeContext bridgeContext = superFanSubscribeBridge.IBridgeSdkContext;
        // When the bridge has no context, the container id is null and is passed to the factory as
        // is.
        String containerId = bridgeContext != null ? bridgeContext.getContainerID() : null;
        LivePayResult livePayResult = (LivePayResult) ModelFactory.createModel(LivePayResult.class, containerId);
        livePayResult.setSuccess(Boolean.TRUE);
        BridgeCallbacks.reportSuccess(completionBlock, livePayResult);
    }

    public FansDataCallback(CompletionBlock<LivePayResult> completionBlock, SuperFanSubscribeBridge superFanSubscribeBridge) {
        this.block = completionBlock;
        this.bridge = superFanSubscribeBridge;
    }

    @Override // X.SuperFanDataCallback
    public final void onSuccess(FansProductFetched<GetNonFansUserDataResponse.Data> fansProductFetched, FansProductPayModel fansProductPayModel) {
        CompletionBlock<LivePayResult> completionBlock = this.block;
        SuperFanSubscribeBridge superFanSubscribeBridge = this.bridge;
        BridgeContext bridgeContext = superFanSubscribeBridge.IBridgeSdkContext;
        String containerId = bridgeContext != null ? bridgeContext.getContainerID() : null;
        LivePayResult livePayResult = (LivePayResult) ModelFactory.createModel(LivePayResult.class, containerId);
        livePayResult.setSuccess(Boolean.TRUE);
        BridgeCallbacks.reportSuccess(completionBlock, livePayResult);
    }
}
