/*
 * Starts a subscription purchase flow for the trade order id taken from the bridge params. It
 * resolves the client key from the session schema and the current host activity. When an activity
 * exists, it builds a log record from the caller's and the schema's extras and creates a
 * SubscriptionSession whose PaymentEventListener later completes the bridge call. After starting
 * the flow, it publishes the session through a shared ValueBox that the listener reads. Without an
 * activity no flow is started, and only the trailing log line runs.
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

public final class CreateSubscriptionMethod extends AbsSubscriptionMethod {
    /**
     * Bound to the main looper. PaymentEventListener posts its PaymentEventRunnable work here so
     * that it runs on the main thread.
     */
    public final BPEAHandler handler = new BPEAHandler(Looper.getMainLooper());

    @Override
    public final void handle(XBaseParamModel params, CompletionBlock completionBlock, BridgeContext bridgeContext) {
        createSubscription((TradeOrderParamsB) params, completionBlock);
    }

    public final void createSubscription(TradeOrderParamsB tradeOrderParamsB, CompletionBlock completionBlock) {
        String tradeOrderId = tradeOrderParamsB.getTradeOrderId();
        SchemaParserData schemaParserData = MinisSession.currentSchemaData;
        String str;
        // The client key falls back to "" when there is no schema data or its clientKey is null.
        if (schemaParserData == null || (str = schemaParserData.clientKey) == null) {
            str = "";
        }
        ScenePageHost currentHost = ActivityStack.getCurrentHost();
        Activity activity = currentHost != null ? currentHost.getActivity() : null;
        ValueBox valueBox = new ValueBox();
        // The listener is built before any session exists and receives the still-empty box. It
        // checks the box for null on each event.
        PaymentEventListener paymentEventListener = new PaymentEventListener(this, activity, valueBox, completionBlock);
        if (activity != null) {
            new HashMap<>();
            SchemaParserData schemaParserData2 = MinisSession.currentSchemaData;
            Map schemaExtraParams = schemaParserData2 != null ? schemaParserData2.getExtraParams() : MapUtils.emptyMap();
            SchemaParserData schemaParserData3 = MinisSession.currentSchemaData;
            String trackingId = schemaParserData3 != null ? schemaParserData3.getTrackingId() : "";
            BaseLogData baseLogData = new BaseLogData(trackingId, 2);
            try {
                Map<String, Object> logExtra = tradeOrderParamsB.getLogExtra();
                if (logExtra != null) {
                    Set<String> keys = logExtra.keySet();
                    if (keys != null) {
                        for (String str2 : keys) {
                            Map<String, Object> logExtra2 = tradeOrderParamsB.getLogExtra();
                            Object value;
                            String valueText;
                            // Unlike the check-balance path, a missing, null or null-string value
                            // is stored as "" instead of skipped, so every caller key appears:
                            // {"a": null} gives "a"="".
                            if (logExtra2 == null || (value = logExtra2.get(str2)) == null || (valueText = value.toString()) == null) {
                                valueText = "";
                            }
                            baseLogData.logParams.put(str2, valueText);
                        }
                    }
                }
                // Schema extras overwrite caller extras that share a key.
                for (Map.Entry entry : (Set<Map.Entry>) schemaExtraParams.entrySet()) {
                    String str3 = (String) entry.getKey();
                    String str4 = (String) entry.getValue();
                    if (str4 != null) {
                        baseLogData.logParams.put(str3, str4);
                    }
                }
            } catch (Exception e) {
                // Logs the exception message, or fixed text when the message is null. The flow
                // still starts with whatever params were copied.
                String message = e.getMessage();
                Logger.log("minis-MinisSubscriptionCreateMethodIDL",
                        message == null ? "MinisRechargeMethodIDL logExtra error" : message);
            }
            SubscriptionSession subscriptionSession = new SubscriptionSession(activity, baseLogData, paymentEventListener);
            // The flow is started before the session is placed in the box. An event delivered
            // during startRechargeFlow would find a null session and skip the session sync and
            // report calls.
            subscriptionSession.session.startRechargeFlow(tradeOrderId, str);
            int logLevel = LogConfig.level;
            valueBox.element = subscriptionSession;
        }
        int logLevel = LogConfig.level;
        // The pooled StringBuilder is acquired, filled and returned to the pool in one expression.
        StringBuilderPool.release(StringBuilderPool.acquire().append("handle, params:").append(tradeOrderParamsB));
    }
}
