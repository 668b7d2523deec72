/*
 * Runs one of seven background jobs through a single Runnable, chosen by taskType. The fields tag,
 * arg1 and arg2 mean something different for each type: combiner result handling, preference
 * replacement, CPU and memory reporting, experiment cache writes, ending a message monitor, a
 * thread-boost timeout, or attribution diagnosis. Most entry points wrap their work in TraceLogger
 * begin/end and rethrow only throwables that ExceptionFilter does not mark as ignorable.
 * endMonitor has no trace markers, and onMetricAll and scheduleTimeoutTask do no filtering. Each
 * constructor fills the field layout its type expects.
 */
package Y;

import app.ui.AttributionBatcher;
import app.ui.AttributionSession;
import app.ui.CombineReporter;
import app.ui.CombineRequest;
import app.ui.CpuMonitor2;
import app.ui.ExceptionFilter;
import app.ui.ExperimentCache;
import app.ui.ExperimentValue;
import app.ui.ItemBuilder;
import app.ui.MessageMonitor;
import app.ui.MonitorCacheRegistry;
import app.ui.PercentRounder;
import app.ui.PreferenceProvider;
import app.ui.RequestCombiner;
import app.ui.SampleType;
import app.ui.StackCollector;
import app.ui.ThreadBoostController;
import app.ui.TraceLogger;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Debug;

import com.bytedance.otis.perf.monitor.message.MessageMonitorManager;
import com.ss.android.common.lib.AppLogNewUtils;
import com.ss.android.ugc.aweme.request_combine.BaseCombineMode;

import java.util.ArrayList;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import kotlin.jvm.functions.Function0;

import org.json.JSONObject;

public class ARunnableS7S1200000_4 implements Runnable {
    public String tag;

    public Object arg1;

    public Object arg2;

    public final int taskType;

    /**
     * Does nothing when the combiner is blocked under BLOCKED_FLAG or its mode has HTTP code 509.
     * Otherwise it retries the request if the combiner has a retry, or submits it if not, and then
     * reports tag with the mode's HTTP code.
     */
    public final void handleCombineResult() {
        if (!((RequestCombiner) this.arg1).isBlocked(CombineReporter.BLOCKED_FLAG)) {
            BaseCombineMode mode = ((RequestCombiner) this.arg1).getMode();
            // A null mode counts as "not 509" and goes ahead. For example, httpCode 200 leads to a
            // retry or submit plus a report, while 509 skips all three.
            if (mode == null || mode.httpCode != 509) {
                if (((RequestCombiner) this.arg1).hasRetry()) {
                    RequestCombiner combiner = (RequestCombiner) this.arg1;
                    CombineRequest request = (CombineRequest) this.arg2;
                    BaseCombineMode retryMode = combiner.getMode();
                    // The retry receives the mode's HTTP code boxed, or null when there is no
                    // mode.
                    combiner.retry(request, retryMode != null ? Integer.valueOf(retryMode.httpCode) : null);
                } else {
                    ((RequestCombiner) this.arg1).submit((CombineRequest) this.arg2);
                }
                CombineReporter reporter = CombineReporter.instance;
                String tag = this.tag;
                // The mode is read again after the retry or submit rather than reusing the one
                // checked above, so the report carries whatever mode the combiner holds at this
                // point.
                BaseCombineMode reportMode = ((RequestCombiner) this.arg1).getMode();
                Integer httpCode = reportMode != null ? Integer.valueOf(reportMode.httpCode) : null;
                // Calling getClass only forces a null check on the shared instance; the report
                // itself is a static call.
                reporter.getClass();
                CombineReporter.report(tag, httpCode);
            }
        }
    }

    /**
     * Clears the preferences file named by tag and then writes each entry of arg2 as a string. The
     * clear is applied on its own, before the puts are applied in a second call on the same
     * editor. An empty map leaves the file empty, and a value that is not a String fails its cast.
     */
    public final void replacePreferences() {
        SharedPreferences.Editor editor = PreferenceProvider.getPreferences((Context) this.arg1, this.tag).edit();
        editor.clear().apply();
        for (String key : (Set<String>) ((Map) this.arg2).keySet()) {
            editor.putString(key, (String) ((Map) this.arg2).get(key));
        }
        editor.apply();
    }

