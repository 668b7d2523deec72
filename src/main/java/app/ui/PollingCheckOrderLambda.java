/*
 * Acts on one finished contract-status poll held in state. On success it stores the query uptime
 * in NetworkStatusHolder and forwards the status to the poller's current listener. It then reports
 * to the poller monitor, the tracker, the log and the wallet recharge monitor. On failure it
 * reports the error, calls the params listener's onError, tracks the error details and finally
 * calls callback with the status code and the throwable.
 */
package app.ui;

import android.os.SystemClock;

import com.bytedance.android.live.wallet.IWalletService;

import java.util.HashMap;
import java.util.Map;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import alrelin.api.fans.PolingSuperFanContractStatusResult;

/**
 * Handles the result of polling the order status.
 *
 * <ul>
 *   <li>Success: notifies the listener and reports query success</li>
 *   <li>Failure: reports the query error and invokes the failure callback</li>
 * </ul>
 */
@DebugMetadata(
    c = "com.bytedance.android.livesdk.revenue.level.impl.superfan.payment.impl.pay.FanQueryOrderRepo$pollingCheckOrder$3",
    f = "FanQueryOrderRepo.kt",
    l = {},
    m = "invokeSuspend"
)
public final class PollingCheckOrderLambda extends SuspendLambda implements Function2 {
    // The poll outcome; result is read when isSuccess holds, and error is read otherwise.
    public final ContractStatusPollResult state;
    public final ContractStatusPoller poller;
    public final String orderId;
    // Mutable holders shared with the caller; only their element values are read, at the moment
    // the block runs.
    public final IntHolder retryCount;
    public final SuperFanCreateContractParams params;
    public final String tag;
    public final HashMap<String, Object> extras;
    public final long startTime;
    public final IntHolder statusCode;
    public final Function2<Integer, Throwable, Unit> callback;

    public PollingCheckOrderLambda(ContractStatusPollResult state, ContractStatusPoller poller, String orderId, IntHolder retryCount, SuperFanCreateContractParams param, String tag, HashMap<String, Object> map, long currentTimeMillis, IntHolder intHolder, Function2<? super Integer, ? super Throwable, Unit> function2, Continuation<? super PollingCheckOrderLambda> continuation) {
        super(2, (Continuation<Object>) continuation);
        this.state = state;
        this.poller = poller;
        this.orderId = orderId;
        this.retryCount = retryCount;
        this.params = param;
        this.tag = tag;
        this.extras = map;
        this.startTime = currentTimeMillis;
        this.statusCode = intHolder;
        this.callback = (Function2<Integer, Throwable, Unit>) function2;
    }

    // create copies every captured value into a new instance bound to the given continuation;
    // invoke does this and runs invokeSuspend at once with Unit.
    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new PollingCheckOrderLambda(state, poller, orderId, retryCount, params, tag, extras, startTime, statusCode, callback, (Continuation<Object>) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((PollingCheckOrderLambda) (Object) create(obj, (Continuation<?>) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("FanQueryOrderRepo@67ce.pollingCheckOrder$3");
        CoroutineIntrinsics.getCoroutineSuspended();
        // A failed resumption value is rethrown here, before any reporting.
        ResultUtils.throwOnFailure(obj);
        ContractStatusPollResult pollResult = this.state;
        if (pollResult.isSuccess) {
            PolingSuperFanContractStatusResult result = pollResult.result;
            int retry = retryCount.element;
            long uptimeMillis = SystemClock.uptimeMillis();
            NetworkStatusHolder.lastQuerySuccessUptime = uptimeMillis;
            // The listener comes from the poller's currentParams, not from params; if either level
            // is null, the notification is skipped.
            SuperFanCreateContractParams currentParams = poller.currentParams;
            if (currentParams != null) {
                SuperFanContractListener listener = currentParams.callback;
                if (listener != null) {
                    listener.onPollingStatus(result);
                }
            }
            long queryDuration = NetworkStatusHolder.getQueryDuration();
            // The success log uses the NetworkStatusHolder duration and includes tag, while the
            // failure log passes the wall-clock time since startTime and no tag.
            QueryStatusLogWithId log = ContractStatusPoller.buildLog(poller, params, orderId, queryDuration, retry, tag, null, true, null, 352);
            poller.monitor.reportSuccess(log);
            Map trackParams = SuperFanTracker.buildParams(params);
            trackParams.put("orderId", orderId);
            trackParams.put("query_type", "polling");
            // The duration is narrowed to int for the tracker; a value beyond int range would
            // wrap.
            SuperFanTracker.reportQueryResult((int) queryDuration, true, trackParams);
            SubscribeLogger.info("SubscribePaymentV2", "on subscribe query order success");
            MonitorReporter.report("ttlive_check_subscription", extras);
            HashMap<String, Object> monitorParams = new HashMap<>();
            // Measured in wall-clock time from startTime, unlike queryDuration above.
            monitorParams.put("duration", System.currentTimeMillis() - startTime);
            monitorParams.put("orderId", orderId);
            monitorParams.put("is_subscription", 1);
            RechargeMonitor rechargeMonitor = ServiceLocator26.getService(IWalletService.class).getRechargeMonitor();
            // A null recharge monitor skips only this last report.
            if (rechargeMonitor != null) {
                rechargeMonitor.reportQuerySuccess(monitorParams);
            }
        } else {
            // This one holder value is used for both error_code and detail_error_code below.
            int code = statusCode.element;
            Throwable error = pollResult.error;
            int retry = retryCount.element;
            QueryStatusLogWithId log = ContractStatusPoller.buildLog(poller, params, orderId, System.currentTimeMillis() - startTime, retry, null, null, true, null, 368);
            ContractQueryMonitor.reportError(log);
            // The failure goes to the listener on params, not on the poller's currentParams, and
            // it goes there before the failure is tracked.
            params.callback.onError(error);
            Map trackParams = SuperFanTracker.buildParams(params);
            trackParams.put("orderId", orderId);
            trackParams.put("query_type", "polling");
            trackParams.put("error_code", String.valueOf(code));
            trackParams.put("detail_error_code", String.valueOf(code));
            String logId = "";
            String errorMessage;
            // The message falls back from the API prompt to the throwable's message, then to an
            // empty string. For example, an error whose prompt and message are both null tracks an
            // empty detail_error_msg. A null error also gives an empty string.
            if (error != null) {
                errorMessage = ApiErrorUtils.getPrompt(error);
                if (errorMessage == null) {
                    errorMessage = error.getMessage();
                    if (errorMessage == null) {
                        errorMessage = "";
                    }
                }
            } else {
                errorMessage = "";
            }
            trackParams.put("detail_error_msg", errorMessage);
            // log_id stays empty unless the error carries one.
            if (error != null) {
                String errorLogId = ApiErrorUtils.getLogId(error);
                if (errorLogId != null) {
                    logId = errorLogId;
                }
            }
            trackParams.put("log_id", logId);
            SuperFanTracker.reportQueryResult((int) (System.currentTimeMillis() - startTime), false, trackParams);
            // The callback runs last, after all reporting, with the status code and a possibly
            // null error.
            callback.invoke(code, error);
        }
        ContractStatusPollResult pollResult2 = this.state;
        TraceLogger.end("FanQueryOrderRepo@67ce.pollingCheckOrder$3");
        return pollResult2;
    }
}
