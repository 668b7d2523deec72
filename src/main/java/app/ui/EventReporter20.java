/*
 * Builds and sends analytics events for incentive tasks, each through a fresh EventLogBuilder from
 * LiveEventFactory that is filled with named values and then sent. A static event list is shared:
 * addEvent appends TimedEvent entries, and the page-show report reads the newest one to measure
 * elapsed time. toTaskMap and taskMapToString turn a task-info response into a status map keyed by
 * "|type|" and its text form; the recharge-failure and task-info-result reports use them. Error
 * reports pass a blacklist check first, and several reports forward the sent builder to
 * ExchangeParamsUtils.reportEvent.
 */
package app.ui;

import com.bytedance.android.livesdk.guide.model.TaskEntranceInfo;
import com.bytedance.android.livesdk.guide.model.TaskInfo;
import com.bytedance.android.livesdk.guide.model.TaskInfoExtra;
import com.bytedance.android.livesdk.guide.model.TaskInfoResponse;
import com.bytedance.android.livesdk.impl.revenue.strategy.base.TaskManager;
import com.bytedance.android.livesdk.livesetting.revenuestrategy.LiveIncentiveTaskMonitorBlacklist;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;
import java.util.Set;

import kotlin.Pair;

/**
 * 事件上报工具类
 */
public final class EventReporter20 {
    public static final EventReporter20 INSTANCE = new EventReporter20();
    /**
     * Shared static list of tracked events. addEvent appends to its tail, and
     * reportIncentivePageShow reads it from the tail backwards, so the newest entries are found
     * first.
     */
    public static final LinkedList<TrackedEvent> events = new LinkedList<>();

    /**
     * Sends the page-show event only for a frozen-coin campaign or a first-charge user. The
     * campaign check comes first, so it wins when both hold; when neither holds, nothing is sent.
     */
    public static final void reportIncentivePageShow() {
        String taskType;
        if (FirstRechargeManager.INSTANCE.isFrozenCoinCampaign()) {
            taskType = "frozen_coin_campaign";
        } else {
            if (!FirstRechargeManager.isFirstCharge()) {
                return;
            }
            taskType = "first_recharge_task";
        }
        
        EventLogBuilder eventLog = LiveEventFactory.createEvent("livesdk_incentive_page_show_rd");
        // 从后往前查找最近一次的 TimedEvent
        TrackedEvent timedEvent = null;
        // Starting the iterator at size() makes previous() walk from newest to oldest, so the
        // first TimedEvent met is the latest one added. Other TrackedEvent kinds are skipped.
        ListIterator<TrackedEvent> iterator = events.listIterator(events.size());
        while (iterator.hasPrevious()) {
            TrackedEvent event = iterator.previous();
            if (event instanceof TimedEvent) {
                timedEvent = event;
                break;
            }
        }
        Long startTime;
        long duration;
        // Duration is now minus the start time; for example, a start of 1000 and a now of 4500
        // give 3500 ms. With no TimedEvent, or a start of zero or less, -1 is sent instead.
        if (timedEvent != null && (startTime = timedEvent.startTime) > 0L) {
            duration = TimeUtils5.now() - startTime;
        } else {
            duration = -1L;
        }

        eventLog.putValue(duration, "duration_ms");
        eventLog.putValue(taskType, "task_type");
        eventLog.send();
    }
    
    public static final void addEvent(TimedEvent event) {
        events.add(event);
    }
    
    /**
     * Turns the response's task list into an ordered map from "|type|" to the status as text; for
     * example, taskType 3 with status 2 becomes "|3|" -> "2". Returns null when userTaskInfo or
     * its list is null.
     */
    public static Map toTaskMap(TaskInfoResponse.Data data) {
        TaskInfoResponse.UserTaskInfo userTaskInfo = data.userTaskInfo;
        if (userTaskInfo != null) {
            List<TaskInfo> taskInfos = userTaskInfo.taskInfos;
            if (taskInfos != null) {
                int capacity = MapCapacityUtils.mapCapacity(CollectionSizeUtils.collectionSizeOrDefault(taskInfos, 10));
                // Capacity is never below 16. LinkedHashMap keeps list order, and a repeated
                // taskType overwrites the earlier status but keeps its first position.
                Map map = new LinkedHashMap<>(capacity < 16 ? 16 : capacity);
                for (TaskInfo info : taskInfos) {
                    String key = StringBuilderUtils.build(StringBuilderUtils.newBuilder()
                            .append('|')
                            .append(info.taskType)
                            .append('|'));
                    Pair pair = new Pair<>(key, String.valueOf(info.taskStatus));
                    map.put(pair.getFirst(), pair.getSecond());
                }
                return map;
            }
        }
        return null;
    }
    
