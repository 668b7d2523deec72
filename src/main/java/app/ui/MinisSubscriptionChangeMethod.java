/*
 * Starts a subscription-change payment flow for a bridge call. The trade order id comes from the
 * params; the client key, extras and tracking id come from MinisRecentInstances.currentSchemaData.
 * When ActivityStack2's top host supplies an activity, it builds BaseLogData from the params and
 * schema extras, creates a SubscriptionChangeBridge that reports to a
 * SubscriptionChangeJsbCallback, and starts the flow. That callback shares the ValueBox holding
 * the bridge and posts onto this method's main-looper handler.
 */
package app.ui;

import android.app.Activity;
import android.os.Looper;

import com.bytedance.bpea.transmit.delegate.BPEAHandler;
import com.bytedance.sdk.xbridge.registry.core.model.idl.CompletionBlock;
import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseParamModel;
import com.ss.android.ugc.aweme.minis.common.SchemaParserData;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public final class MinisSubscriptionChangeMethod extends BaseSubscriptionChangeMethod {

    public final BPEAHandler handler = new BPEAHandler(Looper.getMainLooper());

    /**
     * Casts params to TradeOrderParamsA, so any other param model throws ClassCastException. The
     * bridge context is not used.
     */
    @Override
    public final void handle(XBaseParamModel params, CompletionBlock callback, BridgeContext context) {
        handleChange((TradeOrderParamsA) params, callback);
    }

    public final void handleChange(TradeOrderParamsA params, CompletionBlock callback) {
        String tradeOrderId = params.getTradeOrderId();
        SchemaParserData schemaData = MinisRecentInstances.currentSchemaData;
        // clientKey falls back to an empty string when there is no current schema data or its
        // clientKey is null.
        String clientKey = schemaData != null && schemaData.clientKey != null
                ? schemaData.clientKey : "";
        ScenePageHost host = ActivityStack2.getTopHost();
        Activity activity = host != null ? host.getActivity() : null;

        // The box is created empty and filled only after startRechargeFlow returns. An event the
        // flow delivers during that call therefore finds a null element, and the callback skips
        // its bridge calls.
        ValueBox<SubscriptionChangeBridge> valueBox = new ValueBox<>();
        SubscriptionChangeJsbCallback callbackWrapper =
                new SubscriptionChangeJsbCallback(this, activity, valueBox, callback);

        // Without an activity no flow is started and nothing in this method completes the
        // callback; only the params log at the end runs.
        if (activity != null) {
            Map<String, String> extraParams = new HashMap<>();
            SchemaParserData extraSource = MinisRecentInstances.currentSchemaData;
            Map<String, String> extraMap = extraSource != null
                    ? extraSource.getExtraMap()
                    : MapUtilsKt.emptyMap();
            SchemaParserData trackingSource = MinisRecentInstances.currentSchemaData;
            String trackingId = trackingSource != null
                    ? trackingSource.getTrackingId()
                    : "";
            BaseLogData logData = new BaseLogData(trackingId, 2);
            try {
                // Each params log extra is stored as its toString text, and a null value is stored
                // as an empty string.
                Map<String, Object> logExtraMap = params.getLogExtra();
                if (logExtraMap != null) {
                    Set<String> keySet = logExtraMap.keySet();
                    if (keySet != null) {
                        for (String key : keySet) {
                            Map<String, Object> logExtra = params.getLogExtra();
                            String value = "";
                            if (logExtra != null) {
                                Object obj = logExtra.get(key);
                                if (obj != null) {
                                    String text = obj.toString();
                                    if (text != null) {
                                        value = text;
                                    }
                                }
                            }
                            logData.logExtra.put(key, value);
                        }
                    }
                }
                for (Map.Entry<String, String> entry : extraMap.entrySet()) {
                    String key = entry.getKey();
                    String value = entry.getValue();
                    if (value != null) {
                        logData.logExtra.put(key, value);
                    }
                }
            } catch (Exception e) {
                // A failure while collecting extras is only logged under the method's tag; the
                // flow still starts with whatever extras were already gathered.
                String message = e.getMessage();
                message = message == null ? "MinisRechargeMethodIDL logExtra error" : message;
                Logger3.log("minis-MinisSubscriptionChangeMethodIDL", message);
            }

            SubscriptionChangeBridge bridge = new SubscriptionChangeBridge(activity, logData, callbackWrapper);
            bridge.bridge.startRechargeFlow(tradeOrderId, clientKey);
            int logFlag = LogConfig.flag;
            valueBox.element = bridge;
        }

        int logFlag = LogConfig.flag;
        StringBuilderUtils.log(StringBuilderUtils.newBuilder().append("handle, params:").append(params));
    }
}
