/*
 * Failure handler for the next-day task info request, taking a number and a Throwable: it maps the
 * Throwable to an error code and reports a failed result under scene next_day_task_info with scene
 * type 1. No caller callback is invoked.
 */
package app.ui;

import android.os.SystemClock;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class NextDayTaskErrorHandler extends LambdaBase implements Function2 {
    public final long $startTime;
    public final TaskStateHelper $taskStateHelper;
    public final long $dailyWatchDuration;

    @Override
    public Object invoke(Object obj, Object obj2) {
        // Subtracted from $taskStateHelper.retryCount to give the reported retry count; for
        // example, 3 minus 0 gives 3.
        int intValue = ((Number) obj).intValue();
        Throwable th = (Throwable) obj2;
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
        // Exception message and type are sent as empty strings here, so this report carries only
        // the numeric error code.
        IncentiveTaskReporter.reportTaskInfoResult("next_day_task_info", false, SystemClock.elapsedRealtime() - this.$startTime, this.$taskStateHelper.retryCount - intValue, this.$dailyWatchDuration, "0", i, 0, false, true, false, null, "", "", "", false, 1);
        return Unit.INSTANCE;
    }

    public NextDayTaskErrorHandler(long j, TaskStateHelper taskStateHelper, long j2) {
        this.$startTime = j;
        this.$taskStateHelper = taskStateHelper;
        this.$dailyWatchDuration = j2;
        super(2);
    }
}
