/*
 * Builds and dispatches analytics events for incentive tasks: each report method creates a named
 * event through EventFactory, fills common params and task fields, then delivers it. Delivery
 * takes one of three routes: send() alone; sendEventIfEnabled, which calls send() only when
 * LiveCoinIncentiveTaskMonitorSettings is enabled but mirrors to ErrorLogger8 on every call; or
 * both send() and the mirror. reportTaskInfoException also posts a monitor status with JSON
 * category fields. All members are static.
 */
package app.ui;

import com.bytedance.android.livesdk.livesetting.revenuestrategy.LiveCoinIncentiveTaskMonitorSettings;
import com.bytedance.ies.sdk.datachannel.DataChannel;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public final class IncentiveTaskReporter {
    public static DataChannel dataChannel;

    /**
     * Sent directly with send(); it is not gated by the monitor setting and not mirrored to
     * ErrorLogger8.
     */
    public static void reportClockRenew(boolean hasNextDayTasks, boolean nextDayTasksIsValid, boolean requestTaskValid) {
        EventBuilder2 createEvent = EventFactory.createEvent("livesdk_incentive_task_0_clock_renew");
        createEvent.initCommonParams();
        createEvent.putValue(requestTaskValid, "request_task_valid");
        createEvent.putValue(hasNextDayTasks, "has_next_day_tasks");
        createEvent.putValue(nextDayTasksIsValid, "next_day_tasks_is_valid");
        createEvent.send();
    }

    public static void reportEntranceClick(String copywriting, String pendantStatus) {
        EventBuilder2 createEvent = EventFactory.createEvent("incentive_entrance_click_rd");
        createEvent.initCommonParams();
        createEvent.putValue("liveroom_widget", "entrance");
        // A null copywriting is omitted while an empty one is still sent; pendant_status below is
        // skipped when null or empty.
        if (copywriting != null) {
            createEvent.putValue(copywriting, "copywriting");
        }
        if (pendantStatus != null && pendantStatus.length() > 0) {
            createEvent.putValue(pendantStatus, "pendant_status");
        }
        sendEventIfEnabled(createEvent);
    }

    public static void reportEntranceEffectShow(int i, String copywriting, String type, String requestId) {
        EventBuilder2 createEvent = EventFactory.createEvent("incentive_entrance_effect_show_rd");
        createEvent.initCommonParams();
        createEvent.putValue("liveroom_widget", "entrance");
        createEvent.putValue(copywriting, "copywriting");
        createEvent.putValue(i, "task_type");
        // type and requestId must be non-null, since length() is called on them; empty values
        // leave the field out.
        if (type.length() > 0) {
            createEvent.putValue(type, "remind_type");
        }
        if (requestId.length() > 0) {
            createEvent.putValue(requestId, "notification_request_id");
        }
        sendEventIfEnabled(createEvent);
    }

    public static void reportEntranceShow(boolean isFirstShow) {
        EventBuilder2 createEvent = EventFactory.createEvent("incentive_entrance_show_rd");
        createEvent.initCommonParams();
        createEvent.putValue("liveroom_widget", "entrance");
        // The flag is sent as 1 or 0 rather than as a boolean.
        createEvent.putValue(isFirstShow ? 1 : 0, "is_first_show");
        sendEventIfEnabled(createEvent);
    }

    public static void reportTaskClaimShow(int taskType, String from) {
        EventBuilder2 createEvent = EventFactory.createEvent("incentive_task_claim_show_rd");
        createEvent.initCommonParams();
        createEvent.putValue("liveroom_widget", "entrance");
        createEvent.putValue(taskType, "task_type");
        createEvent.putValue(from, "from");
        sendEventIfEnabled(createEvent);
    }

    /**
     * Records a bridge failure twice: as a monitor status with the message, fixed error code -9
     * and type in the category JSON, and as an event with the same fields; a null message becomes
     * an empty string in both.
     */
    public static void reportTaskInfoException(String msg, String type) {
        JSONObject category = new JSONObject();
        JSONObject metric = new JSONObject();
        JSONObject extra = new JSONObject();
        String exceptionMsg = msg == null ? "" : msg;
        // Each put has its own try, so a failure on one key still lets the others be added.
        try {
            category.put("exception_msg", exceptionMsg);
        } catch (JSONException e) {
        }
        try {
            category.put("error_code", "-9");
        } catch (JSONException e) {
        }
        try {
            category.put("type", type);
        } catch (JSONException e) {
        }
        try {
            category.put("event_id", "livesdk_coin_task_info_exception");
        } catch (JSONException e) {
        }
        ErrorLogger8.monitorStatus("ttlive_coin_incentive_task_monitor", category, metric, extra);
        EventBuilder2 createEvent = EventFactory.createEvent("livesdk_coin_task_info_exception");
        createEvent.initCommonParams();
        createEvent.putValue(msg == null ? "" : msg, "exception_msg");
        createEvent.putValue("-9", "error_code");
        createEvent.putValue(type, "type");
        createEvent.send();
    }

    /**
     * Event for the outcome of a task info request; error_code is included only on failure, and
     * monitor_tag is capped at 50 characters.
     */
    public static void reportTaskInfoResult(String scene, boolean success, long duration, int retryCount, long dailyWatchDuration, String logId, int errorCode, int taskStage, boolean showWidgetEntry, boolean tasksIsEmpty, boolean tasksIsValid, String msg, String errorMsg, String exceptionType, String techRequestFrom, boolean isFirstRequest, int type) {
        String str = msg;
        String str2 = scene;
        String str3 = logId;
        String str4 = errorMsg;
        String str5 = exceptionType;
        String str6 = techRequestFrom;
        EventBuilder2 createEvent = EventFactory.createEvent("livesdk_incentive_task_info_result");
        createEvent.initCommonParams();
        createEvent.putValue(str2, "scene");
        createEvent.putValue(success ? "success" : "fail", "status");
        if (!success) {
            createEvent.putValue(errorCode, "error_code");
        }
        createEvent.putValue(str3, "log_id");
        createEvent.putValue(dailyWatchDuration, "daily_watch_duration");
        createEvent.putValue(duration, "duration_ms");
        createEvent.putValue(retryCount, "retry_count");
        // The taskStage argument is sent under the use_cache key.
        createEvent.putValue(taskStage, "use_cache");
        createEvent.putValue(showWidgetEntry, "show_widget_entry");
        createEvent.putValue(tasksIsEmpty, "tasks_is_empty");
        createEvent.putValue(tasksIsValid, "tasks_is_valid");
        createEvent.putValue("liveroom_widget", "entrance");
        createEvent.putValue(str4, "exceptionMsg");
        createEvent.putValue(str5, "exceptionType");
        // Truncates only when longer than 50: a 72-character message is sent as its first 50,
        // while null or shorter values pass unchanged.
        if (str != null && str.length() > 50) {
            str = str.substring(0, 50);
        }
        createEvent.putValue(str, "monitor_tag");
        createEvent.putValue(str6, "tech_request_from");
        createEvent.putValue(isFirstRequest, "is_first_request");
        createEvent.putValue(type, "scene_type");
        // Sent through send() and also mirrored to ErrorLogger8, with no settings check.
        createEvent.send();
        sendEvent(createEvent);
    }

    /**
     * Uses the same status, error_code and 50-character monitor_tag rules as reportTaskInfoResult,
     * for the report result event; delivered only through send().
     */
    public static void reportTaskResult(int errorCode, String logId, boolean success, String monitorTag, long durationMs, long watchLiveSeconds) {
        String str = monitorTag;
        EventBuilder2 createEvent = EventFactory.createEvent("livesdk_incentive_task_report_result");
        createEvent.initCommonParams();
        createEvent.putValue(success ? "success" : "fail", "status");
        if (!success) {
            createEvent.putValue(errorCode, "error_code");
        }
        createEvent.putValue(watchLiveSeconds, "watch_live_seconds");
        createEvent.putValue(durationMs, "duration_ms");
        createEvent.putValue("liveroom_widget", "entrance");
        createEvent.putValue(logId, "log_id");
        if (str != null && str.length() > 50) {
            str = str.substring(0, 50);
        }
        createEvent.putValue(str, "monitor_tag");
        createEvent.send();
    }

    /**
     * delayTimes and scene are the only task fields; delivered directly through send().
     */
    public static void reportTaskUpdate(long delayTimes, String scene) {
        EventBuilder2 createEvent = EventFactory.createEvent("livesdk_incentive_task_update");
        createEvent.initCommonParams();
        createEvent.putValue(scene, "scene");
        createEvent.putValue(delayTimes, "delay_times");
        createEvent.send();
    }

    /**
     * send() runs only when LiveCoinIncentiveTaskMonitorSettings is enabled, but the ErrorLogger8
     * mirror runs on every call.
     */
    public static void sendEventIfEnabled(EventBuilder2 eventBuilder) {
        if (LiveCoinIncentiveTaskMonitorSettings.INSTANCE.enable()) {
            eventBuilder.send();
        }
        sendEvent(eventBuilder);
    }

    /**
     * Mirrors an already built event to ErrorLogger8 by name, with its params converted to JSON
     * and empty JSON objects for the other two arguments.
     */
    public static void sendEvent(EventBuilder2 eventBuilder) {
        String eventName = eventBuilder.getEventName();
        Map params = eventBuilder.getParams();
        // Any Throwable from the conversion or the logging call is swallowed, so a logging failure
        // does not reach the caller.
        try {
            ErrorLogger8.logEvent(eventName, JsonListParser.mapToJson(params), new JSONObject(), new JSONObject());
        } catch (Throwable unused) {
        }
    }
}
