/*
 * Handles the "pns.broadcast" bridge call by passing the event name and its key/value parameters
 * to the first registered provider that implements IJsbBroadcastService. On success it completes
 * with an empty result after broadcasting. It fails with code 0 when the broadcast throws or no
 * such provider exists. Each invoke and each failure is also reported to JsbMonitor.
 */
package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.CompletionBlock;
import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseParamModel;
import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseResultModel;
import com.ss.android.ugc.tiktok.pns.jsbridgekit.biz.interfaces.IJsbBroadcastService;

public final class BroadcastEventMethod extends AbstractBroadcastEventMethod {
    @Override
    public final void handle(XBaseParamModel xBaseParamModel, CompletionBlock completionBlock, BridgeContext2 bridgeContext) {
        BroadcastEventParams broadcastEventParams = (BroadcastEventParams) xBaseParamModel;
        JsbMonitor.reportInvoke(this);
        // Unlike the other bridge methods here, no initialized flag is checked; a null array, or
        // one with no broadcast service, reaches the not-initialized failure below.
        EventMarker[] eventMarkerArr = PnsJsBridgeKit.providers;
        if (eventMarkerArr != null) {
            int length = eventMarkerArr.length;
            for (int i = 0; i < length; i++) {
                EventMarker eventMarker = eventMarkerArr[i];
                if (!(eventMarker instanceof IJsbBroadcastService)) {
                    eventMarker = null;
                }
                IJsbBroadcastService iJsbBroadcastService = (IJsbBroadcastService) eventMarker;
                if (iJsbBroadcastService != null) {
                    try {
                        ParamsBuilder6 paramsBuilder = new ParamsBuilder6();
                        // Items are put into the builder in list order; an empty list broadcasts
                        // with no entries put.
                        for (BroadcastParamItem item : broadcastEventParams.getParams()) {
                            paramsBuilder.put(item.getKey(), item.getValue());
                        }
                        iJsbBroadcastService.broadcast(broadcastEventParams.getEventName(), paramsBuilder.build());
                        completionBlock.onSuccess((XBaseResultModel) ModelFactory.create(BroadcastEventResult.class, null), "");
                        return;
                    } catch (Throwable th) {
                        BridgeCallbacks.fail(completionBlock, 0, th.toString(), null, 4);
                        JsbMonitor.reportError(this, 0, th.toString());
                        return;
                    }
                }
            }
        }
        BridgeCallbacks.fail(completionBlock, 0, "PnS JSBridge Kit not initialized.", null, 4);
        JsbMonitor.reportError(this, 0, "PnS JSBridge Kit not initialized.");
    }
}
