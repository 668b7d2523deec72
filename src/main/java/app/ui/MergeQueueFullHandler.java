/*
 * Tags an entry's parameter map with merge_report_reason "exceed_queue_size" and sends it via
 * ReportSender2, doing both while holding the map's own lock.
 */
package app.ui;

import java.util.Map;

/**
 * 合并报告队列满后，需要将已合并的事件上报
 */
public final class MergeQueueFullHandler implements EntryHandler {
    @Override
    public void accept(Map.Entry entry) {
        entry.getKey();
        Map<String, ConfigValue4> params = (Map<String, ConfigValue4>) entry.getValue();
        synchronized (params) {
            params.put("merge_report_reason", new ParamValue(ParamType.String, "exceed_queue_size"));
            ReportSender2.send(params);
        }
    }
}
