/*
 * Times a keyboard opening against the trace in TriggerTraceManager.current. onPrepare and onStart
 * each record their delay from startTime once. onEnd, when the keyboard has become visible,
 * computes the animation and total costs, logs them and sends a search_trigger_keyboard_monitor
 * event. It then clears the shared trace so the next trigger starts fresh. Zero marks a cost as
 * not yet recorded.
 */
package app.ui;

import com.ss.android.common.lib.AppLogNewUtils;

import org.json.JSONObject;

public final class KeyboardTraceListener implements KeyboardEventListener {
    @Override
    public final void onEnd(KeyboardState state) {
        try {
            // A hiding keyboard ends here and leaves the trace in place for a later visible end.
            if (!state.visible) {
                return;
            }
            TriggerTrace trace = TriggerTraceManager.current;
            if (trace == null) {
                return;
            }
            // startTime zero means the trace was never started, so nothing is measured or
            // reported.
            if (trace.startTime == 0) {
                return;
            }
            // animDuration is measured only when onStart set animStartTime. If it was never set,
            // the field keeps its current value for the report.
            if (trace.animStartTime != 0) {
                long currentTimeMillis = System.currentTimeMillis();
                TriggerTrace trace2 = TriggerTraceManager.current;
                trace.animDuration = currentTimeMillis - (trace2 != null ? trace2.animStartTime : 0L);
                StringBuilder builder = StringBuilderUtils.newBuilder().append("type:");
                TriggerTrace traceType = TriggerTraceManager.current;
                StringBuilder builder2 = builder.append(traceType != null ? traceType.type : null).append(" animDuration cost:");
                TriggerTrace traceCost = TriggerTraceManager.current;
                StringBuilderUtils.logBuilder(builder2.append(traceCost != null ? Long.valueOf(traceCost.animDuration) : null));
            }
            TriggerTrace trace3 = TriggerTraceManager.current;
            if (trace3 != null) {
                long currentTimeMillis2 = System.currentTimeMillis();
                TriggerTrace trace4 = TriggerTraceManager.current;
                // Worked example: startTime 1000, onPrepare at 1040, onStart at 1100 and onEnd at
                // 1350 give prepareCost 40, startCost 100, animDuration 250 and totalCost 350.
                trace3.totalCost = currentTimeMillis2 - (trace4 != null ? trace4.startTime : 0L);
            }
            StringBuilder builder3 = StringBuilderUtils.newBuilder().append("type:");
            TriggerTrace totalType = TriggerTraceManager.current;
            StringBuilder builder4 = builder3.append(totalType != null ? totalType.type : null).append(" cost:");
            TriggerTrace totalCost = TriggerTraceManager.current;
            StringBuilderUtils.logBuilder(builder4.append(totalCost != null ? Long.valueOf(totalCost.totalCost) : null));
            JSONObject jSONObject = new JSONObject();
            TriggerTrace trace5 = TriggerTraceManager.current;
            // Each field is read again from the shared trace; if current were null at this point
            // the value put would be null, and JSONObject.put with a null value removes that key.
            jSONObject.put("cost", trace5 == null ? null : Long.valueOf(trace5.totalCost));
            TriggerTrace trace6 = TriggerTraceManager.current;
            jSONObject.put("type", trace6 == null ? null : trace6.type);
            TriggerTrace trace7 = TriggerTraceManager.current;
            jSONObject.put("open_cost", trace7 == null ? null : Long.valueOf(trace7.openCost));
            TriggerTrace trace8 = TriggerTraceManager.current;
            jSONObject.put("prepare_cost", trace8 == null ? null : Long.valueOf(trace8.prepareCost));
            TriggerTrace trace9 = TriggerTraceManager.current;
            jSONObject.put("start_cost", trace9 == null ? null : Long.valueOf(trace9.startCost));
            TriggerTrace trace10 = TriggerTraceManager.current;
            jSONObject.put("anim_duration", trace10 != null ? Long.valueOf(trace10.animDuration) : null);
            // version is a fixed 2 in every event, and blankpage_id falls back to an empty string
            // when no page id is held.
            jSONObject.put("version", 2);
            String pageId = BlankPageHolder.pageId;
            if (pageId == null) {
                pageId = "";
            }
            jSONObject.put("blankpage_id", pageId);
            AppLogNewUtils.onEventV3("search_trigger_keyboard_monitor", jSONObject);
            // Clearing the shared trace makes each trace produce at most one event. Later
            // callbacks return early until a new trace is set.
            TriggerTraceManager.current = null;
        } catch (Throwable th) {
            // JSONException from put is checked, so it is rethrown through sneakyThrow; this also
            // skips the reset above.
            throw sneakyThrow(th);
        }
    }

    @Override
    public final void onPrepare(KeyboardState state) {
        TriggerTrace trace = TriggerTraceManager.current;
        // No trace or an unstarted trace means this keyboard change was not triggered by a timed
        // action.
        if (trace == null || trace.startTime == 0) {
            return;
        }
        // Only the first prepare of a trace counts. A cost measured as exactly 0 ms looks unset,
        // so a later call may overwrite it.
        if (trace.prepareCost != 0) {
            return;
        }
        long currentTimeMillis = System.currentTimeMillis();
        TriggerTrace trace2 = TriggerTraceManager.current;
        trace.prepareCost = currentTimeMillis - (trace2 != null ? trace2.startTime : 0L);
        StringBuilder builder = StringBuilderUtils.newBuilder().append("type:");
        TriggerTrace trace3 = TriggerTraceManager.current;
        StringBuilder builder2 = builder.append(trace3 != null ? trace3.type : null).append(" onPrepare cost:");
        TriggerTrace trace4 = TriggerTraceManager.current;
        StringBuilderUtils.logBuilder(builder2.append(trace4 != null ? Long.valueOf(trace4.prepareCost) : null));
    }

    @Override
    public final void onProgress(float progress) {
    }

    @Override
    public final void onStart(KeyboardState state) {
        TriggerTrace trace = TriggerTraceManager.current;
        if (trace == null || trace.startTime == 0) {
            return;
        }
        if (trace.startCost != 0) {
            return;
        }
        // animStartTime is taken here so onEnd can derive animDuration. It is set only on the
        // first start, guarded by startCost, as with prepareCost.
        trace.animStartTime = System.currentTimeMillis();
        TriggerTrace trace2 = TriggerTraceManager.current;
        if (trace2 != null) {
            long currentTimeMillis = System.currentTimeMillis();
            TriggerTrace trace3 = TriggerTraceManager.current;
            trace2.startCost = currentTimeMillis - (trace3 != null ? trace3.startTime : 0L);
        }
        StringBuilder builder = StringBuilderUtils.newBuilder().append("type:");
        TriggerTrace trace4 = TriggerTraceManager.current;
        StringBuilder builder2 = builder.append(trace4 != null ? trace4.type : null).append(" onStart cost:");
        TriggerTrace trace5 = TriggerTraceManager.current;
        StringBuilderUtils.logBuilder(builder2.append(trace5 != null ? Long.valueOf(trace5.startCost) : null));
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