    @Override
    public final void run() {
        // A taskType outside 0 to 6 makes run return without doing anything.
        switch (this.taskType) {
            case 0:
                ARunnableS7S1200000_4.endMonitor(this);
                return;
            case 1:
                ARunnableS7S1200000_4.onCombineSuccess(this);
                return;
            case 2:
                ARunnableS7S1200000_4.collect(this);
                return;
            case 3:
                ARunnableS7S1200000_4.replaceAllString(this);
                return;
            case 4:
                ARunnableS7S1200000_4.getValue(this);
                return;
            case 5:
                ARunnableS7S1200000_4.scheduleTimeoutTask(this);
                return;
            case 6:
                ARunnableS7S1200000_4.onMetricAll(this);
                return;
        }
    }

    @Override
    public String toString() {
        return this.taskType + "_" + super.toString();
    }

    public static final void onCombineSuccess(ARunnableS7S1200000_4 task) {
        TraceLogger.begin("ColdLaunchRequestCombiner@5259.onCombineSuccess$2");
        try {
            task.handleCombineResult();
        } catch (Throwable e) {
            if (!ExceptionFilter.isIgnorable(e)) {
                throw e;
            }
        }
        TraceLogger.end("ColdLaunchRequestCombiner@5259.onCombineSuccess$2");
    }

    /**
     * Despite its trace label, this job writes: it stores arg1 as an ExperimentValue into arg2's
     * storage under tag, passing null as the third argument.
     */
    public static final void getValue(ARunnableS7S1200000_4 task) {
        TraceLogger.begin("ExperimentCache@e1ae.getValue$3");
        try {
            ((ExperimentCache) task.arg2).storage.put(task.tag, (ExperimentValue) task.arg1, null);
        } catch (Throwable e) {
            if (!ExceptionFilter.isIgnorable(e)) {
                throw e;
            }
        }
        TraceLogger.end("ExperimentCache@e1ae.getValue$3");
    }

    public static final void replaceAllString(ARunnableS7S1200000_4 task) {
        TraceLogger.begin("CacheRepository@34a7.replaceAllString$1");
        try {
            task.replacePreferences();
        } catch (Throwable e) {
            if (!ExceptionFilter.isIgnorable(e)) {
                throw e;
            }
        }
        TraceLogger.end("CacheRepository@34a7.replaceAllString$1");
    }

    public ARunnableS7S1200000_4(Object arg1, String tag, Object arg2, int taskType) {
        this.taskType = taskType;
        this.arg1 = arg1;
        this.tag = tag;
        this.arg2 = arg2;
    }

    public static final void endMonitor(ARunnableS7S1200000_4 task) {
        // Delegates directly, with no trace markers and no exception filtering.
        MessageMonitorManager._lambda$semisugar$endMonitor$lambda_2$0((MessageMonitor) task.arg1, task.tag, (Set) task.arg2);
    }

    public static final void onMetricAll(ARunnableS7S1200000_4 task) {
        TraceLogger.begin("BaseAttribution@cf9d.onMetricAll$1L");
        // When diagnosis is off, nothing is built or flushed. When it is on, items are built from
        // tag and the URL list, and the URL count is passed as the batch size. The session tag is
        // used as the label unless a stack collector is present to resolve it, and the session is
        // flushed only after the batch is enqueued.
        if (((AttributionSession) task.arg1).diagnosisEnabled) {
            String scene = task.tag;
            ArrayList<String> url = (ArrayList<String>) task.arg2;
            ArrayList list = ItemBuilder.build(scene, url);
            String label = ((AttributionSession) task.arg1).tag;
            StackCollector cachOptionList = ((AttributionSession) task.arg1).stackCollector;
            if (cachOptionList != null) {
                label = cachOptionList.resolve(label);
            }
            AttributionBatcher.enqueue(list, url.size(), label, SampleType.Custom, false);
            ((AttributionSession) task.arg1).flushDiagnosis();
        }
        TraceLogger.end("BaseAttribution@cf9d.onMetricAll$1L");
    }

    public static final void collect(ARunnableS7S1200000_4 task) {
        TraceLogger.begin("TakoResourcePerformanceMonitor@8f4a.collect$1");
        try {
            task.collectPerformance();
        } catch (Throwable e) {
            if (!ExceptionFilter.isIgnorable(e)) {
                throw e;
            }
        }
        TraceLogger.end("TakoResourcePerformanceMonitor@8f4a.collect$1");
    }

