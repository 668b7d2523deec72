/*
 * Coroutine body that acts on the result of polling one subscription order. On success it stamps
 * the check result with the order id and retry count, hands it to the status listener, resolves a
 * callback result, then logs and reports success metrics. On failure it logs the error, notifies
 * the request's callback, the failure lambda and the recharge monitor, and marks the order failed
 * in BillingOrderTrackerV2. Both branches do nothing for an order id already in the listener's
 * processedOrderIds. The poll result is returned in every case. create clones the captured values
 * into a fresh instance, and invoke runs it at once.
 */
package app.ui;

import com.bytedance.android.live.wallet.IWalletService;
import com.bytedance.android.live.wallet.model.CheckSubOrderResultStruct;

import java.util.HashMap;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import coroutines.ContinuationImpl;

@DebugMetadata(c = "com.bytedance.android.livesdk.comp.impl.pgcsubscription.payment.v2.implement.pay.QueryOrderRepo$pollingCheckOrder$3", f = "QueryOrderRepo.kt", l = {}, m = "invokeSuspend")
public final class OrderQueryCallback extends SuspendLambda implements Function2 {
    public final String callbackResult;
    public final PollingCheckOrderResult orderRepo;
    public final Function2<Integer, Throwable, Unit> onFailure;
    public final IntHolder retryCount;
    public final SubscribeResponse2 request;
    public final SubscribeStatusListener statusListener;
    public final long startTime;
    public final HashMap<String, Object> extraParams;
    public final String orderId;
    public final IntHolder errorCode;

