/*
 * Coroutine body that turns one timing measurement into a search_nimble_perf analytics event. It
 * reads the layout name from the NimbleCostTrace, falling back to unknown, records the cost both
 * as total_time_cost and under a key named after the stage, and adds the stage name itself. It
 * then copies every extras entry into the same JSONObject and sends it with onEventV3 inside a
 * trace span.
 */
package app.ui;

import com.ss.android.common.lib.AppLogNewUtils;

import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import org.json.JSONObject;

import sio.BaseContinuation;

@CoroutineDebugMetadata(c = "com.ss.android.ugc.aweme.search.pages.result.nimble.mob.SearchNimbleCardMonitor$createNimbleCostTrace$1", f = "SearchNimbleCardMonitor.kt", l = {}, m = "invokeSuspend")
public final class NimbleCostTraceJob extends SuspendLambda implements Function2 {
    public final Map<String, Object> extras;
    public final NimbleCostTrace trace;
    // Milliseconds measured around the block in NimbleCostTrace.measureCost.
    public final long costMillis;
    public final String stage;

    @Override
    public final Object invokeSuspend(Object result) {
        try {
            TraceLogger.begin("SearchNimbleCardMonitor@adb3.createNimbleCostTrace$1");
            CoroutineSingletons.getCoroutineSuspended();
            ResultUtils.throwOnFailure(result);
            final JSONObject localJSONObject = new JSONObject();
            final NimbleCostTrace trace = this.trace;
            final long costMillis = this.costMillis;
            final String stage = this.stage;
            final Map<String, Object> extras = this.extras;
            final String layoutName = trace.layoutName;
            String reportedName;
            if (layoutName != null) {
                reportedName = layoutName;
            } else {
                reportedName = "unknown";
            }
            localJSONObject.put("layout_name", reportedName);
            localJSONObject.put("total_time_cost", costMillis);
            // The stage doubles as a key: stage view_created_cost with cost 42 gives
            // view_created_cost 42 beside total_time_cost 42 and stage view_created_cost.
            localJSONObject.put(stage, costMillis);
            localJSONObject.put("stage", stage);
            final Map<String, Object> map = extras;
            // A null map, as measureCost passes when flag bit 2 is set, adds nothing.
            if (map != null) {
                // Extras are put last, so an entry whose key matches layout_name, stage or any
                // other key above replaces that value.
                for (Map.Entry<String, Object> entry : map.entrySet()) {
                    localJSONObject.put(entry.getKey(), entry.getValue());
                }
            }
            AppLogNewUtils.onEventV3("search_nimble_perf", localJSONObject);
            final Unit unit = Unit.INSTANCE;
            TraceLogger.end("SearchNimbleCardMonitor@adb3.createNimbleCostTrace$1");
            return unit;
        } catch (Throwable thrown) {
            throw rethrowUnchecked(thrown);
        }
    }

    @Override
    public final Object invoke(final Object scope, final Object completion) {
        return ((BaseContinuation) (Object) create(scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    // The extras map is stored by reference, so changes made to it before the job runs show up in
    // the event.
    public NimbleCostTraceJob(final NimbleCostTrace trace, final long costMillis, final String stage, final Map<String, ? extends Object> extras, final Continuation<? super NimbleCostTraceJob> continuation) {
        super(2, (Continuation) continuation);
        this.trace = trace;
        this.costMillis = costMillis;
        this.stage = stage;
        this.extras = (Map<String, Object>) extras;
    }

    @Override
    public final Continuation<Unit> create(final Object value, final Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new NimbleCostTraceJob(this.trace, this.costMillis, this.stage, this.extras, (Continuation) continuation);
    }

    // Lets checked exceptions such as JSONException pass without being declared.
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
