/*
 * Handles x.reportAppLog. It rejects an empty event name, turns the optional params map into
 * logged values, and passes them with the addCommonParams flag to the host log dependency when one
 * is registered. The call reports success whether or not a host logger exists.
 */
package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.CompletionBlock;
import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseParamModel;
import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseResultModel;
import com.bytedance.sdk.xbridge.runtime.depend.IHostLogDepend;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class ReportAppLogMethod extends ReportAppLogMethodBase {

    @Override
    public final void handle(XBaseParamModel xBaseParamModel, CompletionBlock completionBlock, BridgeContext2 bridgeContext2) {
        ReportAppLogParamModel xParams = (ReportAppLogParamModel) xBaseParamModel;
        String eventName = xParams.getEventName();
        // A null or empty name fails with code -3, and nothing is logged.
        if (eventName == null || eventName.length() == 0) {
            BridgeCallbacks.fail(completionBlock, -3, (String) null, (Map) null, 6);
            return;
        }
        Map<String, Object> logExtra = xParams.getParams();
        Boolean addCommonParamsValue = xParams.getAddCommonParams();
        // A missing addCommonParams is treated as false.
        boolean addCommonParams = addCommonParamsValue != null ? addCommonParamsValue : false;
        // LinkedHashMap keeps the caller's key order in the map that is logged.
        HashMap params = new LinkedHashMap();
        if (logExtra != null) {
            for (Map.Entry<String, Object> entry : logExtra.entrySet()) {
                // Entries whose value is null are left out entirely.
                if (entry.getValue() != null) {
                    // Nested maps become a wrapped JSON object, lists become a JSON array string,
                    // and other values become their toString form. For example, {"a":[1,2],"b":3}
                    // logs a as "[1,2]" and b as "3". A map or list that fails to convert is
                    // silently dropped.
                    if (entry.getValue() instanceof Map) {
                        try {
                            params.put(entry.getKey(), ViewUtils5.wrap(JsonConverter6.toJsonObject((Map<String, ? extends Object>) (Map) entry.getValue())));
                        } catch (Exception ignored) {
                        }
                    } else if (entry.getValue() instanceof List) {
                        try {
                            params.put(entry.getKey(), JsonConverter6.toJsonArray((List) entry.getValue()).toString());
                        } catch (Exception ignored) {
                        }
                    } else {
                        params.put(entry.getKey(), entry.getValue().toString());
                    }
                }
            }
        }
        HostDependencies hostDependencies = HostDependencies.instance;
        // With no host dependencies or no log dependency the event is skipped, yet the call below
        // still reports success.
        if (hostDependencies != null) {
            IHostLogDepend hostLogDepend = hostDependencies.hostLogDepend;
            if (hostLogDepend != null) {
                hostLogDepend.onEventV3Map(IBridgeSdkContext, eventName, params, addCommonParams);
            }
        }
        BridgeSdkContext bridgeSdkContext = IBridgeSdkContext;
        // The result model gets the container ID from the SDK context, or null when there is no
        // context.
        completionBlock.onSuccess((XBaseResultModel) ModelFactory.create(ReportAppLogResultModel.class, bridgeSdkContext != null ? bridgeSdkContext.getContainerID() : null), "");
    }

}
