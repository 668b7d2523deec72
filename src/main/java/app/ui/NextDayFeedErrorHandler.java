/*
 * Failure handler for the next-day feed request: it maps the Throwable to an error code and
 * reports a failed result under scene next_day_for_feed with scene type 6. Unlike the coin and
 * task info handlers, it invokes no callback and reports a retry count of 0.
 */
package app.ui;

import android.os.SystemClock;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class NextDayFeedErrorHandler extends LambdaBase implements Function1 {
    public final long $startTime;
    public final long $dailyWatchDuration;

    @Override
    public Object invoke(Object obj) {
        Throwable th = (Throwable) obj;
        // Stays -1 when the Throwable is none of the four recognized types; IllegalStateException
        // and BridgeException get no special code here.
        int i = -1;
        if (th instanceof ApiException2) {
            i = ((ApiErrorResponse) th).getErrorCode();
        } else if (th instanceof EmptyListModel) {
            i = ((EmptyListModel) th).getCronetInternalErrorCode();
        } else if (th instanceof HttpStatusException) {
            i = ((HttpStatusException) th).statusCode;
        } else if (th instanceof ResponseStatusException) {
            i = ((ResponseStatusException) th).getStatusCode();
        }
        IncentiveTaskReporter.reportTaskInfoResult("next_day_for_feed", false, SystemClock.elapsedRealtime() - this.$startTime, 0, this.$dailyWatchDuration, "0", i, 0, false, true, false, "", th.getMessage(), th.getClass().getName(), "", false, 6);
        return Unit.INSTANCE;
    }

    public NextDayFeedErrorHandler(long j, long j2) {
        this.$startTime = j;
        this.$dailyWatchDuration = j2;
        super(1);
    }
}