    /**
     * Layout for onCombineSuccess: arg1 holds the combiner, arg2 the request, and tag the report
     * tag.
     */
    public ARunnableS7S1200000_4(RequestCombiner combiner, CombineRequest request, Context context, String tag, int taskType) {
        this.taskType = taskType;
        this.arg1 = combiner;
        this.arg2 = request;
        this.tag = tag;
    }

    /**
     * Layout for replaceAllString, which always targets the exposure cache preferences file.
     */
    public ARunnableS7S1200000_4(Context context, Map values, int taskType) {
        this.taskType = taskType;
        this.arg1 = context;
        this.tag = "SP_EXPERIMENT_EXPOSURE_CACHE";
        this.arg2 = values;
    }

    public final void collectPerformance() {
        try {
            JSONObject json = new JSONObject();
            // A pending CPU value for this scene is consumed by remove, so it is reported once;
            // the next run for the scene falls back to the scene's record.
            Double pendingUsage = MonitorCacheRegistry.pendingCpuUsage.remove(this.tag);
            double cpuUsage;
            if (pendingUsage != null) {
                cpuUsage = pendingUsage;
            } else {
                // Reuse the record kept for this scene, creating it on first use.
                ConcurrentHashMap records = MonitorCacheRegistry.records;
                String scene = this.tag;
                Object record = records.get(scene);
                if (record == null) {
                    record = new CpuMonitor2(false, null, false, 31);
                    // If another thread inserted a record first, putIfAbsent returns it and that
                    // record is used, so callers share one record per scene.
                    Object existing = records.putIfAbsent(scene, record);
                    if (existing != null) {
                        record = existing;
                    }
                }
                cpuUsage = PercentRounder.roundPercent(((CpuMonitor2) record).stats.usage);
            }
            // Zero or negative usage is left out of the event entirely rather than sent as 0.
            if (cpuUsage > 0.0) {
                json.put("cpu_usage", cpuUsage);
            }
            Debug.MemoryInfo memoryInfo = new Debug.MemoryInfo();
            Debug.getMemoryInfo(memoryInfo);
            json.put("total_pss", memoryInfo.getTotalPss());
            json.put("dalvik_pss", memoryInfo.dalvikPss);
            json.put("native_pss", memoryInfo.nativePss);
            json.put("scene", this.tag);
            // Entries from arg1 are taken only when their string value is non-empty. Entries from
            // arg2 are taken when their value is non-null. Since JSONObject.put replaces, a later
            // key can overwrite an earlier one, including the built-in fields such as scene.
            Map extras = (Map) this.arg1;
            if (extras != null) {
                for (Map.Entry entry : (Set<Map.Entry>) extras.entrySet()) {
                    String key = (String) entry.getKey();
                    String value = (String) entry.getValue();
                    if (value != null && value.length() != 0) {
                        json.put(key, value);
                    }
                }
            }
            if ((extras = (Map) this.arg2) != null) {
                for (Map.Entry entry : (Set<Map.Entry>) extras.entrySet()) {
                    String key = (String) entry.getKey();
                    Object value = entry.getValue();
                    if (value == null) continue;
                    json.put(key, value);
                }
            }
            AppLogNewUtils.onEventV3("tako_resource_performance_monitor", json);
        } catch (Throwable throwable) {
            // The rethrow helper lets a checked throwable leave this method unchanged, without
            // wrapping.
            throw rethrow(throwable);
        }
    }

    public static final void scheduleTimeoutTask(ARunnableS7S1200000_4 task) {
        // arg1 is the timeout action, arg2 the controller, and tag the key of its future.
        Function0 timeoutTask = (Function0) task.arg1;
        ThreadBoostController threadBoostController = (ThreadBoostController) task.arg2;
        String key = task.tag;
        TraceLogger.begin("ThreadBoostSchedulerImpl@28ba.scheduleTimeoutTask$1L");
        timeoutTask.invoke();
        // The future is removed only after invoke returns; if the action throws, the entry remains
        // in timeoutFutures and the end marker is skipped.
        threadBoostController.timeoutFutures.remove(key);
        TraceLogger.end("ThreadBoostSchedulerImpl@28ba.scheduleTimeoutTask$1L");
    }

    // Rethrows any throwable, checked ones included, without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased, so nothing is checked at runtime. The declared RuntimeException
        // return exists only so callers can write "throw rethrow(...)".
        throw (T) thrown;
    }
}
