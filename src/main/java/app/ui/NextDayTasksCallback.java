/*
 * Handles the response to a next-day task-info request and reports each outcome through
 * IncentiveTaskReporter under the tag "next_day_task_info". A response counts as successful only
 * when it holds a non-empty task list and its widget-entry flag passes LiveUtilsKt.isNotTrue. Only
 * then are the data, task infos, schema URL and request id stored in IncentiveTaskState. A failed
 * response is reported and leaves that state untouched. The manager's loadBaseTime is used to turn
 * the remaining attempt count into the number of attempts made.
 */
package app.ui;

import android.os.SystemClock;

import com.bytedance.android.livesdk.guide.model.TaskInfo;
import com.bytedance.android.livesdk.guide.model.TaskInfoResponse;

import java.util.List;

import kotlin.Unit;

public final class NextDayTasksCallback extends LambdaBase implements TriFunction {
    public final long startTime;
    public final CoinIncentiveTaskManager manager;
    public final long requestTimestamp;

    @Override
    public final Object invoke(final Object rawAttemptCount, final Object rawRequestId, final Object rawData) {
        final int attemptCount = ((Number) rawAttemptCount).intValue();
        final String requestId = (String) rawRequestId;
        final TaskInfoResponse.Data data = (TaskInfoResponse.Data) rawData;
        // When widgetInfo is missing, null is passed to isNotTrue, so the result depends on how
        // that helper treats null.
        if (data != null
                && data.userTaskInfo != null
                && data.userTaskInfo.taskInfos != null
                && !data.userTaskInfo.taskInfos.isEmpty()
                && !LiveUtilsKt.isNotTrue(
                        data != null ? data.widgetInfo != null ? Boolean.valueOf(data.widgetInfo.showWidgetEntry) : null : null)) {
            final String nextDayLoadTag = "next_day_task_info";
            final long elapsed = SystemClock.elapsedRealtime() - this.startTime;
            // Counts attempts used from the attempts left; for example, loadBaseTime 3 with
            // attemptCount 1 gives 2.
            final int attempts = this.manager.loadBaseTime - attemptCount;
            final long timestamp = this.requestTimestamp;
            final String extraFirst = "";
            final String extraSecond = "";
            final String extraThird = "";
            // The outer condition already guarantees data is non-null here, so these null checks
            // always pass.
            final String reportedMonitorTag = data != null ? data.monitorTag : null;
            final int result = 1;
            boolean showWidgetEntry = false;
            boolean userTaskInfoAndWidgetEmpty;
            if (data != null && data.widgetInfo != null) {
                showWidgetEntry = data.widgetInfo.showWidgetEntry;
            }
            if (data != null && data.userTaskInfo != null
                    && data.userTaskInfo.taskInfos != null
                    && !data.userTaskInfo.taskInfos.isEmpty()) {
                // Inside this branch the task list is known to be non-empty, so this flag always
                // ends up false.
                userTaskInfoAndWidgetEmpty = false;
            } else {
                userTaskInfoAndWidgetEmpty = true;
            }

            final String tag = nextDayLoadTag;

            // The eleventh argument, true here and false in the failure branch, is what tells the
            // two reports apart; elapsed is measured from startTime on the elapsed-realtime clock.
            IncentiveTaskReporter.reportTaskInfoResult(
                    tag,
                    true,
                    elapsed,
                    attempts,
                    timestamp,
                    requestId,
                    -2,
                    0,
                    showWidgetEntry,
                    userTaskInfoAndWidgetEmpty,
                    true,
                    reportedMonitorTag,
                    extraFirst,
                    extraSecond,
                    extraThird,
                    false,
                    result
            );
            IncentiveTaskState.nextDayTaskData = data;
            final List<TaskInfo> taskInfos = ((data != null && data.userTaskInfo != null) ? data.userTaskInfo.taskInfos : null);
            if (taskInfos != null && !taskInfos.isEmpty()) {
                // Entries are appended to the shared list, and nothing in this callback clears it
                // first.
                IncentiveTaskState.nextDayTaskInfos.addAll(taskInfos);
            }

            IncentiveTaskState.nextDaySchemaUrl = ((data != null && data.widgetInfo != null) ? data.widgetInfo.schemaUrl : null);
            // The request id that produced the stored data is kept as the next-day tag.
            IncentiveTaskState.nextDayTag = requestId;
            return Unit.INSTANCE;
        } else {
            final String logTag = "next_day_task_info";
            final long elapsed = SystemClock.elapsedRealtime() - this.startTime;
            final int attempts = this.manager.loadBaseTime - attemptCount;
            final long timestamp = this.requestTimestamp;
            final String extraFirst = "";
            final String extraSecond = "";
            final String extraThird = "";

            String monitorTag;
            if (data != null) {
                monitorTag = data.monitorTag;
            } else {
                monitorTag = null;
            }
            // Unlike TaskUpdateCallback, a missing monitor tag is reported as null rather than an
            // empty string.
            final String reportedMonitorTag = monitorTag;

            final String firstExtra = extraFirst;
            final String secondExtra = extraSecond;
            final String thirdExtra = extraThird;
            final int result = 1;
            boolean showWidgetEntry = false;
            boolean userTaskInfoAndWidgetEmpty;
            if (data != null && data.widgetInfo != null) {
                showWidgetEntry = data.widgetInfo.showWidgetEntry;
            }
            if (data != null && data.userTaskInfo != null
                    && data.userTaskInfo.taskInfos != null
                    && !data.userTaskInfo.taskInfos.isEmpty()) {
                userTaskInfoAndWidgetEmpty = false;
            } else {
                userTaskInfoAndWidgetEmpty = true;
            }

            IncentiveTaskReporter.reportTaskInfoResult(
                    logTag,
                    true,
                    elapsed,
                    attempts,
                    timestamp,
                    requestId,
                    -2,
                    0,
                    showWidgetEntry,
                    userTaskInfoAndWidgetEmpty,
                    false,
                    reportedMonitorTag,
                    firstExtra,
                    secondExtra,
                    thirdExtra,
                    false,
                    result
            );
            return Unit.INSTANCE;
        }
    }

    public NextDayTasksCallback(final long startTime, final CoinIncentiveTaskManager manager, final long requestTimestamp) {
        this.startTime = startTime;
        this.manager = manager;
        this.requestTimestamp = requestTimestamp;
        // The value 3 passed to the superclass matches the three arguments invoke takes.
        super(3);
    }
}
