/*
 * Timing span that, once stopped, can schedule a delayed real-time report, plus static helpers
 * that turn a span and its children into JSON. buildJson emits the span's totals, one step per
 * child, a step for time not covered by children, and lists of children whose last threshold was
 * EXCEEDED or DROPPED. prepareRealTimeData stops the span, fills common metric and category
 * fields, and schedules the report task on the tracking executor after delaySeconds.
 */
package app.ui;

import Y.ARunnableS26S0400000_20;

import com.bytedance.pumbaa.base2.performance.PumbaaPerformanceTrackManager;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class RealTimeTrack extends TraceSpan {
    public final long delaySeconds;
    public final String category;
    public boolean skipRealTime;
    public Map<String, String> tags;

    public RealTimeTrack(String name, String category, int flags) {
        super(name, 0, false);
        // Flag bit 2 drops the category; e.g. flags 3 gives a null category, while flags 1 keeps
        // it.
        this.category = (flags & 2) != 0 ? null : category;
        // Reports are scheduled this many seconds after prepareRealTimeData.
        delaySeconds = 5L;
    }

    public static JSONObject buildJson(PerfSpan record) throws JSONException {
        TimeStamp recorder = record.getTimeStamp();
        JSONArray stepList = new JSONArray();

        List<PerfSpan> children = null;
        TraceSpan traceSpan = record instanceof TraceSpan ? (TraceSpan) record : null;
        if (traceSpan != null) {
            children = traceSpan.children;
        }

        JSONArray exceededList = new JSONArray();
        JSONArray droppedList = new JSONArray();

        // Only TraceSpan records with at least one child get steps; any other record yields a node
        // without step_list.
        if (children != null && !children.isEmpty()) {
            for (PerfSpan sub : children) {
                String name = sub.getName();
                TimeStamp subTime = sub.getTimeStamp();
                String subStatus = sub.getStatus();
                PerfStatus subExecute = sub.getLastThreshold();
                stepList.put(buildStepJson(name, subTime.wall, subTime.cpu, subStatus, subExecute));
                if (sub.getLastThreshold() == PerfStatus.EXCEEDED) {
                    exceededList.put(sub.getName());
                } else if (sub.getLastThreshold() == PerfStatus.DROPPED) {
                    droppedList.put(sub.getName());
                }
            }
            // Time of the node not covered by any of its steps
            long unmeasuredWall = recorder.wall;
            long unmeasuredCpu = recorder.cpu;
            for (PerfSpan sub : children) {
                unmeasuredWall -= sub.getTimeStamp().wall;
                unmeasuredCpu -= sub.getTimeStamp().cpu;
            }
            // This step passes null for status and execute_status, and org.json removes a key put
            // with null, so the step carries neither.
            stepList.put(buildStepJson("unmeasured_cost", unmeasuredWall, unmeasuredCpu, null, null));
        }
        return buildNodeJson(record.getName(), recorder.wall, recorder.cpu, record.getStatus(),
                record.getLastThreshold(), stepList, exceededList, droppedList);
    }

    public static JSONObject buildNodeJson(String name, long wall, long cpu, String status, PerfStatus executeStatus, JSONArray stepList, JSONArray exceededList, JSONArray droppedList) throws JSONException {
        // Costs are divided by 1000 with truncation, e.g. 2500 gives 2; useCpuTime decides whether
        // total_cost follows CPU or wall time, while total_cpu_cost is always CPU-based.
        long cost = PumbaaPerformanceTrackManager.useCpuTime ? cpu / 1000 : wall / 1000;
        long costCpu = cpu / 1000;
        JSONObject data = new JSONObject();
        data.put("node_name", name);
        data.put("total_cost", cost);
        data.put("total_cpu_cost", costCpu);
        data.put("status", status);
        data.put("execute_status", executeStatus);
        // Null or empty arrays are left out of the node.
        if (exceededList != null && exceededList.length() > 0) {
            data.put("exceeded_list", exceededList);
        }
        if (droppedList != null && droppedList.length() > 0) {
            data.put("dropped_list", droppedList);
        }
        if (stepList != null && stepList.length() > 0) {
            data.put("step_list", stepList);
        }
        return data;
    }

    public static JSONObject buildStepJson(String name, long wall, long cpu, String status, PerfStatus executeStatus) throws JSONException {
        long cost = PumbaaPerformanceTrackManager.useCpuTime ? cpu / 1000 : wall / 1000;
        long costCpu = cpu / 1000;
        JSONObject step = new JSONObject();
        step.put("step_name", name);
        step.put("cost", cost);
        step.put("cpu_cost", costCpu);
        step.put("status", status);
        step.put("execute_status", executeStatus);
        return step;
    }

    public final void prepareRealTimeData() {
        // Stopping first fixes the span's times before any data is built, and it happens even when
        // real-time reporting is skipped.
        stop();
        if (skipRealTime) return;

        DeferredValue2 executor = PumbaaPerformanceTrackManager.executor;
        // This call sits outside the try, so a failure in it propagates to the caller instead of
        // being reported.
        executor.getValue();
        try {
            JSONObject metricResult = new JSONObject();
            JSONObject categoryResult = new JSONObject();
            JSONObject extraObj = new JSONObject();
            // The span's own name is passed as the name for the common fields.
            PumbaaPerformanceTrackManager.fillCommonFields(name, metricResult, categoryResult);
            ((ScheduledExecutorService) executor.getValue())
                    .schedule(new ARunnableS26S0400000_20(extraObj, this, metricResult, categoryResult, 19), delaySeconds,
                    TimeUnit.SECONDS);
        } catch (Throwable t) {
            PerfUtils.reportError("PerformanceTracker_prepareRealTimeData_error", t);
        }
    }
}
