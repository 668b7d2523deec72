/*
 * Runs once a check-order poll has finished, turns its CheckSubOrderPollResult into side effects
 * on the SubscribeOrderManager, and then returns that same result. On success it stamps the order
 * id and retry count onto the result struct, applies it, and reports success to the manager's
 * monitor, the check-subscription monitor and the wallet recharge monitor. On failure it reports
 * an error, notifies the request's callback and onError, and marks the order failed in
 * BillingOrderTracker. Both branches skip their reporting for an order id already in orderIds.
 */
package app.ui;

import com.bytedance.android.live.wallet.IWalletService;
import com.bytedance.android.live.wallet.model.CheckSubOrderResultStruct;

import java.util.HashMap;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/* compiled from: QueryOrderRepo.kt */
@CoroutineDebugInfo(c = "com.bytedance.android.livesdk.comp.impl.subscription.payment.v2.implement.pay.QueryOrderRepo$pollingCheckOrder$3", f = "QueryOrderRepo.kt", l = {}, m = "invokeSuspend")
public final class PollCheckOrderLambda extends SuspendLambdaBase implements Function2 {
    // The outcome this lambda acts on and returns unchanged.
    public final CheckSubOrderPollResult pollResult;
    public final SubscribeOrderManager orderManager;
    public final String orderId;
    // Shared holder read when invokeSuspend runs, not when the lambda is built, so it reflects any
    // update made before then.
    public final IntHolder retryCount;
    public final PlanChangeResponse request;
    public final String iapStatus;
    public final HashMap<String, Object> params;
    public final long startTime;
    // Shared holder whose value at run time becomes the failure code passed to the callback, the
    // monitors and onError.
    public final IntHolder errorCode;
    public final Function2<Integer, Throwable, Unit> onError;

