/*
 * Handles the poiShowPopup bridge call. It checks for a schema, a page finder from the bridge
 * view, and a bridge context with an Android context, failing through BridgeCallbacks.fail and
 * returning early when one is missing. Otherwise it enqueues a LynxPopupTask, aimed at the
 * fragment taken from the container's hybrid context, and reports success with a PoiPopupResult.
 */
package app.ui;

import android.content.Context;

import androidx.fragment.app.Fragment;

import com.bytedance.android.btm.api.model.PageFinder;
import com.bytedance.sdk.xbridge.registry.core.model.idl.CompletionBlock;
import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseParamModel;
import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseResultModel;

public final class PoiPopupHandler extends PoiShowPopupMethod {
    @Override
    public final void handle(XBaseParamModel baseParam, CompletionBlock completionBlock, BridgeContext2 ownerBridgeContext) {
        PoiPopupParams params = (PoiPopupParams) baseParam;
        String schemaStr = params.getSchema();
        // A missing page finder also yields the params.schema message, so that text alone does not
        // show which check failed.
        if (schemaStr == null || schemaStr.length() == 0 || PageFinder.via(IBridgeSdkContext == null ? null : IBridgeSdkContext.getView()) == null) {
            BridgeCallbacks.fail(completionBlock, 0, "params.schema is null", null, 4);
            return ;
        }
        // Reached only after the page-finder check, which already handles a null bridge context by
        // passing a null view.
        if (IBridgeSdkContext == null) {
            BridgeCallbacks.fail(completionBlock, 0, "Context not provided in host", null, 4);
            return ;
        }
        Context context = IBridgeSdkContext.getContext();
        if (context == null) {
            BridgeCallbacks.fail(completionBlock, 0, "Context not provided in host", null, 4);
            return ;
        }
        String containerID = IBridgeSdkContext == null ? null : IBridgeSdkContext.getContainerID();
        // Without a container ID or a matching hybrid context, the dispatcher receives a null
        // fragment.
        HybridContext hybridContext = containerID == null ? null : SparkContextCompanion.getHybridContext(containerID);
        FragmentPopupDispatcher.enqueue(hybridContext != null ? hybridContext.getDependency(Fragment.class) : null, new LynxPopupTask(new PopupLifecycleHost(context, params), params.getSchema(), params, PageFinder.via(IBridgeSdkContext == null ? null: IBridgeSdkContext.getView())), new TriggerIdentity("poi_lynx_popup_trigger"));
        // Success is reported once the task is enqueued, not when the popup appears.
        completionBlock.onSuccess((XBaseResultModel) ModelFactory.create(PoiPopupResult.class, containerID), "");
    }

}
