/*
 * handle ignores the bridge context and delegates to the static handleRequest. handleRequest
 * switches screen protection off for the PageContainer from
 * MinisRecentInstances.getRecentScreenProtection(). With a container it succeeds with is_success
 * true; otherwise it fails with code 0 and is_success false. The params are logged afterwards.
 */
package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.CompletionBlock;

public final class EnableCaptureMethod extends EnableCaptureMethodBase {
    @Override
    public final void handle(EnableCaptureParams enableCaptureParams, CompletionBlock<EnableCaptureResult> completionBlock, BridgeContext bridgeContext) {
        handleRequest(enableCaptureParams, completionBlock);
    }

    public static void handleRequest(EnableCaptureParams enableCaptureParams, CompletionBlock<EnableCaptureResult> completionBlock) {
        PageContainer currentProtectContainer = MinisRecentInstances.getRecentScreenProtection();
        // A null container fails the call instead of throwing.
        if (currentProtectContainer != null) {
            currentProtectContainer.setScreenProtected(false);
            EnableCaptureResult result = (EnableCaptureResult) ModelFactory.create(EnableCaptureResult.class, null);
            result.setSuccess(true);
            completionBlock.onSuccess(result, "");
        } else {
            EnableCaptureResult result = (EnableCaptureResult) ModelFactory.create(EnableCaptureResult.class, null);
            result.setSuccess(false);
            completionBlock.onFailure(0, "current page container not minis", result);
        }
        // Logging runs after the completion block on both paths.
        int logLevel = LogConfig.level;
        Logger.log(Logger.newBuilder().append("MinisEnableCaptureMethodIDL, handle, params:").append(enableCaptureParams));
    }
}
