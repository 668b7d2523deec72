/*
 * Turns monitoring exceptions into "applog_exception" events sent through EventReporter.logEvent
 * as a category, metric and extra JSON. reportException drops four interruption types and expands
 * HighFrequency and LargeSize batches (a Map under "events") into one reportEntry call per entry
 * at or above an experiment threshold. Every other type is sent as a single event with count 0.
 * init reads AppLogMonitorExperiment to build or null out MonitorState's frequency and size
 * windows, then marks the state initialized with this singleton as its reporter. Online versus
 * offline is decided on each call from OfflineChecker.
 */
package app.ui;

import com.bytedance.ies.ugc.statisticlogger.experiment.AppLogMonitorExperiment;

import java.util.Map;
import java.util.Set;

import kotlin.text.a0;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * ExceptionReporter - 异常上报器核心实现
 * 负责异常事件的格式化与上报
 *
 * 主要方法 :
 *              单例实例
 *              格式化异常信息（类型、级别、错误信息、事件数据）
 *              调用 EventReporter 进行上报
 *              高频事件和大体积事件的批量上报
 *              区分不同异常类型，定制化上报内容
 */
public final class ExceptionReporter7 {
    /**
     * Shared instance; init stores it as MonitorState's reporter.
     */
    public final static ExceptionReporter7 instance = new ExceptionReporter7();
    /**
     * Exact errorMsg strings that make a CommonError report be dropped; this set does not filter
     * any other type.
     */
    public final static Set<String> ignoredMessages = ArrayUtils.asSet(new String[] {
        "api send log failed",
        "api send config failed",
        "high frequency events detected"
    });

    // 异常类型枚举转字符串
    public static String typeName(ExceptionType type) {
        // A null type returns the literal "null" here; switching on a null enum would otherwise
        // throw NullPointerException.
        if (type == null) return "null";
        switch (type) {
            case InterruptionInvalidDid:     return "InterruptionInvalidDid";
            case OutOfDataBoundary:   return "OutOfDataBoundary";
            case CacheOverflow:       return "CacheOverflow";
            case CommonError:         return "CommonError";
            case HighFrequency:       return "HighFrequency";
            case LargeSize:           return "LargeSize";
            // Constants without a case, such as InterruptionBlockList, fall back to
            // String.valueOf, which also gives the constant's name for this enum.
            default: return String.valueOf(type);
        }
    }

    /**
     * 核心上报方法：格式化异常信息并上报
     * 支持多种异常类型，区分线上/线下，带commit_id
     */
    public static final void reportException(ReportScene scene, ExceptionType type, ReportLevel level, String errorMsg, Map<String, ?> event) throws JSONException {
        // 拦截类异常不处理
        final ExceptionType iType = type;
        // These four interruption types return before any JSON is built; InterruptionInvalidDid is
        // not among them and falls through to the generic report.
        if (iType == ExceptionType.InterruptionBlockList ||
            iType == ExceptionType.InterruptionEventList ||
            iType == ExceptionType.InterruptionSampling ||
            iType == ExceptionType.InterruptionTouristMode
        ) { return; }

        // 高频事件特殊处理：批量上报高频事件Map
        if (
            type == ExceptionType.HighFrequency
        ) {
            // A null event, a missing "events" key or a non-Map value skips the loop, and the
            // return below still skips the generic path, so nothing is sent.
            Object events = (event != null) ? event.get("events") : null;
            if (events instanceof Map) {
                for (Map.Entry<?, ?> i : ((Map<?, ?>) events).entrySet()) {
                    // Values are cast to Number, matching the Integer counts FrequencyWindow puts
                    // in its payload; with a threshold of 5, a key counted 3 times is skipped and
                    // one counted 5 times is reported.
                    if (((Number) i.getValue()).intValue() < AppLogMonitorExperiment.INSTANCE.getValue().highFrequencyReportThreshold) continue; // 小于阈值不上报
                    if (!OfflineChecker.instance.isOffline()) {
                        OfflineChecker.instance.isRegressionTest();
                    }
                    // The windows build keys as category + ":" + tag. The key is passed to
                    // a0.LJJLI with a ":" separator array. Index 1 of the result becomes the event
                    // and index 0 below becomes the log type, and each falls back to the whole key
                    // when getItem returns null.
                    String entryEvent = (String) ListUtils17.getItem(1, a0.LJJLI((CharSequence) i.getKey(), new String[] { ":" }, 0, 6));
                    if (entryEvent == null) {
                        entryEvent = (String) i.getKey();
                    }
                    String logType = (String) ListUtils17.getItem(0, a0.LJJLI((CharSequence) i.getKey(), new String[] { ":" }, 0, 6));
                    if (logType == null) {
                        logType = (String) i.getKey();
                    }
                    // The size argument is 0 because frequency batches carry only counts.
                    reportEntry(entryEvent, logType, ((Number) i.getValue()).intValue(), 0L, scene, type, level, errorMsg);
                }
            }
            return;
        }

        // 大体积事件特殊处理：批量上报大体积事件Map
        if (
            type == ExceptionType.LargeSize
        ) {
            Object events = (event != null) ? event.get("events") : null;
            if (events instanceof Map) {
                for (Map.Entry<?, ?> i : ((Map<?, ?>) events).entrySet()) {
                    // Values must be LargeSizeItem, which SizeWindow supplies; the filter compares
                    // the key's accumulated size, not its count, with bigEventReportThreshold.
                    LargeSizeItem value = (LargeSizeItem) i.getValue();
                    if (value.size < AppLogMonitorExperiment.INSTANCE.getValue().bigEventReportThreshold) continue; // 小于阈值不上报
                    String entryEvent = (String) ListUtils17.getItem(1, a0.LJJLI((CharSequence) i.getKey(), new String[] { ":" }, 0, 6));
                    if (entryEvent == null) {
                        entryEvent = (String) i.getKey();
                    }
                    String logType = (String) ListUtils17.getItem(0, a0.LJJLI((CharSequence) i.getKey(), new String[] { ":" }, 0, 6));
                    if (logType == null) {
                        logType = (String) i.getKey();
                    }
                    // Both the key's accumulated count and its size go into the metric JSON.
                    reportEntry(entryEvent, logType, value.count, value.size, scene, type, level, errorMsg);
                }
            }
            return;
        }

        // 解析事件名（不同类型取法不同）
        String eventName = (type == ExceptionType.OutOfDataBoundary) ? String.valueOf(event != null ? event.get("tag") : null) : null;
        // 常见API异常忽略指定消息
        if (type == ExceptionType.CommonError && ListUtils17.contains(ignoredMessages, errorMsg)) return;

        // 判断是否线下或回归测试模式
        boolean isRegressionTest = OfflineChecker.instance.isOffline() || OfflineChecker.instance.isRegressionTest();

        // 构造主上报JSON
        JSONObject category = new JSONObject();
        // online is false when either OfflineChecker check is true.
        category.put("online", !isRegressionTest);
        // With a null scene or level, put receives null and org.json leaves the key out instead of
        // storing JSON null.
        category.put("scene", scene != null ? scene.name() : null);
        category.put("type", typeName(type));
        category.put("level", level != null ? level.name() : null);
        category.put("errorMsg", errorMsg);
        // Only OutOfDataBoundary sets event, from its "tag" value, and String.valueOf turns a
        // missing tag into the string "null". Other types pass null here, so the key is omitted.
        category.put("event", eventName);

        // 构造数值字段
        JSONObject metric = new JSONObject();
        // Generic reports carry no aggregate, so count is fixed at 0, unlike in reportEntry.
        metric.put("count", 0);

        // 构造extra字段，包含commit_id
        JSONObject extra = new JSONObject();
        // commit_id is attached only when there is event data; with a null event, extra ends up
        // with neither key.
        if (event != null) {
            extra.put("commit_id", OfflineChecker.instance.getCommitId());
        }
        extra.put("extra", event);

        // 实际上报
        EventReporter.logEvent("applog_exception", category, metric, extra);
    }