    public PollCheckOrderLambda(CheckSubOrderPollResult pollResult, SubscribeOrderManager orderManager, String orderId, IntHolder retryCount, PlanChangeResponse request, String iapStatus, HashMap<String, Object> params, long startTime, IntHolder errorCode, Function2<? super Integer, ? super Throwable, Unit> onError, Continuation<? super PollCheckOrderLambda> continuation) {
        super(2, (Continuation) continuation);
        this.pollResult = pollResult;
        this.orderManager = orderManager;
        this.orderId = orderId;
        this.retryCount = retryCount;
        this.request = request;
        this.iapStatus = iapStatus;
        this.params = params;
        this.startTime = startTime;
        this.errorCode = errorCode;
        this.onError = (Function2<Integer, Throwable, Unit>) onError;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new PollCheckOrderLambda(this.pollResult, this.orderManager, this.orderId, this.retryCount, this.request, this.iapStatus, this.params, this.startTime, this.errorCode, this.onError, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Each invoke creates a new instance and runs it at once with Unit as the resume value.
        return ((PollCheckOrderLambda) (Object) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("QueryOrderRepo@6ab2.pollingCheckOrder$3");
        CoroutineIntrinsics.getCoroutineSuspended();
        // Rethrows when the resume value is a failure, before any reporting happens.
        ResultUtils.throwOnFailure(obj);
        CheckSubOrderPollResult result = this.pollResult;
        if (result.isSuccess) {
            SubscribeOrderManager subscribeOrderManager = this.orderManager;
            CheckSubOrderResultStruct checkSubOrderResultStruct = result.struct;
            String str = this.orderId;
            int i = this.retryCount.element;
            PlanChangeResponse planChangeResponse = this.request;
            String str2 = this.iapStatus;
            HashMap<String, Object> hashMap = this.params;
            long j = this.startTime;
            subscribeOrderManager.getClass();
            // The struct may be null. The id and retry count are stamped before the orderIds
            // check, so they are set even when reporting is skipped.
            if (checkSubOrderResultStruct != null) {
                checkSubOrderResultStruct.orderID = str;
                checkSubOrderResultStruct.retryCount = i;
            }
            // An order id already in orderIds skips applying the result and every success report.
            if (!subscribeOrderManager.orderIds.contains(str)) {
                subscribeOrderManager.applyCheckResult(checkSubOrderResultStruct, planChangeResponse);
                SubscribeLogger.INSTANCE.getClass();
                // The success log's elapsed time comes from SubscribeLogger, while the recharge
                // report below measures from startTime.
                long elapsedTime = SubscribeLogger.getElapsedTime();
                String stringMetaData = str2;
                // The status is the captured iapStatus, else the resubscribe state's string
                // metadata for this contractIntent and order, else "unknown".
                if (stringMetaData == null) {
                    BillingOrderTracker billingOrderTracker = BillingOrderTracker.INSTANCE;
                    Integer num = planChangeResponse.contractIntent;
                    billingOrderTracker.getClass();
                    ResubscribeState resubscribeState = BillingOrderTracker.findResubscribeState(num, str);
                    if (resubscribeState == null) {
                        stringMetaData = "unknown";
                    } else {
                        stringMetaData = resubscribeState.getStringMetaData();
                        if (stringMetaData == null) {
                            stringMetaData = "unknown";
                        }
                    }
                }
                QueryStatusLogWithId statusLog = SubscribeOrderManager.buildStatusLog(subscribeOrderManager, planChangeResponse, str, elapsedTime, i, stringMetaData, null, true, 96);
                subscribeOrderManager.monitor.reportSuccess(statusLog);
                Logger26.info("SubscribePaymentV2", "on subscribe query order success");
                MonitorLogger3.report("ttlive_check_subscription", hashMap);
                HashMap<String, Object> hashMap2 = new HashMap<>();
                // Example: a startTime of 1000 and a current time of 4500 give a duration of 3500.
                hashMap2.put("duration", Long.valueOf(System.currentTimeMillis() - j));
                hashMap2.put("orderId", str);
                hashMap2.put("is_subscription", 1);
                IRechargeMonitor rechargeMonitor = ServiceLocator26.get(IWalletService.class).getRechargeMonitor();
                // Without a recharge monitor, only the earlier reports are made.
                if (rechargeMonitor != null) {
                    rechargeMonitor.reportSuccess(hashMap2);
                }
            }
        } else {
            SubscribeOrderManager subscribeOrderManager2 = this.orderManager;
            PlanChangeResponse planChangeResponse2 = this.request;
            int i2 = this.errorCode.element;
            Throwable th = result.error;
            HashMap<String, Object> hashMap3 = this.params;
            Function2<Integer, Throwable, Unit> function = this.onError;
            long j2 = this.startTime;
            String str3 = this.orderId;
            int i3 = this.retryCount.element;
            // As on success, an order id already in orderIds skips every failure side effect.
            if (!subscribeOrderManager2.orderIds.contains(str3)) {
                Logger26.info("SubscribePaymentV2", "oncheck error");
                QueryStatusLogWithId statusLog2 = SubscribeOrderManager.buildStatusLog(subscribeOrderManager2, planChangeResponse2, str3, System.currentTimeMillis() - j2, i3, null, null, true, 112);
                subscribeOrderManager2.monitor.getClass();
                SubscribeMonitorBase.reportError(statusLog2);
                PlanChangeCallback planChangeCallback = planChangeResponse2.resultCallback;
                if (planChangeCallback != null) {
                    String message;
                    // The callback gets the throwable's message, or "unknown error in polling"
                    // when there is no throwable or it has no message.
                    if (th == null || (message = th.getMessage()) == null) {
                        message = "unknown error in polling";
                    }
                    planChangeCallback.onFail(i2, message);
                }
                MonitorLogger3.monitorError("ttlive_check_subscription", 41, i2, "check order fail", hashMap3);
                // onError receives the same code and the throwable, which may be null.
                function.invoke(i2, th);
                IRechargeMonitor rechargeMonitor2 = ServiceLocator26.get(IWalletService.class).getRechargeMonitor();
                if (rechargeMonitor2 != null) {
                    // String.valueOf turns a missing throwable into the text "null".
                    rechargeMonitor2.reportFailure(i2, "", System.currentTimeMillis() - j2, str3, String.valueOf(th), true);
                }
                BillingOrderTracker billingOrderTracker2 = BillingOrderTracker.INSTANCE;
                Integer num2 = planChangeResponse2.contractIntent;
                OrderStage stage = OrderStage.QUERY_ORDER_FAILED;
                billingOrderTracker2.getClass();
                // Recorded last, after every report and callback, as QUERY_ORDER_FAILED.
                BillingOrderTracker.markStage(str3, num2, stage);
            }
        }
        // Both branches return the result they received.
        CheckSubOrderPollResult finalResult = this.pollResult;
        TraceLogger.end("QueryOrderRepo@6ab2.pollingCheckOrder$3");
        return finalResult;
    }
}
