/*
 * Records the start of named boot tasks and writes per-task cost fields into JSON. A lazily built
 * singleton holds two concurrent maps, a tracing flag and a single-thread executor. If the
 * pluggable performance experiment is present and enabled, recordStart writes uptime and thread
 * CPU time into StartTimeHolder's static maps; otherwise it writes to this instance's maps. Each
 * path keeps only the first start of a task name. appendTaskCost needs no instance.
 */
package app.ui;

import android.os.SystemClock;

import com.ss.android.ugc.aweme.experiment.ColdBootAppLogReportConfig;
import com.ss.android.ugc.aweme.framework.services.PluggableExtentionKt;
import com.ss.android.ugc.aweme.performanceopt.api.IPerformanceExperimentApi;

import java.util.Map;
import java.util.Objects;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;

import kotlin.text.Regex;

import org.json.JSONObject;

public final class ColdBootLogger {

    /**
     * Resolved once when the class loads; if it is null, recordStart always uses the instance
     * maps.
     */
    public static final IPerformanceExperimentApi performanceApi = PluggableExtentionKt.pluggableSpi(IPerformanceExperimentApi.class);

    public final boolean reportEnabled;
    /** 上报的数据：[时间计算间隔] */
    public final Map<String, Long> coordinateTimes;

    public boolean cpuTracing;
    /** 上报的数据：[CPU 耗时] ：[UI耗时] */
    public final Map<String, TimeMark> cpuMarks;
    public final ExecutorService executor;

    /**
     * Volatile, so the double-checked locking in getInstance cannot hand out a partly constructed
     * logger.
     */
    public static volatile ColdBootLogger instance;

    public static ColdBootLogger getInstance() {
        if (instance == null) {
            synchronized (ColdBootLogger.class) {
                if (instance == null) {
                    instance = new ColdBootLogger();
                }
            }
        }
        return instance;
    }

    public ColdBootLogger() {
        this.coordinateTimes = new ConcurrentHashMap<>();
        this.cpuMarks = new ConcurrentHashMap<>();
        this.cpuTracing = false;
        // Read only here, so later changes to the config flag do not affect a logger that already
        // exists.
        this.reportEnabled = BootFinishTaskConfig.reportBootfinishTaskEnabled;

        var executorBuilder = TaskFactory.create(PoolType.FIXED);
        executorBuilder.coreSize = 1;
        executorBuilder.threadBaseName = "ColdBootBootFinishLogger";
        this.executor = ExecutorHolder.create(executorBuilder.build());
    }

    /**
     * Synchronized so the containsKey check and the puts after it cannot interleave between two
     * calls for the same task.
     */
    public final synchronized void recordStart(String taskName) {
        if (performanceApi != null && performanceApi.isEnabled()) {
            if (reportEnabled || cpuTracing) {
                ConcurrentHashMap<String, Long> startTimes = StartTimeHolder.startTimes;
                // The first start wins: a repeat call for the same task leaves both stored times
                // unchanged.
                if (!startTimes.containsKey(taskName)) {
                    startTimes.put(taskName, SystemClock.uptimeMillis());
                    StartTimeHolder.threadTimes.put(taskName, SystemClock.currentThreadTimeMillis());
                }
            }
        } else {
            String startMark;
            if (reportEnabled && !coordinateTimes.containsKey(taskName)) {
                coordinateTimes.put(taskName, SystemClock.uptimeMillis());
                startMark = StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("coordinate:").append(taskName));
                // Offset from app start, kept under its own key: with AppStartTime.startTime at
                // 1000 and uptime at 1450, coordinate:Task maps to 450.
                coordinateTimes.put(startMark, SystemClock.uptimeMillis() - AppStartTime.startTime);
            }
            if (cpuTracing && !cpuMarks.containsKey(taskName)) {
                cpuMarks.put(taskName, new TimeMark(SystemClock.uptimeMillis(), -1L, ApiProxies.currentThread().getName()));
                String tmpTaskName = StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("(cpu)").append(taskName));
                // The (cpu)-prefixed entry holds thread CPU time instead of uptime; both marks
                // carry the name of the recording thread.
                cpuMarks.put(tmpTaskName, new TimeMark(SystemClock.currentThreadTimeMillis(), -1L, ApiProxies.currentThread().getName()));
            }
        }
    }

    public static void appendTaskCost(JSONObject jsonData, ColdBootAppLogReportConfig coldBootAppLogReportConfig, String taskName, double cost, double startTime) {
        // A null or disabled config leaves the JSON untouched.
        if (coldBootAppLogReportConfig == null || !coldBootAppLogReportConfig.enable) {
            return;
        }
        for (Object task : coldBootAppLogReportConfig.bootFinishTaskList) {
            // Objects.equals tolerates null list entries; a name listed twice writes the same keys
            // again.
            if (Objects.equals(task, taskName)) {
                try {
                    // Removes each character that is not a letter, digit or underscore, so task
                    // Feed.Init#1 produces keys FeedInit1_cost and FeedInit1_start_time.
                    Regex regex = new Regex("[^a-zA-Z0-9_]");
                    String taskNameSplit = regex.replace(taskName, "");
                    jsonData.put(StringBuilderUtils.build(StringBuilderUtils.newBuilder().append(taskNameSplit).append("_cost")), cost);
                    jsonData.put(StringBuilderUtils.build(StringBuilderUtils.newBuilder().append(taskNameSplit).append("_start_time")), startTime);
                } catch (Throwable th) {
                }
            }
        }
    }
}