    public OrderQueryCallback(PollingCheckOrderResult pollingCheckOrderResult, SubscribeStatusListener subscribeStatusListener, String str, IntHolder intHolder, SubscribeResponse2 subscribeResponse2, String str2, HashMap<String, Object> hashMap, long j, IntHolder intHolder2, Function2<? super Integer, ? super Throwable, Unit> function2, Continuation<? super OrderQueryCallback> continuation) {
        super(2, (Continuation) continuation);
        this.orderRepo = pollingCheckOrderResult;
        this.statusListener = subscribeStatusListener;
        this.orderId = str;
        this.retryCount = intHolder;
        this.request = subscribeResponse2;
        this.callbackResult = str2;
        this.extraParams = hashMap;
        this.startTime = j;
        this.errorCode = intHolder2;
        this.onFailure = (Function2<Integer, Throwable, Unit>) function2;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // The first argument is ignored; only the continuation changes between copies.
        return (Continuation<Unit>) (Continuation) new OrderQueryCallback(this.orderRepo, this.statusListener, this.orderId, this.retryCount, this.request, this.callbackResult, this.extraParams, this.startTime, this.errorCode, this.onFailure, (Continuation) continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // The body has no suspension points, so invoking returns the poll result directly.
        return ((ContinuationImpl) (Object) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // This section is closed by the matching endSection just before returning.
        TraceLogger.beginSection("QueryOrderRepo@b672.pollingCheckOrder$3");
        // The marker is fetched but unused, since this body never suspends.
        CoroutineIntrinsics.getCoroutineSuspended();
        // Rethrows if the coroutine was resumed with a failure.
        ResultKt.throwOnFailure(obj);
        if (this.orderRepo.isSuccess) {
            this.statusListener.getClass();
            CheckSubOrderResultStruct checkSubOrderResultStruct = this.orderRepo.checkResult;
            // A poll can succeed without a check result, in which case null goes to the listener
            // unstamped.
            if (checkSubOrderResultStruct != null) {
                checkSubOrderResultStruct.orderID = this.orderId;
                checkSubOrderResultStruct.retryCount = this.retryCount.element;
            }
            SubscribeStatusListener subscribeStatusListener = this.statusListener;
            String str = this.orderId;
            IntHolder intHolder = this.retryCount;
            SubscribeResponse2 subscribeResponse2 = this.request;
            String str2 = this.callbackResult;
            HashMap<String, Object> hashMap = this.extraParams;
            long j = this.startTime;
            // Orders the listener already lists as processed are skipped, so no second success is
            // reported for them.
            if (!subscribeStatusListener.processedOrderIds.contains(str)) {
                subscribeStatusListener.handleOrderSuccess(checkSubOrderResultStruct, subscribeResponse2);
                SubscriptionTracker.INSTANCE.getClass();
                long currentElapsed = SubscriptionTracker.currentElapsed();
                // A missing callback result is looked up from the tracked order matching the
                // contract intent and id. If there is no such order, or it has no result, it
                // becomes "unknown".
                if (str2 == null) {
                    BillingOrderTrackerV2 billingOrderTrackerV2 = BillingOrderTrackerV2.INSTANCE;
                    Integer contractIntent = subscribeResponse2.contractIntent;
                    billingOrderTrackerV2.getClass();
                    TrackedOrderV2 trackedOrder = BillingOrderTrackerV2.findResubscribeState(contractIntent, str);
                    if (trackedOrder != null) {
                        str2 = trackedOrder.getCallbackResult();
                        if (str2 == null) {
                            str2 = "unknown";
                        }
                    } else {
                        str2 = "unknown";
                    }
                }
                // The success log uses SubscriptionTracker's elapsed clock, while the failure log
                // uses wall-clock time since startTime.
                QueryStatusLog buildQueryLog = SubscribeStatusListener.buildQueryLog(subscribeStatusListener, subscribeResponse2, str, currentElapsed, intHolder.element, str2, null, true, 96);
                subscribeStatusListener.statusLogger.reportSuccess(buildQueryLog);
                Logger26.info("SubscribePaymentV2", "on subscribe query order success");
                MonitorLogger3.report("ttlive_check_subscription", hashMap);
                HashMap hashMap2 = new HashMap();
                // Duration is in milliseconds since startTime; a start at 1000 and a current time
                // of 3500 give 2500.
                hashMap2.put("duration", Long.valueOf(System.currentTimeMillis() - j));
                hashMap2.put("orderId", str);
                hashMap2.put("is_subscription", 1);
                // The recharge monitor is optional; a null one is skipped.
                RechargeMonitor rechargeMonitor = ServiceLocator26.getService(IWalletService.class).getRechargeMonitor();
                if (rechargeMonitor != null) {
                    rechargeMonitor.onQuerySuccess(hashMap2);
                }
            }
        } else {
            SubscribeStatusListener subscribeStatusListener2 = this.statusListener;
            SubscribeResponse2 subscribeResponse22 = this.request;
            // The error code and retry count are read from their holders now, so updates made
            // while polling are seen.
            int i = this.errorCode.element;
            Throwable th = this.orderRepo.error;
            HashMap<String, Object> hashMap = this.extraParams;
            Function2<Integer, Throwable, Unit> function2 = this.onFailure;
            long j2 = this.startTime;
            String str3 = this.orderId;
            int i2 = this.retryCount.element;
            // Failures for orders already processed are ignored, just as successes are.
            if (!subscribeStatusListener2.processedOrderIds.contains(str3)) {
                Logger26.info("SubscribePaymentV2", "oncheck error");
                // Elapsed time is wall-clock milliseconds since startTime.
                QueryStatusLog buildQueryLog2 = SubscribeStatusListener.buildQueryLog(subscribeStatusListener2, subscribeResponse22, str3, System.currentTimeMillis() - j2, i2, null, null, true, 112);
                subscribeStatusListener2.statusLogger.getClass();
                PaymentEventReporter.reportError(buildQueryLog2);
                SecondaryOrderCallback secondaryOrderCallback = subscribeResponse22.callback;
                if (secondaryOrderCallback != null) {
                    String message;
                    // Both a null error and an error without a message fall back to a fixed text.
                    if (th == null || (message = th.getMessage()) == null) {
                        message = "unknown error in polling";
                    }
                    secondaryOrderCallback.onFail(i, message);
                }
                MonitorLogger3.reportFailure("ttlive_check_subscription", 41, i, "check order fail", hashMap);
                // The throwable may be null; handlers such as SubscribeFailCallback replace a null
                // or non-Exception throwable with a generic Exception.
                function2.invoke(Integer.valueOf(i), th);
                RechargeMonitor rechargeMonitor2 = ServiceLocator26.getService(IWalletService.class).getRechargeMonitor();
                if (rechargeMonitor2 != null) {
                    // String.valueOf turns a null error into the text "null" rather than failing.
                    rechargeMonitor2.onQueryFail(i, "", System.currentTimeMillis() - j2, str3, String.valueOf(th), true);
                }
                BillingOrderTrackerV2 billingOrderTrackerV2 = BillingOrderTrackerV2.INSTANCE;
                Integer contractIntent = subscribeResponse22.contractIntent;
                QueryOrderState queryOrderState = QueryOrderState.QUERY_ORDER_FAILED;
                billingOrderTrackerV2.getClass();
                // Records the failure against the order id and contract intent, so the tracker no
                // longer treats the order as pending.
                BillingOrderTrackerV2.markQueryFailed(str3, contractIntent, queryOrderState);
            }
        }
        PollingCheckOrderResult pollingCheckOrderResult = this.orderRepo;
        TraceLogger.endSection("QueryOrderRepo@b672.pollingCheckOrder$3");
        // The poll result is returned whichever branch ran.
        return pollingCheckOrderResult;
    }
}
