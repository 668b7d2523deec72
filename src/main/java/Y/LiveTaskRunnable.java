/*
 * Runs one of four live-module jobs chosen by taskId, each driven by a single string key. Jobs 0
 * and 2 pass the key to IHostCreativeTool.hb2, obtained through ServiceLocator26, and differ only
 * in their trace label. Job 1 builds and sends an init-timing event from InitTimeRecorder's static
 * data, using the key as call_path. Job 3 shows the head of the tooltip queue stored under the key
 * in TooltipManager's static state. Only job 3 filters exceptions through ExceptionFilter;
 * failures in the other jobs propagate out of run().
 */
package Y;

import X.EventLogBuilder;
import X.ExceptionFilter;
import X.InitTimeRecorder;
import X.LiveEventFactory;
import X.ServiceLocator26;
import X.TooltipConfig;
import X.TooltipManager;
import X.TooltipPage;
import X.TooltipPresenter;
import X.TooltipRequest;
import X.TraceLogger;

import com.bytedance.android.livesdk.livesetting.linkmic.TTliveAnchorDeviceScoreSetting;
import com.bytedance.android.livesdk.livesetting.performance.BuriedFieldReductionSetting;
import com.bytedance.android.livesdkapi.host.IHostAppContext;
import com.bytedance.android.livesdkapi.host.IHostCreativeTool;

import java.util.Collection;
import java.util.HashMap;
import java.util.Map;
import java.util.Queue;

// 直播任务 Runnable — 4 个 case
// 环境: (String taskKey, int taskId)
public class LiveTaskRunnable implements Runnable {

    public final int taskId;
    public String taskKey;

    public LiveTaskRunnable(String taskKey, int taskId) {
        this.taskId = taskId;
        this.taskKey = taskKey;
    }

    @Override
    public final void run() {
        switch (taskId) {
            case 0: LiveTaskRunnable.prefetchEffectModel(this); break;
            case 1: LiveTaskRunnable.monitorUpload(this); break;
            case 2: LiveTaskRunnable.fetchEffectModel(this); break;
            case 3: LiveTaskRunnable.startTooltipDelay(this); break;
            default: break;
        }
    }

    public static final void prefetchEffectModel(LiveTaskRunnable task) {
        String key = task.taskKey;
        TraceLogger.begin("LiveOuterService@2ce2.getLiveGlobalConfig$1$getEffectModel$1L");
        ServiceLocator26.getService(IHostCreativeTool.class).hb2(key);
        TraceLogger.end("LiveOuterService@2ce2.getLiveGlobalConfig$1$getEffectModel$1L");
    }

    public static final void monitorUpload(LiveTaskRunnable task) {
        String key = task.taskKey;
        TraceLogger.begin("LiveInitMonitorV3@fae5.monitorUpload$1L");
        EventLogBuilder logRecord = LiveEventFactory.createEvent("livesdk_init_time_all");
        // Index 0 holds the lite init span and index 1 the full init span; a span is written only
        // when both its start and end are positive. Example: start 1000 and end 1400 at index 0
        // give 400 under init_live_lite_duration_no_sleep.
        int i = 0;
        do {
            long startTime = InitTimeRecorder.startTimes[i];
            long endTime = InitTimeRecorder.endTimes[i];
            if (startTime > 0 && endTime > 0) {
                String key2;
                switch (i) {
                    case 0:
                        key2 = "init_live_lite_duration_no_sleep";
                        break;
                    case 1:
                        key2 = "init_live_all_duration_no_sleep";
                        break;
                    default:
                        key2 = "";
                        break;
                }
                logRecord.putValue(endTime - startTime, key2);
            }
            i++;
        } while (i < 2);

        logRecord.putFloat(TTliveAnchorDeviceScoreSetting.INSTANCE.getValue(), "device_score");
        logRecord.putValue(InitTimeRecorder.isMainThread, "is_main_thread");
        logRecord.putValue(key, "call_path");
        // The launch-task value is InitTimeRecorder.launchTime minus the host application's init
        // time.
        logRecord.putValue(InitTimeRecorder.launchTime - ServiceLocator26.getService(IHostAppContext.class).getApplicationInitTime(), "init_live_launch_task");
        // Events that BuriedFieldReductionSetting reports for this event name get dispatchEvent()
        // before eventLogger(); all other events get only eventLogger().
        if (BuriedFieldReductionSetting.INSTANCE.isBuriedField(logRecord.getEventName())) {
            logRecord.dispatchEvent();
            logRecord.eventLogger();
        } else {
            logRecord.eventLogger();
        }
        TraceLogger.end("LiveInitMonitorV3@fae5.monitorUpload$1L");
    }

    public static final void fetchEffectModel(LiveTaskRunnable task) {
        String key = task.taskKey;
        TraceLogger.begin("LivePlayController@1c0e.getAppInfoFetcher$1$getEffectModel$1L");
        ServiceLocator26.getService(IHostCreativeTool.class).hb2(key);
        TraceLogger.end("LivePlayController@1c0e.getAppInfoFetcher$1$getEffectModel$1L");
    }

    public static final void startTooltipDelay(LiveTaskRunnable task) {
        TraceLogger.begin("TooltipStandardManager@a4d5.startTooltipDelay$1");
        try {
            task.showQueuedTooltip();
        } catch (Throwable t) {
            if (!ExceptionFilter.shouldIgnore(t)) {
                throw t;
            }
        }
        TraceLogger.end("TooltipStandardManager@a4d5.startTooltipDelay$1");
    }

    public final void showQueuedTooltip() {
        String key = this.taskKey;
        HashMap<String, Queue<TooltipRequest>> queues = TooltipManager.tooltipQueues;
        Queue<TooltipRequest> queue = queues.get(key);
        // A missing or empty queue for the key ends the job without any report.
        if (queue == null || queue.peek() == null) {
            return;
        }
        if (TooltipManager.tooltipEnabled) {
            TooltipPage page = TooltipManager.currentPage;
            Collection visible;
            // 当前页面没有正在显示的提示时才展示队首提示
            if (page == null || (visible = TooltipManager.visibleTooltips.get(page)) == null || visible.isEmpty()) {
                Queue<TooltipRequest> pending = queues.get(key);
                if (pending != null) {
                    // peek leaves the request at the head of the queue. The config is looked up by
                    // the request's tooltipType and may be null, in which case the content passed
                    // is null too.
                    TooltipRequest request = pending.peek();
                    if (request != null) {
                        Map<String, TooltipConfig> configs = TooltipManager.tooltipConfigs;
                        TooltipConfig config = configs.get(request.tooltipType);
                        TooltipPresenter.INSTANCE.show(TooltipManager.pageAnchors.get(TooltipManager.currentPage),
                                config != null ? config.content : null, config,
                                TooltipManager.buildShowParams(request, config));
                    }
                }
                return;
            }
        }
        // Reached when tooltips are disabled or the current page already has visible tooltips.
        TooltipManager.reportShowResult("unable", key);
    }

    @Override
    public String toString() {
        // Produces taskId, an underscore, then Object's default class-name@hash text.
        return taskId + "_" + super.toString();
    }
}
