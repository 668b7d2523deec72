/*
 * Tracks preload tasks by id from start to finish and reports one metrics event when a task ends.
 * onStart records a PreloadTask with its start time in a static concurrent map shared by all
 * callers. onSuccess, onComplete and onFailed look up the task, stamp its end time and status, and
 * then send "ttsocial_im_preload_metrics" with the resource type, duration and status if an event
 * sender exists. Each then removes the entry. An id that was never started, or was already
 * removed, is ignored.
 */
package app.ui;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import kotlin.Pair;

public final class PreloadMetricsTracker implements FetchCallback {
    public static final PreloadMetricsTracker INSTANCE;
    /**
     * Keyed by task id. Calling onStart again with the same id replaces the earlier task and its
     * start time.
     */
    public static final ConcurrentHashMap<String, PreloadTask> tasks;
    /**
     * Resolved once when the class loads. If it is null, tasks are still closed and removed, but
     * no event is sent.
     */
    public static final JsonEventSender eventSender;

    static {
        PreloadMetricsTracker preloadMetricsTracker = new PreloadMetricsTracker();
        INSTANCE = preloadMetricsTracker;
        tasks = new ConcurrentHashMap<>();
        eventSender = ServiceLocator15.instance.getEventSenderHost();
    }

    /**
     * Duration is endTime minus startTime when endTime is set, otherwise the time elapsed since startTime.
     */
    public static Map buildEventParams(PreloadTask preloadTask) {
        Pair[] pairArr = new Pair[3];
        pairArr[0] = new Pair("resource_type", preloadTask.resourceType);
        Long endTime = preloadTask.endTime;
        // For example, a start of 1000 and an end of 1250 give a duration of "250"; the value is
        // reported as a string.
        pairArr[1] = new Pair("duration", String.valueOf((endTime != null ? endTime.longValue() : System.currentTimeMillis()) - preloadTask.startTime));
        pairArr[2] = new Pair("status", preloadTask.status.name());
        return MapUtilsKt.mapOfPairs(pairArr);
    }

    @Override // app.ui.FetchCallback
    public final void onComplete(String taskId) {
        PreloadTask preloadTask = tasks.get(taskId);
        if (preloadTask != null) {
            // onComplete and onSuccess both mark the task SUCCEEDED; they differ only in the order
            // in which they set status and end time.
            preloadTask.status = PreloadStatus.SUCCEEDED;
            preloadTask.endTime = Long.valueOf(System.currentTimeMillis());
            EventSender sender = eventSender;
            if (sender != null) {
                sender.sendEvent("ttsocial_im_preload_metrics", buildEventParams(preloadTask));
            }
            // Removal ends tracking, so a later end callback for this id finds nothing and sends
            // nothing.
            tasks.remove(taskId);
        }
    }

    @Override // app.ui.FetchCallback
    public final void onFailed(String taskId) {
        PreloadTask preloadTask = tasks.get(taskId);
        if (preloadTask != null) {
            preloadTask.endTime = Long.valueOf(System.currentTimeMillis());
            preloadTask.status = PreloadStatus.FAILED;
            EventSender sender = eventSender;
            if (sender != null) {
                sender.sendEvent("ttsocial_im_preload_metrics", buildEventParams(preloadTask));
            }
            tasks.remove(taskId);
        }
    }

    @Override // app.ui.FetchCallback
    public final void onStart(String taskId, String resourceType) {
        // The start time is taken at call time; status is left to PreloadTask's constructor.
        PreloadTask preloadTask = new PreloadTask(taskId, resourceType, System.currentTimeMillis());
        tasks.put(taskId, preloadTask);
    }

    @Override // app.ui.FetchCallback
    public final void onSuccess(String taskId) {
        PreloadTask preloadTask = tasks.get(taskId);
        if (preloadTask != null) {
            preloadTask.endTime = Long.valueOf(System.currentTimeMillis());
            preloadTask.status = PreloadStatus.SUCCEEDED;
            EventSender sender = eventSender;
            if (sender != null) {
                sender.sendEvent("ttsocial_im_preload_metrics", buildEventParams(preloadTask));
            }
            tasks.remove(taskId);
        }
    }
}
