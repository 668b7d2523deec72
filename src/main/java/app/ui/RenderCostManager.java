/*
 * Collects render-pipeline timings on the calling thread and posts the bookkeeping to a dedicated
 * reporting thread. recordNodeCost measures the gap since the previous node call and, when frame
 * jank reporting is on, moves reportSampleCount once per timer window according to the jank count.
 * recordFrameInterval measures the gap between frames, and accumulateActiveTime sums wall time
 * between its calls. The posted runnables are built with this instance, so the fields they touch
 * are shared between the caller and reportThread.
 */
package app.ui;

import Y.ARunnableS0S0200200_20;
import Y.ARunnableS105S0100000_20;
import Y.ARunnableS3S0400100_20;

import android.util.LruCache;

import com.ss.lyrax.video.RenderReportSetting;
import com.ss.ttlivestreamer.core.utils.AVLog;
import com.ss.ttlivestreamer.core.utils.SafeHandlerThread;

import java.util.ArrayList;
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 渲染各节点耗时统计与卡顿上报
 */
public final class RenderCostManager {

    /**
     * Supplies every toggle and threshold read here; its sampleCount seeds reportSampleCount.
     */
    public final RenderReportSetting setting;
    public final CopyOnWriteArrayList<JankListener> listeners;
    public final LiveStreamCore liveStream;
    public final LruLongCache nodeCostRecorder;
    public final SafeHandlerThread reportThread;
    /**
     * Keeps at most 20 entries, evicting the least recently used.
     */
    public final LruCache<Long, Long> timestampCache;
    /**
     * Posted once, two seconds after the thread starts, and only when enable2sJankCallback is set.
     */
    public final ARunnableS105S0100000_20 jankCallback;

    // ================= Node Cost =================
    public long lastNodeTimestamp;
    public final PipelineCost preprocessingCost;
    public final PipelineCost preEffectCost;
    public final PipelineCost effectCost;
    public final PipelineCost bmfProcessCost;
    /**
     * Carries the same name string as bmfProcessCost, so only object identity tells the two apart.
     */
    public final PipelineCost secondBmfCost;
    /**
     * Six stages in processing order; postEffectCost has no field of its own and is reachable only
     * through this list.
     */
    public final ArrayList<PipelineCost> pipelineCosts;

    // 上一次检测卡顿的时间
    public long lastJankCheckTime;
    // 在指定时间内卡顿的次数
    public int jankCountInInterval;
    // 上一次帧的时间戳
    public long lastFrameTimestamp;

    // ================= Live Active Time =================
    public long lastIntervalTimestamp;
    // 直播活跃总时长
    public long totalActiveTime;
    /**
     * Counts the gaps added to totalActiveTime, one fewer than the calls to accumulateActiveTime.
     */
    public long activeIntervalCount;

    /**
     * Starts at setting.sampleCount and moves in steps of 10 in recordNodeCost; a decrease is
     * applied only when the result stays above zero.
     */
    public int reportSampleCount;//上报时的采样个数
    public long reportTimestamp;
    public boolean jankReported;

    public int normalJankCount;
    public int seriousJankCount;

    // ================ cache json ================
    public JSONArray pendingCostJson;
    public JSONArray pendingPipelineJson;
    public JSONArray pendingJankJson;
    public JSONArray pendingSummaryJson;


    public RenderCostManager(RenderReportSetting setting, LiveStreamCore liveStream) {
        this.setting = setting;
        this.liveStream = liveStream;
        this.reportSampleCount = setting.sampleCount;
        new JSONObject();
        this.pendingCostJson = new JSONArray();
        this.pendingPipelineJson = new JSONArray();
        this.pendingJankJson = new JSONArray();
        this.pendingSummaryJson = new JSONArray();
        reportThread = HandlerThreadFactory.create(19, "LiveCoreLogUploadThread");
        timestampCache = new LruCache<>(20);
        // -1 means no frame has been seen, so the first recordFrameInterval call only sets the
        // baseline.
        lastFrameTimestamp = -1;
        listeners = new CopyOnWriteArrayList<>();
        nodeCostRecorder = new LruLongCache();
        jankCallback = new ARunnableS105S0100000_20(this, 348);
        // If start or the delayed post throws, the exception is only logged and construction
        // continues.
        try {
            reportThread.start();
            if (setting.enable2sJankCallback) {
                reportThread.postDelayed(jankCallback, 2000L);
            }
        } catch (Exception e) {
            ViewUtils2.logException(e);
        }
        // With these -1 sentinels, the first node call computes no cost and the first active-time
        // call adds nothing.
        lastNodeTimestamp = -1L;
        lastIntervalTimestamp = -1L;
        preprocessingCost = new PipelineCost("preprocessing_process_time");
        preEffectCost = new PipelineCost("preEffect");
        effectCost = new PipelineCost("effect_process_time");
        bmfProcessCost = new PipelineCost("bmf_process_time");
        secondBmfCost = new PipelineCost("bmf_process_time");
        PipelineCost postEffectCost = new PipelineCost("postEffect");
        pipelineCosts = new ArrayList<>();
        lastJankCheckTime = -1;
        pipelineCosts.add(preprocessingCost);
        pipelineCosts.add(preEffectCost);
        pipelineCosts.add(effectCost);
        pipelineCosts.add(bmfProcessCost);
        pipelineCosts.add(secondBmfCost);
        pipelineCosts.add(postEffectCost);
    }

