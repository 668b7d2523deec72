/*
 * Handles the check-balance bridge call. It merges the caller's log extras and the session
 * schema's extras into one log record and emits two start events on a flow tracker. It then asks
 * the payment API for the bean balance on the IO scheduler and hands the outcome, on the main
 * scheduler, to two BalanceCallbackAdapter instances that share the completion block and the
 * tracker. If no API is available, or building the request throws ExecutionException, an empty
 * source is subscribed instead.
 */
package app.ui;

import app.lambda.BalanceCallbackAdapter;

import com.bytedance.sdk.xbridge.registry.core.model.idl.CompletionBlock;
import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseParamModel;
import com.ss.android.ugc.aweme.minis.common.SchemaParserData;
import com.ss.android.ugc.aweme.minis.request.payment.MinisPaymentApi;
import com.ss.android.ugc.tiktok.lite.R;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ExecutionException;

public final class CheckBalanceMethod2 extends CheckBalanceMethod {
    @Override
    public final void handle(XBaseParamModel params, CompletionBlock completionBlock, BridgeContext bridgeContext) {
        // The cast assumes the bridge delivers CheckBalanceParams; any other model type throws
        // ClassCastException here.
        checkBalance((CheckBalanceParams) params, completionBlock);
    }

    public static void checkBalance(final CheckBalanceParams checkBalanceParams, CompletionBlock completionBlock) {
        ScenePageHost currentHost = ActivityStack.getCurrentHost();
        if (currentHost != null) {
            currentHost.getActivity();
        }
        new HashMap<>();
        // The box starts as an empty string and is overwritten with a localized resource string
        // before it reaches the second adapter (mode 1).
        ValueBox valueBox = new ValueBox();
        valueBox.element = "";
        SchemaParserData schemaParserData = MinisSession.currentSchemaData;
        // Without schema data an empty map is used, so the schema copy loop below runs zero times.
        Map schemaExtraParams = schemaParserData != null ? schemaParserData.getExtraParams() : MapUtils.emptyMap();
        SchemaParserData schemaParserData2 = MinisSession.currentSchemaData;
        final String trackingId = schemaParserData2 != null ? schemaParserData2.getTrackingId() : "";
        final String currentClientKey = MinisSession.getCurrentClientKey();
        valueBox.element = AppContextProvider.getContext().getString(R.string.ae2);
        final PaymentFlowTracker paymentFlowTracker = new PaymentFlowTracker();
        // Caller extras go into logParams first and schema extras second. The tracker later reuses
        // this same map as its extra params.
        BaseLogData baseLogData = new BaseLogData(trackingId, 2);
        try {
            Map<String, Object> logExtra = checkBalanceParams.getLogExtra();
            if (logExtra != null) {
                Set<String> keys = logExtra.keySet();
                if (keys != null) {
                    for (String key : keys) {
                        Map<String, Object> logExtra2 = checkBalanceParams.getLogExtra();
                        Object obj = logExtra2 != null ? logExtra2.get(key) : null;
                        String obj2 = obj != null ? obj.toString() : null;
                        // Null values and values whose toString is empty are skipped, so those
                        // keys never reach the log.
                        if (StringParser.isNotEmpty(obj2)) {
                            baseLogData.logParams.put(key, obj2);
                        }
                    }
                }
            }
            // Schema extras are written after the caller's, so a shared key takes the schema
            // value: caller "scene"="a" and schema "scene"="b" leave "b".
            for (Map.Entry entry : (Set<Map.Entry>) schemaExtraParams.entrySet()) {
                // A non-String key or value throws ClassCastException. The catch below ends the
                // merge there and keeps the entries already copied.
                String str = (String) entry.getKey();
                String str2 = (String) entry.getValue();
                if (str2 != null) {
                    baseLogData.logParams.put(str, str2);
                }
            }
        } catch (Exception e) {
            e.getMessage();
        }
        // The flow name, tracking info and params must be set before trackEvent so that both start
        // events carry them.
        paymentFlowTracker.flowName = "minis_check_balance_flow";
        paymentFlowTracker.trackingInfo = baseLogData;
        paymentFlowTracker.extraParams = baseLogData.logParams;
        PaymentFlowTracker.trackEvent$default(paymentFlowTracker, "minis_checkbalance_jsb_start", 0, null, 0L, 0, 0L, 0L, null, null, 0, null, null, true, null, null, null, 61438);
        PaymentFlowTracker.trackEvent$default(paymentFlowTracker, "check_balance_start", 0, null, 0L, 0, 0L, 0L, null, null, 0, null, null, true, null, null, null, 61438);
        String tokenType = checkBalanceParams.getTokenType();
        // The tracker's traceId is sent with the request together with trackingId, so the request
        // and the tracked events share identifiers.
        String traceId = paymentFlowTracker.traceId;
        int debugLevel = MinisDebugFlags.getDebugLevel();
        boolean debugEnabled = MinisDebugFlags.isDebugEnabled();
        ReactiveSource beanBalance;
        // Labelled block. A non-null API assigns the real source and breaks out. A null API or a
        // caught ExecutionException falls through to the empty source, so beanBalance is always
        // assigned before the subscription.
        fetch: {
            try {
                // Lets the checked ExecutionException be caught below
                if (false) {
                    throw (ExecutionException) null;
                }
                MinisPaymentApi.PaymentApi api = PaymentApiProvider.getApi();
                if (api != null) {
                    beanBalance = api.getBeanBalance(currentClientKey, tokenType, traceId, trackingId, debugLevel, debugEnabled);
                    break fetch;
                }
            } catch (ExecutionException e) {
                ExceptionCompat.getCompatibleException(e);
            }
            beanBalance = EmptyReactiveSource.INSTANCE;
        }
        // The request runs on the IO scheduler and both adapters are called on the main scheduler.
        beanBalance.subscribeOn(IoScheduler.getScheduler()).observeOn(MainScheduler.getScheduler())
                .subscribe(new BalanceCallbackAdapter(completionBlock, paymentFlowTracker, checkBalanceParams, 0),
                        new BalanceCallbackAdapter(completionBlock, paymentFlowTracker, valueBox, 1));
    }
}