    /**
     * Renders the map as {key:value, key:value}, for example {|3|:2, |5|:1}. An empty map gives
     * null, and so does any exception, such as a key or value that is not a String.
     */
    public static String taskMapToString(Map map) {
        try {
            if (map.isEmpty()) {
                return null;
            }
            StringBuilder builder = new StringBuilder("{");
            for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
                builder.append((String) entry.getKey());
                builder.append(":");
                builder.append((String) entry.getValue());
                builder.append(", ");
            }
            
            // Drops the trailing ", " left by the last entry; the empty check above ensures at
            // least one entry was appended.
            builder.setLength(builder.length() - 2);
            return builder.append("}").toString();
            
        } catch (Throwable throwable) {
            return null;
        }
    }
    
    /**
     * Only the five listed statuses produce an event; any other status returns before a builder is
     * created.
     */
    public static void reportTaskStatusChange(BaseIncentiveTask task) {
        switch (task.getStatus()) {
            case TASK_ENTER: 
            case TASK_IN_PROGRESS: 
            case TASK_TO_REWARD: 
            case TASK_EXIT: 
            case TASK_EXPIRED: {
                break;
            }
            default: {
                return;
            }
        }
        EventLogBuilder eventLog = LiveEventFactory.createEvent("incentive_task_status_change_rd");
        eventLog.setChannelGlobals();
        // The status is sent as the numeric code from TaskNodeFactory, not as the enum name.
        eventLog.putValue(String.valueOf(TaskNodeFactory.statusCode(task.getStatus())), "status");
        // task.data must be a TaskInfo, otherwise these casts throw ClassCastException.
        TaskInfoExtra taskInfoExtra = ((TaskInfo)task.data).extra;
        TaskEntranceInfo taskEntranceInfo = null == taskInfoExtra ? null : taskInfoExtra.entrance;
        // widget_enable is "1" only when extra and its entrance are both present and widgetEnable
        // is true; any missing link gives "0".
        boolean flag = taskEntranceInfo != null && taskEntranceInfo.widgetEnable;
        eventLog.putValue(flag ? "1" : "0", "widget_enable");
        eventLog.putValue(((TaskInfo)task.data).taskType, "task_type");
        eventLog.putValue(((TaskInfo)task.data).taskId, "task_id");
        eventLog.send();
        
        // After sending, the same builder is also handed to ExchangeParamsUtils.reportEvent, as in
        // reportErrorEvent and reportTaskInfoResult.
        ExchangeParamsUtils.reportEvent(eventLog);
    }

    public static final void reportPendantClaimAnimator(int taskType) {
        EventLogBuilder eventLog = LiveEventFactory.createEvent("livesdk_pendant_show_claim_animator");
        eventLog.setChannelGlobals();
        eventLog.putValue(taskType, "task_type");
        eventLog.send();
    }

    /**
     * Sends a common error event unless the blacklist disables this error code. Each param entry
     * becomes a field named by its key, and a null map adds nothing. Any exception while building
     * or sending is swallowed, so callers never see it.
     */
    public static final void reportErrorEvent(PendantEvent event, HashMap<String, Object> param) {
        try {
            if (LiveIncentiveTaskMonitorBlacklist.INSTANCE.disable(event.getErrorCode())) {
                return;
            }
            EventLogBuilder eventLog = LiveEventFactory.createEvent("livesdk_incentive_common_error");
            eventLog.putValue(event.getErrorCode(), "error_code");
            eventLog.putValue(event.getErrorMsg(), "error_msg");
            if (param != null) {
                for (Map.Entry<String, Object> entry : param.entrySet()) {
                    String key = entry.getKey();
                    eventLog.putValue(entry.getValue(), key);
                }
            }
            eventLog.send();
            
            ExchangeParamsUtils.reportEvent(eventLog);
        } catch (Throwable throwable) {
            // 上报失败时忽略
        }
    }

    public static void reportBackpackGiftReceived(int reason, long seatId, boolean showResource) {
        EventLogBuilder eventLog = LiveEventFactory.createEvent("livesdk_backpack_gift_recieved");
        eventLog.setChannelGlobals();
        eventLog.putValue(reason, "action");
        eventLog.putValue(seatId, "item_id");
        // The boolean is sent as 1 or 0 under "available".
        eventLog.putValue(showResource ? 1 : 0, "available");
        eventLog.send();
    }
    
    /**
     * Gathers recharge context into a parameter map and routes it through reportErrorEvent, so the
     * blacklist check and exception swallowing apply. strategy_task_type holds the task map
     * itself, or null when there is no task data or toTaskMap finds no list.
     */
    public final void reportRechargeFailure(PendantEvent event, String source, boolean fromQuickGift, String enterSource, String exchangeType) {
        HashMap<String, Object> param = new HashMap<>();
        param.put("charge_reason", source);
        param.put("from_quick_gift", fromQuickGift);
        param.put("gift_enter_from", enterSource);
        param.put("notification_type", exchangeType);
        TaskInfoResponse.Data taskData = TaskManager.INSTANCE.getTaskData();
        param.put("strategy_task_type", taskData == null ? null : toTaskMap(taskData));
        reportErrorEvent(event, param);
    }

    /**
     * successB is sent as error_code and successI as the status text; use_cache and the two
     * exception fields are fixed values.
     */
    public static void reportTaskInfoResult(EventReporter20 reporter, String scene, boolean successI, long durationMs, int retryCount, long dailyWatchDuration, String logId, int successB, boolean tasksValid, TaskInfoResponse.Data data, boolean firstRequest, int sceneType) {
        EventLogBuilder eventLog = LiveEventFactory.createEvent("livesdk_incentive_task_info_result");
        eventLog.setChannelGlobals();
        eventLog.putValue(scene, "scene");
        eventLog.putValue(successI ? "success" : "fail", "status");
        eventLog.putValue(successB, "error_code");
        eventLog.putValue(logId, "log_id");
        eventLog.putValue(dailyWatchDuration, "daily_watch_duration");
        eventLog.putValue(durationMs, "duration_ms");
        eventLog.putValue(retryCount, "retry_count");
        eventLog.putValue(0, "use_cache");

        TaskInfoResponse.WidgetInfo widgetInfo = data == null ? (TaskInfoResponse.WidgetInfo)null : data.widgetInfo;
        eventLog.putValue(AppThreadUtils.isTrue(widgetInfo == null ? (Boolean)null : widgetInfo.showWidgetEntry), "show_widget_entry");
        // True when data, userTaskInfo or taskInfos is null, or when the list is empty.
        eventLog.putValue(data == null || data.userTaskInfo == null || data.userTaskInfo.taskInfos == null || data.userTaskInfo.taskInfos.isEmpty(), "tasks_is_empty");
        eventLog.putValue(tasksValid, "tasks_is_valid");
        eventLog.putValue("liveroom_widget", "entrance");
        eventLog.putValue("", "exceptionMsg");
        eventLog.putValue("", "exceptionType");
        
        // monitor_tag 最多保留 50 个字符
        String monitorTag = data == null ? null : data.monitorTag;
        // Truncation example: a 70-character tag is cut to its first 50 characters, while shorter
        // or null tags pass through unchanged.
        if (monitorTag != null && monitorTag.length() > 50) {
            monitorTag = monitorTag.substring(0, 50);
        }
        eventLog.putValue(monitorTag, "monitor_tag");
        // Stays null when data is null, taskInfos is missing or the map is empty, so
        // strategy_task_detail is then sent as null.
        String taskDetail = null;
        if (data != null) {
            Map map = toTaskMap(data);
            if (map != null) {
                taskDetail = taskMapToString(map);
            }
        }
        eventLog.putValue(taskDetail, "strategy_task_detail");
        eventLog.putValue(firstRequest, "is_first_request");
        eventLog.putValue(sceneType, "scene_type");
        eventLog.send();

        ExchangeParamsUtils.reportEvent(eventLog);
    }
}