    /**
     * Integer mean of the effect stage's cost, truncated: totalCost 250 over count 3 gives 83. It
     * returns 0 while count is 0.
     */
    public final long calculateAverageEffectCost() {
        long totalEffectNodeCost = effectCost.totalCost;
        int effectNodeTotalCount = effectCost.count;
        long avgCost = 0;
        if (effectNodeTotalCount > 0) {
            avgCost = totalEffectNodeCost / effectNodeTotalCount;
        }
        return avgCost;
    }

    public final void accumulateActiveTime() {
        long currentTime = System.currentTimeMillis();
        // The first call only records the time; calls at 1000, 1600 and 2100 add 600 and 500,
        // giving totalActiveTime 1100 and activeIntervalCount 2.
        if (lastIntervalTimestamp != -1L) {
            long increase = currentTime - lastIntervalTimestamp;
            totalActiveTime += increase;
            activeIntervalCount++;
        }
        lastIntervalTimestamp = currentTime;
    }

    public final void recordFrameInterval(long frameIndex) {
        long currentTime = System.currentTimeMillis();
        if (lastFrameTimestamp == -1L) {
            lastFrameTimestamp = currentTime;
            return;
        }
        // The interval is computed here on the calling thread and boxed for the runnable: frames
        // at 1000 and 1033 post 33 together with frameIndex.
        final LongRef frameInterval = new LongRef();
        frameInterval.element = currentTime - lastFrameTimestamp;
        lastFrameTimestamp = currentTime;
        reportThread.post(
                new ARunnableS0S0200200_20(this, frameIndex, frameInterval, currentTime, 0));
    }

    /**
     * 记录单个节点的耗时，记录的是上个节点结束与当前节点的开始时间的差值
     */
    public final void recordNodeCost(PipelineCost nodeCost, RenderCostExtraParams extraParams) {
        // When disabled, it returns before touching lastNodeTimestamp or the jank window.
        if (!setting.enableNodeCostCalculate) {
            return;
        }
        long currentTime = System.currentTimeMillis();
        LongRef cost = new LongRef();
        // Node calls at 1000 and 1016 give a cost of 16. On the first call, while
        // lastNodeTimestamp is still -1, element is left unset.
        if (lastNodeTimestamp > 0) {
            cost.element = currentTime - lastNodeTimestamp;
        }
        reportThread.post(
                new ARunnableS3S0400100_20(extraParams, currentTime, nodeCost, cost, this, 1));
        // Updated after posting and before the jank check, so the next node measures from this
        // call even when the jank block returns early.
        lastNodeTimestamp = currentTime;
        if (setting.enableFrameJankReport) {
            // The first call with jank reporting on only opens the window.
            if (lastJankCheckTime == -1L) {
                lastJankCheckTime = currentTime;
                return;
            }
            boolean debug = setting.debug;
            // timerInterval is multiplied by 1000 to compare with milliseconds: with 5, the check
            // runs on the first call more than 5000 ms after the window opened.
            if (currentTime - lastJankCheckTime > setting.timerInterval * 1000) {
                // Above the maximum raises the count by 10, below the lower grade lowers it by 10,
                // and anything in between leaves it unchanged.
                if (jankCountInInterval > setting.maxTimeInTimerInterval) {
                    reportSampleCount += 10;
                    if (debug) {
                        AVLog.d("RenderCostManager",
                                LiveCoreLogger.release(LiveCoreLogger.build()
                                        .append("reportSampleCount += 10, reportSampleCount = ")
                                        .append(reportSampleCount)));
                    }
                } else if (jankCountInInterval < setting.lowerGradeTimeInTimerInterval) {
                    // 减小后仍大于0时才生效
                    int decreasedCount = reportSampleCount - 10;
                    // A count of 15 becomes 5, but a count of 10 stays 10 because 0 is rejected.
                    if (decreasedCount > 0) {
                        reportSampleCount = decreasedCount;
                    }
                    if (debug) {
                        AVLog.d("RenderCostManager",
                                LiveCoreLogger.release(LiveCoreLogger.build()
                                        .append("reportSampleCount -= 10, reportSampleCount = ")
                                        .append(reportSampleCount)));
                    }
                }
                // The window restarts and the jank count resets whichever branch ran.
                lastJankCheckTime = currentTime;
                jankCountInInterval = 0;
            }
        }
    }

}
