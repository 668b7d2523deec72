/*
 * Handles a task-info response for the next-day feed entry. It picks the first task of type 1 and
 * checks, against server time, that the task's start and completion-end times have not yet passed.
 * In both outcomes it reports the request result with the time elapsed since the captured start,
 * plus the response's widget flag, empty-list flag and monitor tag. Only on success does it hand
 * the response and its full task list to TaskDataManager.
 */
package app.ui;

import android.os.SystemClock;

import com.bytedance.android.livesdk.guide.model.TaskInfo;
import com.bytedance.android.livesdk.guide.model.TaskInfoResponse;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class NextDayTaskCallback extends Lambda implements Function2 {
    /**
     * Elapsed-realtime reading captured by the caller before the request; the current reading
     * minus this value is the reported duration.
     */
    public final long $startRealtime;
    public final long $requestTimeMs;

    @Override
    public final Object invoke(Object o, Object o1) {
        // The first argument is passed unchanged to the reporter, and the second is the response
        // data, which may be null.
        String str4 = (String) o;
        TaskInfoResponse.Data data2 = (TaskInfoResponse.Data) o1;
        long serverTime = TimeUtils5.getServerTime();
        TaskInfoResponse.UserTaskInfo userTaskInfo;
        List<TaskInfo> whileTaskInfos;
        TaskInfo taskInfo;
        // A null data, userTaskInfo or taskInfos leaves taskInfo null, which sends control to the
        // rejection report.
        if (!(data2 == null || (userTaskInfo = data2.userTaskInfo) == null || (whileTaskInfos = userTaskInfo.taskInfos) == null)) {
            // Find the first task of type 1
            Iterator<TaskInfo> it = whileTaskInfos.iterator();
            Object obj;
            while (true) {
                if (it.hasNext()) {
                    obj = it.next();
                    if (((TaskInfo) obj).taskType == 1) {
                        break;
                    }
                } else {
                    obj = null;
                    break;
                }
            }
            taskInfo = (TaskInfo) obj;
        } else {
            taskInfo = null;
        }
        // A task passes only when both times are at or after server time. For example, with server
        // time 1000, start 1200 and end 5000 the task passes, while start 900 fails.
        if (taskInfo == null || taskInfo.taskStartTime < serverTime || taskInfo.taskCompleteEndTime < serverTime) {
            long elapsedRealtime = SystemClock.elapsedRealtime() - this.$startRealtime;
            int i = -2;
            long j = this.$requestTimeMs;
            TaskInfoResponse.WidgetInfo widgetInfo = null;
            if (data2 != null) {
                widgetInfo = data2.widgetInfo;
            }
            boolean z3 = widgetInfo != null ? widgetInfo.showWidgetEntry : false;
            TaskInfoResponse.UserTaskInfo raw = null;
            if (data2 != null) {
                raw = data2.userTaskInfo;
            }
            List<TaskInfo> rawTaskList;
            boolean noTasks;
            // A missing or empty list is flagged as having no tasks.
            if (raw == null || (rawTaskList = raw.taskInfos) == null || rawTaskList.isEmpty()) {
                noTasks = true;
            } else {
                noTasks = false;
            }
            String monitorTag = null;
            if (data2 != null) {
                monitorTag = data2.monitorTag;
            }
            if (monitorTag == null) {
                monitorTag = "";
            }
            // The flag after noTasks is false here, marking the rejected case, and it is the only
            // argument that differs from the success report below.
            IncentiveTaskReporter.reportTaskInfoResult("next_day_for_feed", true, elapsedRealtime, 0, j, str4, i, 0, z3, noTasks, false, monitorTag, "", "", "", false, 6);
            return Unit.INSTANCE;
        }
        // Reaching here means a matching task was found, so data2, its userTaskInfo and its task
        // list are all non-null.
        long elapsedRealtime2 = SystemClock.elapsedRealtime() - this.$startRealtime;
        long j2 = this.$requestTimeMs;
        TaskInfoResponse.WidgetInfo widgetInfo2 = data2.widgetInfo;
        boolean z = widgetInfo2 != null ? widgetInfo2.showWidgetEntry : false;
        TaskInfoResponse.UserTaskInfo emptyCheckInfo = data2.userTaskInfo;
        List<TaskInfo> emptyCheckList;
        boolean z2;
        if (emptyCheckInfo == null || (emptyCheckList = emptyCheckInfo.taskInfos) == null || emptyCheckList.isEmpty()) {
            z2 = true;
        } else {
            z2 = false;
        }
        String str3;
        if (data2.monitorTag == null) {
            str3 = "";
        } else {
            str3 = data2.monitorTag;
        }
        IncentiveTaskReporter.reportTaskInfoResult("next_day_for_feed", true, elapsedRealtime2, 0, j2, str4, -2, 0, z, z2, true, str3, "", "", "", false, 6);
        TaskInfoResponse.UserTaskInfo rawUserTaskInfo = data2.userTaskInfo;
        List<TaskInfo> pendingTasks;
        // The list holds at least the accepted task at this point. pendingData is replaced by this
        // response, and every task in the list is appended to rawTasks after any tasks it already
        // holds, not just the type-1 task.
        if (!(rawUserTaskInfo == null || (pendingTasks = rawUserTaskInfo.taskInfos) == null || pendingTasks.isEmpty())) {
            TaskDataManager.pendingData = data2;
            ((ArrayList) TaskDataManager.rawTasks).addAll(pendingTasks);
        }
        return Unit.INSTANCE;
    }

    public NextDayTaskCallback(long startRealtime, long requestTimeMs) {
        super(2);
        this.$startRealtime = startRealtime;
        this.$requestTimeMs = requestTimeMs;
    }
}
