/*
 * Summarizes render records into an ordered map holding the render count, the first reason and the
 * failure reason, and turns any exception into a null result.
 */
package app.ui;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

public final class RenderStatsBuilder {

    // Returns null when collecting the stats fails.
    public final static Map<String, Object> buildRenderStats(RenderRecordSource renderRecordSource) {
        Object result;
        try {
            // LinkedHashMap keeps the keys in insertion order: render_times, render_reason,
            // render_fail_reason.
            LinkedHashMap<String, Object> map = new LinkedHashMap<>();
            result = map;
            ArrayList<RenderRecord> successRecords = new ArrayList<>();
            for (RenderRecord renderRecord : renderRecordSource.getRecords()) {
                // Counts records with any non-null success value; two records, one of them with
                // success null, give render_times 1.
                if (renderRecord.success != null) {
                    successRecords.add(renderRecord);
                }
            }
            map.put("render_times", Integer.valueOf(successRecords.size()));
            RenderRecord record = ListUtils17.firstOrNull(renderRecordSource.getRecords());
            // The reason of the first record, or null when there are no records or the first has
            // no reason.
            map.put("render_reason", (record == null || record.renderReason == null) ? null : record.renderReason.getValue());
            RenderRecord failRecord;
            // An empty list gives the fixed text no_render_record; otherwise the value is the
            // first record's failReason, which may be null.
            map.put("render_fail_reason", renderRecordSource.getRecords().isEmpty() ? "no_render_record" : (failRecord = ListUtils17.firstOrNull(renderRecordSource.getRecords())) != null ? failRecord.failReason : null);
            Result2.constructor_impl(result);
        } catch (Throwable th) {
            result = new ResultFailure(th);
            Result2.constructor_impl(result);
        }
        return (Map) (!Result2.isFailure_impl(result) ? result : null);
    }
}
