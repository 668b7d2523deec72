/*
 * Handles download_app_click by starting an app download through AdSessionReporter for the given
 * app id. It needs the SDK context's Android Context, a non-empty app_id and a preload session
 * state. It derives a direct-download flag from direct_download and reads an id from the
 * container's launch bundle via the hybrid context. A started download posts DownloadSuccessEvent
 * and reports success, while a refused start or a missing session state fails with code -1 and
 * "handle failed".
 */
package app.ui;

import android.content.Context;
import android.os.BaseBundle;
import android.os.Bundle;

import com.bytedance.hybrid.spark.SparkContext;
import com.bytedance.sdk.xbridge.registry.core.model.idl.CompletionBlock;
import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseParamModel;
import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseResultModel;

public final class DownloadAppClickHandler extends DownloadAppClickBase {

    @Override
    public final void handle(
            XBaseParamModel xParams,
            CompletionBlock xReturn,
            BridgeCallContext bridgeContext) {
        Number directDownloadNum;
        String componentType;
        String appId;
        String awemeId;
        boolean directFlag;
        String dummy;
        dummy = null;
        DownloadAppClickParams params = (DownloadAppClickParams) xParams;
        BridgeSdkContext sdkContext = IBridgeSdkContext;
        // With no SDK context or no Context, the method returns before invoking xReturn, so
        // neither success nor failure is reported.
        if (sdkContext == null) return;
        Context ctx = sdkContext.getContext();
        if (ctx == null) return;
        appId = params.getAppId();
        // A null app_id and an empty one are both rejected with code -1 before any lookup.
        if (appId == null || appId.length() == 0) {
            BridgeCallbacks.sendFailure(xReturn, -1, "app_id is empty", null, 4);
            return;
        }
        directDownloadNum = params.getDirectDownload();
        // Only an int value of 1 sets the flag: 1 gives true, 1.5 truncates to 1 and also gives
        // true, 0 or 2 give false, and an absent value gives false.
        directFlag = directDownloadNum != null && directDownloadNum.intValue() == 1;
        SparkContextCompanion companion = SparkContext.Companion;
        BridgeSdkContext sdkContext2 = IBridgeSdkContext;
        String containerID = null;
        if (sdkContext2 != null) {
            containerID = sdkContext2.getContainerID();
        }
        companion.getClass();
        awemeId = null;
        HybridContext hybridContext; AdRecordSource hookSvc; SparkSupplier manager;
        hybridContext = SparkContextCompanion.findHybridContext(containerID);
        // aweme_id comes from the bundle the container was opened with, if any
        if (hybridContext != null) {
            hookSvc = hybridContext.getService(AdRecordSource.class);
            if (hookSvc != null) {
                manager = hookSvc.getSupplier(Bundle.class);
                if (manager != null) {
                    Object provider = manager.get();
                    if (provider != null) {
                        // The provider is cast to BaseBundle. The id stays null when any step of
                        // the lookup is missing, and startDownload then receives that null.
                        awemeId = ((BaseBundle) provider).getString("aweme_id");
                    }
                }
            }
        }
        AdSharedHelper.INSTANCE.getClass();
        boolean success = AdPreloadServiceAccessor.getSessionState() != null;
        // The session state is checked only after the bundle lookup; without it the call fails
        // even with a valid app_id.
        if (success) {
            componentType = params.getComponentType();
            // The boolean from startDownload decides the outcome: true posts the success event
            // before the callback, and false fails.
            boolean didStart = AdSessionReporter.startDownload(ctx, appId, awemeId, componentType, directFlag);
            if (didStart) {
                EventPoster.post(new DownloadSuccessEvent());
                BridgeSdkContext sdkContext3 = IBridgeSdkContext;
                if (sdkContext3 != null) {
                    // The container ID is re-read for the result model and stays null when the SDK
                    // context is gone.
                    dummy = sdkContext3.getContainerID();
                }
                xReturn.onSuccess(
                        (XBaseResultModel) ModelFactory.createModel(DownloadAppClickResult.class, dummy),
                        "");
                return;
            } else {
                BridgeCallbacks.sendFailure(xReturn, -1, "handle failed", null, 4);
                return;
            }
        } else {
            BridgeCallbacks.sendFailure(xReturn, -1, "handle failed", null, 4);
        }
    }
}
