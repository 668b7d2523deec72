/*
 * Debounced click handler for the coin incentive task widget. It drops the click when the widget
 * has no data channel, or when FlagTrueStateC is not true and the lock-screen flag is true. When a
 * task state helper exists, it sends an entrance-click event with the visible pendant's tag,
 * reminder fields, task status JSON, task list and today's track extras, and also reports through
 * IncentiveTaskReporter. It then always logs and hands the pendant's task id to the widget's
 * handleClickRemind.
 */
package app.ui;

import android.view.View;

import com.bytedance.android.livesdk.dataChannel.LockScreenChannel;
import com.bytedance.android.livesdk.guide.model.TaskInfoResponse;
import com.bytedance.android.livesdk.guide.model.TaskUtilExtra;
import com.bytedance.android.livesdk.impl.coin.incentive.pendant.LiveCoinPendantWidget;
import com.bytedance.android.livesdk.impl.coin.incentive.task.LiveCoinIncentiveTaskWidget;
import com.bytedance.ies.sdk.datachannel.DataChannel;

import java.util.Map;

public final class LiveCoinTaskClickListener extends ViewClickDebounceListener {
    public final LiveCoinIncentiveTaskWidget widget;

    public LiveCoinTaskClickListener(LiveCoinIncentiveTaskWidget widget) {
        super(0);
        this.widget = widget;
    }

    @Override
    public final void handleClick(View view) {
        if (this.widget.dataChannel == null) {
            return;
        }
        LiveCoinPendantWidget pendantWidget = this.widget.pendantWidget;
        // The id is taken only when the pendant's root view is visible; otherwise -1 is passed to
        // handleClickRemind.
        int taskId =  pendantWidget != null && LiveUtilsKt.isVisible(pendantWidget.rootView) ? pendantWidget.currentTaskId : -1;
        DataChannel dataChannel = this.widget.dataChannel;
        // The click is dropped only when FlagTrueStateC is not true and LockScreenChannel is true;
        // if the flag is true, the lock-screen state is not checked.
        if (
                LiveUtilsKt.isNotTrue(dataChannel != null ? (Boolean) dataChannel.get(FlagTrueStateC.class) : (Boolean) null)) {
            DataChannel dataChannel10 = this.widget.dataChannel;
            if (AppThreadUtils.isTrue(dataChannel10 != null ? (Boolean) dataChannel10.get(LockScreenChannel.class) : (Boolean) null)) {
                return;
            }
        }
        LiveCoinIncentiveTaskWidget taskWidget = this.widget;
        TaskStateHelper taskStateHelper = taskWidget.taskStateHelper;
        if (taskStateHelper != null) {
            LiveCoinPendantWidget visiblePendant = taskWidget.pendantWidget;
            // Copywriting comes only from a visible pendant; a null value leaves the copywriting
            // field out of the event.
            String copywriting = visiblePendant != null && LiveUtilsKt.isVisible(visiblePendant.rootView) ?
                    visiblePendant.currentTaskTag : null;
            String remindType = taskWidget.remindType;
            String notificationRequestId = taskWidget.notificationRequestId;
            LiveCoinPendantWidget liveCoinPendantWidget = taskWidget.pendantWidget;
            String displayMode = liveCoinPendantWidget == null ? (String) null : liveCoinPendantWidget.displayMode;

            EventLogBuilder eventLog = LiveEventFactory.createEvent("incentive_entrance_click");
            eventLog.setChannelGlobals();
            eventLog.putValue("liveroom_widget", "entrance_position");
            if (copywriting != null) {
                eventLog.putValue(copywriting, "copywriting");
            }
            // remindType and notificationRequestId must be non-null here; empty strings are left
            // out of the event.
            if (remindType.length() > 0) {
                eventLog.putValue(remindType, "remind_type");
            }
            if (notificationRequestId.length() > 0) {
                eventLog.putValue(notificationRequestId, "notification_request_id");
            }
            eventLog.putValue(ViewUtils5.toJsonString(TaskStatusReporter.buildTaskStatusJson(taskStateHelper)), "task_status_info");
            eventLog.putValue(TaskStatusReporter.buildTaskList(taskStateHelper), "task_list");
            TaskInfoResponse.Data todayTaskData = TaskState11.todayTaskData;
            TaskUtilExtra taskUtilExtra = (null == todayTaskData) ? null : todayTaskData.taskUtilExtra;
            Map<String, String> trackExtra = (null == taskUtilExtra) ? null : taskUtilExtra.trackExtra;
            // Today's trackExtra entries are merged into the event; any null link in the chain
            // merges an empty map instead.
            eventLog.putAllParams(trackExtra == null ? MapUtilsKt.emptyMap() : trackExtra);
            eventLog.send();

            IncentiveTaskReporter.reportEntranceClick(copywriting, displayMode);
        }
        // The log line labels the task id as remindType.
        Logger26.info("LogIncentiveTaskWidget", StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("click remindType = ").append(taskId)));
        // Runs whether or not a task state helper existed, so the reminder is handled even when no
        // click event was sent.
        this.widget.handleClickRemind(taskId, "liveroom_widget");
    }
}
