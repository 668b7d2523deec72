/*
 * Runnable that builds and sends one performance SLA report for a finished trace node. It can be
 * posted to another thread, because it captures everything the report needs at construction. run
 * collects the names of the node's direct children whose last threshold status was EXCEEDED or
 * DROPPED. It then builds a "perf_sla" JSON object and reports it as a "pumbaa_performance" event.
 * The same JSON is logged at debug level. The work is wrapped in a trace section, and any
 * throwable is caught so the section is always ended.
 */
package app.ui;

import android.util.Log;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public final class PerfSlaReporter implements Runnable {
    public final ExecuteStatus status;
    public final String apiId;
    public final TrackItem2 node;
    public final String processType;
    public final float sampleRate;
    public final long threshold;
    public final String tag;

    /**
     * Arguments arrive in a different order than the fields: sample rate, threshold, node, status,
     * process type, api id, tag.
     */
    public PerfSlaReporter(float f, long j, TrackItem2 trackItem2, ExecuteStatus executeStatus, String str, String str2, String str3) {
        this.node = trackItem2;
        this.processType = str;
        this.status = executeStatus;
        this.apiId = str2;
        this.sampleRate = f;
        this.threshold = j;
        this.tag = str3;
    }

    @Override
    public final void run() {
        TrackItem2 trackItem2 = this.node;
        String str = this.processType;
        ExecuteStatus executeStatus = this.status;
        String str2 = this.apiId;
        float f = this.sampleRate;
        long j = this.threshold;
        String str3 = this.tag;
        TraceSection.begin("PerfSlaReporter@7031.report$1L");
        Object result;
        try {
            // Only TraceSpan nodes have children; for any other node both lists stay null and the
            // report carries no lists.
            List<TrackItem2> children = trackItem2 instanceof TraceSpan ? ((TraceSpan) trackItem2).children : null;
            ArrayList<String> exceedList = null;
            ArrayList<String> droppedList = null;
            if (children != null) {
                ArrayList<TrackItem2> exceededListOrig = new ArrayList<>();
                for (TrackItem2 element : children) {
                    // Children are compared to the status one at a time. For children A
                    // (EXCEEDED), B (DROPPED) and C (SUCCESS), exceeded_list is ["A"] and
                    // dropped_list is ["B"], and C appears in neither.
                    if (element.getLastThreshold() == ExecuteStatus.EXCEEDED) {
                        exceededListOrig.add(element);
                    }
                }
                // The list capacity is a hint from CollectionUtils.sizeOrDefault, applied to the
                // filtered list with 10 as the fallback.
                exceedList = new ArrayList<>(CollectionUtils.sizeOrDefault(exceededListOrig, 10));
                for (TrackItem2 item : exceededListOrig) {
                    exceedList.add(item.getName());
                }
                ArrayList<TrackItem2> droppedListOrig = new ArrayList<>();
                for (TrackItem2 element2 : children) {
                    if (element2.getLastThreshold() == ExecuteStatus.DROPPED) {
                        droppedListOrig.add(element2);
                    }
                }
                droppedList = new ArrayList<>(CollectionUtils.sizeOrDefault(droppedListOrig, 10));
                for (TrackItem2 item2 : droppedListOrig) {
                    droppedList.add(item2.getName());
                }
            }
            JSONObject json = new JSONObject();
            json.put("event_type", "perf_sla");
            json.put("process_type", str);
            // Enum toString gives the constant name, for example "EXCEEDED".
            json.put("status", executeStatus.toString());
            if (str2 != null) {
                json.put("api_id", str2);
            }
            json.put("sample_rate", Float.valueOf(f));
            json.put("threshold", j);
            json.put("tag", str3);
            // Empty lists are left out, so the report has an "exceeded_list" or "dropped_list" key
            // only when at least one child matched.
            if (exceedList != null && !exceedList.isEmpty()) {
                json.put("exceeded_list", new JSONArray(exceedList));
            }
            if (droppedList != null && !droppedList.isEmpty()) {
                json.put("dropped_list", new JSONArray(droppedList));
            }
            ManageEventsWorkerAdapter.reportEvent("pumbaa_performance", json, null, null);
            result = Log.d("PumbaaPerf_SLA", "PerfSlaReporter report >> " + json);
            Result.constructor_impl(result);
        } catch (Throwable th) {
            result = new ResultFailure(th);
            Result.constructor_impl(result);
        }
        // The failure is read but not acted on; an error while building or sending the report is
        // dropped.
        Result.exceptionOrNull_impl(result);
        TraceSection.end("PerfSlaReporter@7031.report$1L");
    }
}
