/*
 * Handles adLynxStickerStatus: it rejects a call without status. Otherwise it posts a
 * FeedIndexEvent carrying the status as an int and reports success with a result model built with
 * the container ID.
 */
package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.CompletionBlock;
import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseParamModel;
import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseResultModel;

public final class AdLynxStickerStatusHandler extends AdLynxStickerStatusBase {

    @Override
    public final void handle(
            XBaseParamModel xParams,
            CompletionBlock xReturn,
            BridgeCallContext bridgeContext) {
        Number value;
        AdLynxStickerStatusParams params;
        String dummy;
        dummy = null;
        params = (AdLynxStickerStatusParams) xParams;
        value = params.getStatus();
        // The params model declares status optional, but this handler requires it and fails with
        // code -1 and the message "status is empty".
        if (value == null) {
            BridgeCallbacks.sendFailure(xReturn, -1, "status is empty", null, 4);
            return;
        }
        value = params.getStatus();
        if (value != null) {
            // intValue truncates a fractional status, so 1.9 posts a FeedIndexEvent with 1.
            Integer statusValue = value.intValue();
            if (statusValue != null) {
                EventPoster.post(new FeedIndexEvent(statusValue));
            }
        }
        BridgeSdkContext sdkContext = IBridgeSdkContext;
        if (sdkContext != null) {
            dummy = sdkContext.getContainerID();
        }
        xReturn.onSuccess(
                (XBaseResultModel) ModelFactory.createModel(AdLynxStickerStatusResult.class, dummy),
                "post status success");
    }
}
