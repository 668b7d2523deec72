/*
 * Reports GodaV2 errors and request timings through context.host, and reads biz and container from
 * context.requestParams. startRequest stores a timer under a request id. finishRequest looks that
 * timer up, reports the elapsed milliseconds, and then removes it. Requests should therefore be
 * started before they are finished.
 */
package app.ui;

import android.os.SystemClock;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class GodaV2Monitor implements ErrorCallback4 {
    public final TreeManager context;
    public final Map<String, RequestTimer> requestTimers;

    public GodaV2Monitor(TreeManager context) {
        this.context = context;
        // A ConcurrentHashMap is used, so start and finish calls for different requests can touch
        // the map from different threads.
        this.requestTimers = new ConcurrentHashMap<>();
    }

    @Override
    public void onError(ErrorInfo11 errorInfo) {
        // 上报事件固定为 tiktokec_rd_goda_v2_error
        Map<String, Object> eventMap = new LinkedHashMap<>();

        // 基础参数
        eventMap.put("biz", context.requestParams.biz);
        eventMap.put("container", context.requestParams.container);

        // 错误信息参数
        eventMap.put("code", errorInfo.code);
        eventMap.put("msg", errorInfo.msg);
        eventMap.put("domain", errorInfo.domain);

        // LogInfo3 参数 (动态注入 log_id/node_id 等)
        LogInfo3 log = errorInfo.logInfo;
        // Each LogInfo3 field is added only when it is non-null, so absent details leave their
        // keys out of the report instead of sending null values.
        if (log != null) {
            if (log.logId != null) eventMap.put("log_id", log.logId);
            if (log.nodeId != null) eventMap.put("node_id", log.nodeId);
            if (log.nodeContainerType != null) eventMap.put("node_container_type", log.nodeContainerType);
            if (log.dataIsFake != null) eventMap.put("data_is_fake", log.dataIsFake);
            if (log.dataIsCache != null) eventMap.put("data_is_cache", log.dataIsCache);
            if (log.eventGroup != null) eventMap.put("event_group", log.eventGroup);
            if (log.event != null) eventMap.put("event", log.event);
            if (log.eventTemplate != null) eventMap.put("event_template", log.eventTemplate);
        }

        // 使用抽象的 Host 进行上报
        context.host.report("tiktokec_rd_goda_v2_error", eventMap);
    }

    // --- Request Monitoring ---
    @Override
    public void startRequest(String requestId) {
        // Starting the same id again replaces its timer, which restarts that request's clock.
        requestTimers.put(requestId, new RequestTimer(0));
    }

    @Override
    public void finishRequest(String requestId) {
        RequestTimer timer = requestTimers.get(requestId);
        // A finish with no matching start, or a second finish for the same id, returns without
        // reporting anything.
        if (timer == null) return;

        // Both readings come from elapsedRealtime, so the cost is in milliseconds. For example, a
        // start at 1000 and a finish at 1350 report a duration of 350.
        long cost = SystemClock.elapsedRealtime() - timer.startTime;

        // 上报事件: tiktokec_rd_pdp_request_result
        Map<String, Object> eventMap = new LinkedHashMap<>();
        eventMap.put("step", requestId);
        eventMap.put("duration", cost);

        context.host.report("tiktokec_rd_pdp_request_result", eventMap);

        // The timer is removed only after the report, so the entry for each finished request is
        // cleared once.
        requestTimers.remove(requestId);
    }
}