    // 高频事件和大体积事件的单条上报
    public static void reportEntry(String event, String logType, int count, long size, ReportScene scene, ExceptionType type, ReportLevel level, String errorMsg) throws JSONException {
        // Uses the same online rule as the generic path: offline or regression test gives
        // online=false.
        boolean isRegressionTest = OfflineChecker.instance.isOffline() || OfflineChecker.instance.isRegressionTest();
        JSONObject category = new JSONObject();
        category.put("online", !isRegressionTest);
        category.put("scene", scene != null ? scene.name() : null);
        category.put("type", typeName(type));
        // log_type carries the part taken from index 0 of the key, a field the generic path does
        // not send.
        category.put("log_type", logType);
        category.put("level", level != null ? level.name() : null);
        category.put("errorMsg", errorMsg);
        category.put("event", event);
        JSONObject metric = new JSONObject();
        metric.put("count", count);
        metric.put("size", size);
        JSONObject extra = new JSONObject();
        JSONObject extraData = new JSONObject();
        // commit_id is always sent here, nested as extra.extra.commit_id, because the raw event
        // map is not forwarded.
        extraData.put("commit_id", OfflineChecker.instance.getCommitId());
        extra.put("extra", extraData);
        EventReporter.logEvent("applog_exception", category, metric, extra);
    }

    /**
     * Each window is created only when both its period and threshold are above zero, and otherwise
     * its field is set to null. For example, a highFrequencyPeroid of 0 turns frequency detection
     * off even with a threshold of 100.
     */
    public static void init() {
        MonitorState state = MonitorState.instance;
        final AppLogMonitorExperiment experiment = AppLogMonitorExperiment.INSTANCE;
        long highFrequencyPeroid = experiment.getValue().highFrequencyPeroid;
        long highFrequencyThreshold = experiment.getValue().highFrequencyThreshold;
        if (highFrequencyPeroid > 0 && highFrequencyThreshold > 0) {
            state.frequencyWindow = new FrequencyWindow(highFrequencyPeroid, highFrequencyThreshold, new FrequencyReportSink());
        } else {
            state.frequencyWindow = null;
        }
        long bigEventPeroid = experiment.getValue().bigEventPeroid;
        long bigEventThreshold = experiment.getValue().bigEventThreshold;
        if (bigEventPeroid > 0 && bigEventThreshold > 0) {
            state.sizeWindow = new SizeWindow(bigEventPeroid, bigEventThreshold, new SizeReportSink());
        } else {
            state.sizeWindow = null;
        }
        // initialized and reporter are set only after both window fields hold their final values.
        state.initialized = true;
        state.reporter = instance;
    }
}
