/*
 * Failure handler for a coin task info request, taking a number and a Throwable. It first tells
 * the caller that the request failed, then maps the Throwable to an integer error code and reports
 * a failed task info result through IncentiveTaskReporter. A BridgeException also produces a
 * separate exception report, tagged with which of the two request settings are enabled.
 */
package app.ui;

import android.os.SystemClock;

import com.bytedance.android.livesdk.livesetting.revenuestrategy.LiveCoinTaskInfoDataChannelOptSettings;
import com.bytedance.android.livesdk.livesetting.revenuestrategy.LiveCoinTaskInfoRequestOptSettings;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class CoinTaskErrorHandler extends LambdaBase implements Function2 {
    public final Function1<Boolean, Unit> $callback;
    public final TaskStateHelper $taskStateHelper;
    public final String $scene;
    public final long $startTime;
    public final long $dailyWatchDuration;
    public final boolean $isFirstRequest;

    @Override
    public Object invoke(Object obj, Object obj2) {
        // This first argument is subtracted from $taskStateHelper.retryCount below to give the
        // reported retry count.
        int intValue = ((Number) obj).intValue();
        Throwable th = (Throwable) obj2;
        this.$callback.invoke(Boolean.FALSE);
        // The code stays -1 when the Throwable matches none of the types below; the checks run in
        // order, so the first match sets it.
        int i = -1;
        if (th instanceof ApiException2) {
            i = ((ApiErrorResponse) th).getErrorCode();
        } else if (th instanceof IllegalStateException) {
            i = -8;
        } else if (th instanceof BridgeException) {
            String message = th.getMessage();
            i = -9;
            // Tag built from the two settings: both enabled gives v3, only the request setting
            // gives v1, only the data channel setting gives v2, and neither gives v0.
            String str = (LiveCoinTaskInfoRequestOptSettings.INSTANCE.isEnable() && LiveCoinTaskInfoDataChannelOptSettings.INSTANCE.isEnable()) ? "v3" : LiveCoinTaskInfoRequestOptSettings.INSTANCE.isEnable() ? "v1" : LiveCoinTaskInfoDataChannelOptSettings.INSTANCE.isEnable() ? "v2" : "v0";
            IncentiveTaskReporter.reportTaskInfoException(message, str);
        } else if (th instanceof EmptyListModel) {
            i = ((EmptyListModel) th).getCronetInternalErrorCode();
        } else if (th instanceof HttpStatusException) {
            i = ((HttpStatusException) th).statusCode;
        } else if (th instanceof ResponseStatusException) {
            i = ((ResponseStatusException) th).getStatusCode();
        }
        // Duration subtracts $startTime from SystemClock.elapsedRealtime, so $startTime must come
        // from that same clock; with retryCount 3 and a first argument of 1, retry_count is
        // reported as 2.
        IncentiveTaskReporter.reportTaskInfoResult(this.$scene, false, SystemClock.elapsedRealtime() - this.$startTime, this.$taskStateHelper.retryCount - intValue, this.$dailyWatchDuration, "0", i, 0, false, true, false, null, th.getMessage(), th.getClass().getName(), "", this.$isFirstRequest, 1);
        return Unit.INSTANCE;
    }

    public CoinTaskErrorHandler(long j, long j2, TaskStateHelper taskStateHelper, String str, Function1 function1, boolean z) {
        this.$callback = function1;
        this.$taskStateHelper = taskStateHelper;
        this.$scene = str;
        this.$startTime = j;
        this.$dailyWatchDuration = j2;
        this.$isFirstRequest = z;
        super(2);
    }
}
