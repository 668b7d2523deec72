/*
 * Runs the recharge call. handle casts the params and calls recharge, which takes the activity of
 * the top page, builds log data from the request's log_extra and the current schema extras, and
 * creates a recharge task that reports to a RechargeResultListener. In a mock debug environment, a
 * debug controller UI is shown and RechargeSelectCallback answers the completion block. Otherwise
 * the task starts recharging the requested tier. The task is kept in a ValueBox that the listener
 * and the callback share; the box is created before them and filled in afterwards.
 */
package app.ui;

import android.app.Activity;
import android.os.Looper;

import com.bytedance.bpea.transmit.delegate.BPEAHandler;
import com.bytedance.sdk.xbridge.registry.core.model.idl.CompletionBlock;
import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseParamModel;
import com.ss.android.ugc.aweme.minis.common.SchemaParserData;
import com.ss.android.ugc.aweme.minis.payment.IMinisPaymentService;
import com.ss.android.ugc.aweme.minis.payment.MinisPaymentService;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public final class RechargeMethod extends RechargeBridgeMethod {
    /**
     * A handler bound to the main looper, created once per method instance.
     */
    public final BPEAHandler handler;

    @Override
    public void handle(XBaseParamModel xBaseParamModel, CompletionBlock completionBlock, BridgeContext2 bridgeContext2) {
        // Throws ClassCastException if the framework passes any other param model type.
        recharge((RechargeParamModel) xBaseParamModel, completionBlock);
    }

    public RechargeMethod() {
        this.handler = new BPEAHandler(Looper.getMainLooper());

    }

    public final void recharge(RechargeParamModel rechargeParamModel, CompletionBlock completionBlock) {
        Map extras;
        Map mutableMap;
        Activity activity;
        // The activity comes from the top of the page stack, and is null when the stack has no
        // page.
        ScenePageHost pageHost = ActivityStack2.getTop();
        if (pageHost != null) {
            activity = pageHost.getActivity();
        } else {
            activity = null;
        }
        // The box is empty at this point. The listener holds the same box and sees the task once
        // it is assigned further down.
        ValueBox taskRef = new ValueBox<MinisRechargeBeanTask>();
        RechargeResultListener resultListener = new RechargeResultListener(this, activity, taskRef, completionBlock);
        String trackingId;
        // Everything below needs an activity. When it is null, the method returns without creating
        // a task.
        if (activity != null) {
            mutableMap = new HashMap();
            SchemaParserData currentSchemaData = MinisRecentInstances.currentSchemaData;
            if (currentSchemaData != null) {
                extras = currentSchemaData.getExtras();
            } else {
                extras = MapUtilsKt.emptyMap();
            }
            SchemaParserData schemaParserData = MinisRecentInstances.currentSchemaData;
            if (schemaParserData != null) {
                // Missing schema data gives an empty tracking id.
                trackingId = schemaParserData.getTrackingId();
            } else {
                trackingId = "";
            }
            IMinisPaymentService service = MinisPaymentService.getInstance();
            BaseLogData logData = new BaseLogData(trackingId, 2);
            try {
                // Each log_extra value is turned into a string with toString, and a null value
                // becomes the empty string, so every request key ends up in the log extras.
                Map<String, Object> logExtra = rechargeParamModel.getLogExtra();
                if (logExtra != null) {
                    Iterable iterable = logExtra.keySet();
                    if (iterable != null) {

                        Iterator iterator = iterable.iterator();
                        while (iterator.hasNext()) {
                            String key = (String) iterator.next();

                            Map<String, Object> logExtra2 = rechargeParamModel.getLogExtra();
                            String valueText = "";
                            if (logExtra2 != null) {
                                Object extraValue = logExtra2.get(key);
                                if (extraValue != null) {
                                    String text = extraValue.toString();
                                    if (text != null) {
                                        valueText = text;
                                    }
                                }
                            }
                            logData.extras.put(key, valueText);
                        }
                    }
                }
                // Schema extras are copied after log_extra, so on a duplicate key a non-null
                // schema value wins. For example, log_extra {a: 1} with schema extras {a: "x"}
                // logs a as "x". Null schema values are skipped. A non-String value fails the cast
                // and lands in the catch below.
                Iterator iterator2 = extras.entrySet().iterator();
                while (iterator2.hasNext()) {
                    Map.Entry entry = (Map.Entry) iterator2.next();
                    String key = (String) entry.getKey();
                    String value = (String) entry.getValue();
                    if (value != null) {
                        logData.extras.put(key, value);
                    }
                }

            } catch (Exception exception) {
                exception.getMessage();

            }
            // The task is created before the mock check, so it exists on both the debug path and
            // the normal path.
            taskRef.element = service.createSubscriptionManager(activity, logData, resultListener);
            // The debug path needs ContextUtils2 to resolve an activity. If it resolves none, the
            // normal path runs instead.
            Activity activity2 = ContextUtils2.resolveActivity(activity);
            if (activity2 != null) {
                IapMockDebugController controller = new IapMockDebugController();
                if (controller.isMockDebugEnv()) {
                    // The callback shares the task box, so its retry and cancel handling act on
                    // this same task.
                    RechargeSelectCallback rechargeSelectCallback = new RechargeSelectCallback(taskRef, rechargeParamModel, controller, completionBlock);
                    controller.selectCallback = rechargeSelectCallback;

                    int rechargeMethod = OptimizerHelper.blackDenseRegionValue;
                    StringBuilderUtils.log(StringBuilderUtils.newBuilder().append("setSelectResultCallback, selectResultCallback:").append(rechargeSelectCallback));
                    // The method returns once the debug UI is shown. On this path the recharge
                    // starts only when the callback's onRetry runs, not here.
                    controller.show(activity2);
                    return;
                }
            }
            MinisRechargeBeanTask element = (MinisRechargeBeanTask) taskRef.element;
            // If no task was created, the recharge is not started.
            if (element != null) {
                element.startRecharge(rechargeParamModel.getTierId());
            }
        }
    }
}
