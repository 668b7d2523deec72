/*
 * Coroutine body that reports one danmaku drawing-performance event built from a PlaybackPerfStats
 * instance. invoke builds a fresh copy through create and runs its invokeSuspend with Unit.
 * invokeSuspend reads the owner's counters at that moment, puts them into EventParams, and sends
 * them under "danmaku_ui_performance_random". Trace markers bracket the work.
 */
package app.ui;

import X._03KS;
import X._07td;
import X._0GeD;
import X._0mi6;
import X._0mlP;
import X._0myo;

import com.ss.android.ugc.aweme.feed.model.Aweme;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import sio.a;

@_0myo(c = "com.ss.android.ugc.aweme.DanUIPerfCollector$onDrawCostCallback$1$1", f = "DanUIPerfCollector.kt", l = {}, m = "invokeSuspend")
public final class DrawCostReportJob extends _0mlP implements Function2 {
    // Read when the body runs, not when the job is built, so the report reflects the stats at that
    // time.
    public final PlaybackPerfStats owner;

    public DrawCostReportJob(PlaybackPerfStats playbackPerfStats, _03KS<? super DrawCostReportJob> continuation) {
        super(2, (_03KS) continuation);
        this.owner = playbackPerfStats;
    }

    @Override
    public final _03KS<Unit> create(Object obj, _03KS<?> continuation) {
        return (_03KS<Unit>) (_03KS) new DrawCostReportJob(this.owner, (_03KS) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Each invoke runs a new instance, so repeated calls each send their own event.
        return ((a) (Object) create(obj, (_03KS) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("DanUIPerfCollector@1f73.onDrawCostCallback$1$1");
        _07td.LJFF();
        _0GeD.LIZIZ(obj);
        // Keys differ from field names: averageDelay goes out as draw_cost, minDelay as dps,
        // lastFrameId as frame_time and lastComputeId as random.
        EventParams eventParams = new EventParams();
        String str = this.owner.tag;
        eventParams.params.put("enter_from", str);
        Aweme aweme = this.owner.aweme;
        // A missing aweme still adds group_id, with a null value.
        String aid = aweme != null ? aweme.getAid() : null;
        eventParams.params.put("group_id", aid);
        // Integer and float counters are turned into Integer and Float objects before going into
        // the map.
        Integer boxInt = _0mi6.LJ(this.owner.drawCount);
        eventParams.params.put("draw_count", boxInt);
        Float drawCost = _0mi6.LIZLLL(this.owner.averageDelay);
        eventParams.params.put("draw_cost", drawCost);
        Integer boxInt2 = _0mi6.LJ(this.owner.computeCount);
        eventParams.params.put("compute_count", boxInt2);
        Float computeCost = _0mi6.LIZLLL(this.owner.computeCost);
        eventParams.params.put("compute_cost", computeCost);
        Integer num = this.owner.lastFrameId;
        eventParams.params.put("frame_time", num);
        Float dps = _0mi6.LIZLLL(this.owner.minDelay);
        eventParams.params.put("dps", dps);
        Integer num2 = this.owner.lastComputeId;
        eventParams.params.put("random", num2);
        // The map is sent as built, with null values included.
        EventTracker.onEvent("danmaku_ui_performance_random", eventParams.build());
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("DanUIPerfCollector@1f73.onDrawCostCallback$1$1");
        return unit;
    }
}
