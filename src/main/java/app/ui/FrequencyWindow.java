/*
 * Sliding time window that counts events per "category:tag" key. Once more than threshold events
 * remain inside the period, it hands the counts to MonitorState.report as a HighFrequency Fatal
 * report and empties itself. record appends, counts, evicts expired entries and then checks the
 * size. The queue and the map change together, so each key's count equals its number of queued
 * records.
 */
package app.ui;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.Map;

/**
 * 高频检测窗口
 * 记录最近一段时间内的事件频率，超过阈值时触发上报
 */
public final class FrequencyWindow {
    // 检测周期
    public final long periodMillis;
    // 阈值（超过则上报）
    public final long threshold; // max allow in PERIOD
    // 事件记录队列（时间顺序）
    public final LinkedList<EventRecord4> records = new LinkedList<>();
    // 事件名到计数的映射
    public final Map<String, Integer> counts = new HashMap<>();
    // 上报实现
    public final FrequencySink sink;

    /**
     * Only a FrequencyReportSink is accepted, which lets flushReport cast sink back to that class.
     */
    public FrequencyWindow(long peroid, long threshold, FrequencyReportSink sink) {
        this.periodMillis = peroid;
        this.threshold = threshold;
        this.sink = sink;
    }

    // 记录事件（线程安全）
    public synchronized final void record(EventCategory category, String tag, long timeMillis) {
        // 1. 记录事件到队列
        final EventRecord4 record = new EventRecord4(category, tag, timeMillis);
        // Records are appended in call order; eviction stops at the first unexpired head, so it
        // relies on timestamps not decreasing.
        records.add(record);

        // 2. 更新计数
        final String key = StringBuilderPool.buildString(StringBuilderPool.newBuilder().append(category).append(":").append(tag));
        // The key joins category and tag with ":", the form ExceptionReporter7 later separates
        // into log type and event.
        final Integer count = counts.get(key);
        if (count == null) {
            counts.put(key, 1);
        } else {
            counts.put(key, count + 1);
        }

        // 3. 清理过期数据
        evictBefore(timeMillis);

        // 4. 超过阈值则上报
        if (records.size() > threshold) {
            // The check counts all records in the window across every key, after eviction. With
            // threshold 3 and period 1000, events at 0, 100, 200 and 300 leave 4 records and
            // trigger a flush.
            flushReport();
        }
    }

    // 清理早于 now - periodMillis 的事件
    public final void evictBefore(long now) {
        // When called from record this runs under its lock. With a non-negative period, the event
        // just added is never older than now - periodMillis, so it is not evicted.
        while (!records.isEmpty()) {
            final EventRecord4 first = records.getFirst();
            // The strict comparison keeps an event exactly periodMillis old: with now 1000 and
            // period 1000, time 0 stays and time -1 is removed.
            if (first.time < (now - periodMillis)) {
                records.removeFirst();
                // 同步更新计数
                final String key = StringBuilderPool.buildString(StringBuilderPool.newBuilder().append(first.category).append(":").append(first.name));
                final Integer count = counts.get(key);
                if (count != null) {
                    // Decrementing or removing keeps zero counts out of the map; a missing count
                    // skips the update.
                    if (count > 1) {
                        counts.put(key, count - 1);
                    } else {
                        counts.remove(key);
                    }
                }
            } else {
                break;
            }
        }
    }

    // 上报当前高频数据并重置窗口
    public final void flushReport() {
        // Copying before clear keeps the reported map intact, and the emptied window does not
        // report the same events again.
        final Map<String, Integer> report = new HashMap<>(counts);
        // 重置计数和记录
        counts.clear();
        records.clear();
        // 通过sink上报
        if (sink != null) {
            // The cast holds because the constructor accepts only FrequencyReportSink; a null sink
            // still resets the window but reports nothing.
            FrequencyReportSink reportSink = (FrequencyReportSink) sink;
            HashMap<String, Object> payload = new HashMap<>();
            // "events" is the key that ExceptionReporter7.reportException reads for HighFrequency
            // batches.
            payload.put("events", report);
            reportSink.state.report(ReportScene.DataCollection, ExceptionType.HighFrequency, ReportLevel.Fatal, "high frequency events detected", payload);
        }
    }
}
