/*
 * Debounced click handler for the live pendant widget. It reads the visible layout's id, drops the
 * click when there is no data channel or when FlagTrueStateC is not true while the screen is
 * locked, and sends an entrance-click event when a task manager exists. With a context available,
 * it hides the pendant manager and opens the watch-task H5 page for that id.
 */
package app.ui;

import android.content.Context;
import android.view.View;

import com.bytedance.android.livesdk.dataChannel.LockScreenChannel;
import com.bytedance.android.livesdk.impl.coin.incentive.pendant.LivePendantLayout;
import com.bytedance.android.livesdk.impl.coin.incentive.task.LivePendantWidget;
import com.bytedance.ies.sdk.datachannel.DataChannel;

/**
 * 点击
 */
public final class LivePendantClickListener extends ViewClickDebounceListener {
    public final LivePendantWidget widget;
    
    public LivePendantClickListener(LivePendantWidget widget) {
        super(0);
        this.widget = widget;
    }
    
    
    @Override
    public final void handleClick(View view) {
        LivePendantLayout layout = this.widget.layout;
        // The id is -1 when the layout is missing or hidden; that -1 is still passed to
        // openWatchTaskH5.
        int taskType = layout != null && LiveUtilsKt.isVisible(layout.rootView) ? layout.currentId : -1;
        DataChannel dataChannel = this.widget.dataChannel;
        if (dataChannel == null) {
            return;
        }
        // dataChannel is known to be non-null here, so FlagTrueStateC is read directly; the
        // lock-screen check runs only when that flag is not true.
        if (LiveUtilsKt.isNotTrue((Boolean) dataChannel.get(FlagTrueStateC.class))) {
            DataChannel dataChannel10 = this.widget.dataChannel;
            if (
                    AppThreadUtils.isTrue(dataChannel10 != null ? (Boolean) dataChannel10.get(LockScreenChannel.class) : null)) {
                return;
            }
        }
        IncentiveTaskManager taskManager = LivePendantWidget.getTaskManager();
        LivePendantLayout layout2 = this.widget.layout;
        String copywriting = layout2 != null && LiveUtilsKt.isVisible(layout2.rootView) ? layout2.currentName : null;
        String remindType = this.widget.remindType;
        String notificationRequestId = this.widget.notificationRequestId;
        LivePendantLayout layout3 = this.widget.layout;
        String displayMode = layout3 == null ? null : layout3.displayMode;
        // Without a task manager, no click event is sent, but hiding and navigation below still
        // happen.
        if(taskManager != null) {
            EventLogBuilder eventLog = LiveEventFactory.createEvent("incentive_entrance_click");
            eventLog.setChannelGlobals();
            eventLog.putValue("liveroom_widget", "entrance_position");
            if (copywriting != null) {
                eventLog.putValue(copywriting, "copywriting");
            }
            // remindType and notificationRequestId must be non-null; empty values are omitted from
            // the event.
            if (remindType.length() > 0) {
                eventLog.putValue(remindType, "remind_type");
            }
            if (notificationRequestId.length() > 0) {
                eventLog.putValue(notificationRequestId, "notification_request_id");
            }
            eventLog.putValue(ViewUtils5.toJsonString(TaskStatusReporter.buildTaskStatusJson(taskManager)), "task_status_info");
            eventLog.putValue(TaskStatusReporter.buildTaskList(taskManager), "task_list");
            eventLog.send();
            IncentiveTaskReporter.reportEntranceClick(copywriting, displayMode);
        }
        Logger26.info("LogLivePendantWidget", StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("click remindType = ").append(taskType)));
        Context context = this.widget.context;
        // With no context, the event has already been sent, but hiding and navigation are skipped.
        if (context == null) {
            return;
        }
        // The pendant is hidden before the H5 page opens.
        LivePendantWidget.getPendantManager().hide();
        RechargeRouter.openWatchTaskH5(context, taskType, "liveroom_widget");
    }
}
