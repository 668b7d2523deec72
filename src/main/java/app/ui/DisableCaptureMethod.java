/*
 * handle ignores the bridge context and delegates to the static handleRequest. handleRequest
 * switches screen protection on for the PageContainer from
 * MinisRecentInstances.getRecentScreenProtection() and answers the completion block once. With a
 * container it succeeds with is_success true; without one it fails with code 0 and is_success
 * false. The params are logged afterwards.
 */
package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.CompletionBlock;

/**
 * Blocks screenshots / screen recording for the active page container.
 */
public final class DisableCaptureMethod extends DisableCaptureMethodBase {

    @Override
    public final void handle(DisableCaptureParams params,
                             CompletionBlock<DisableCaptureResult> completionBlock,
                             BridgeContext bridgeRuntimeInfo) {
        handleRequest(params, completionBlock);
    }

    public static void handleRequest(DisableCaptureParams params,
                                     CompletionBlock<DisableCaptureResult> completionBlock) {
        PageContainer currentProtectContainer = MinisRecentInstances.getRecentScreenProtection();
        // A null container fails the call instead of throwing.
        if (currentProtectContainer != null) {
            currentProtectContainer.setScreenProtected(true);
            DisableCaptureResult result = (DisableCaptureResult) ModelFactory.create(DisableCaptureResult.class, null);
            result.setSuccess(true);
            completionBlock.onSuccess(result, "");
        } else {
            DisableCaptureResult result = (DisableCaptureResult) ModelFactory.create(DisableCaptureResult.class, null);
            result.setSuccess(false);
            completionBlock.onFailure(0, "current page container not minis", result);
        }
        // Logging runs after the completion block on both paths, so it always follows the
        // callback.
        int logLevel = LogConfig.level;
        Logger.log(Logger.newBuilder().append("MinisDisableCaptureMethodIDL, handle, params:").append(params));
    }
}
