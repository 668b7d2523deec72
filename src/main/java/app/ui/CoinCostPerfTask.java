/*
 * Reports a search coin cost measurement as the search_coin_cost_perf_rd event, run as a
 * two-argument suspend body. The launcher's instance holds cost and scene. create copies both into
 * a fresh task bound to the given continuation, and invoke does that and then runs invokeSuspend
 * with Unit. invokeSuspend packs the pair into event params inside a trace section.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import sio.SuspendBody;

@CoroutineDebugInfo(c = "com.ss.android.ugc.aweme.search.cointask.manualsearch.utils.CoinPerfMobUtils$postCostTime$1", f = "CoinPerfMobUtils.kt", l = {}, m = "invokeSuspend")
public final class CoinCostPerfTask extends SuspendTask implements Function2 {
    public final long cost;
    public final String scene;

    @Override
    public final TaskContinuation<Unit> create(Object value, TaskContinuation<?> continuation) {
        // Only the captured cost and scene are carried into the new instance, so each run logs the
        // values given to the constructor.
        return (TaskContinuation<Unit>) (TaskContinuation) new CoinCostPerfTask(this.cost, this.scene, (TaskContinuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((SuspendBody) create(obj, (TaskContinuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        long cost = this.cost;
        String str = this.scene;
        TraceSection.begin("CoinPerfMobUtils@6064.postCostTime$1");
        SuspendMarkers.getCoroutineSuspended();
        // A failure result passed in as the resume value is rethrown here, before any event is
        // built.
        ResultUtils.throwOnFailure(obj);
        EventParams3 eventParams = new EventParams3();
        // The long is sent as text, so a cost of 1500 goes out as "1500".
        eventParams.putSanitized("cost", String.valueOf(cost));
        eventParams.putSanitized("scene", str);
        EventLogger13.trackEventAll("search_coin_cost_perf_rd", eventParams.params);
        Unit unit = Unit.INSTANCE;
        TraceSection.end("CoinPerfMobUtils@6064.postCostTime$1");
        return unit;
    }

    public CoinCostPerfTask(long v, String str, TaskContinuation<? super CoinCostPerfTask> continuation) {
        super(2, (TaskContinuation) continuation);
        this.cost = v;
        this.scene = str;
    }
}
