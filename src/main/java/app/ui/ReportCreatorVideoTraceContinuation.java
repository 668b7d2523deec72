/*
 * Logs a creator-video trace event for one stage, with an optional source page type and video
 * count, as a two-argument suspend block. invoke builds a fresh instance through create and runs
 * it with Unit. The body runs in one pass without suspending, between matching trace markers.
 */
package app.ui;

import java.util.HashMap;
import java.util.LinkedHashMap;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import coroutines.ContinuationTask;

@SuspendDebugInfo(c = "com.ss.android.ugc.aweme.ecommerce.base.pdp.sea.vm.manager.videocreator.SeaPdpCreatorVideoMgr$reportCreatorVideoTrace$1", f = "SeaPdpCreatorVideoMgr.kt", l = {}, m = "invokeSuspend")
public final class ReportCreatorVideoTraceContinuation extends SuspendTask implements Function2 {
    public final CreatorVideoStage $stage;
    public final String $sourcePageType;
    public final Integer $videoStreamCount;

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((ContinuationTask) (Object) create(p1, (SuspendContinuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        TraceSection.begin("SeaPdpCreatorVideoMgr@e5e1.reportCreatorVideoTrace$1");
        IntrinsicsJvm.getCOROUTINE_SUSPENDED();
        ResultUtils.throwOnFailure(result);
        // LinkedHashMap keeps insertion order, so the keys stay stage, source_page_type,
        // video_cnt.
        HashMap map = new LinkedHashMap<>();
        // The enum constant's name is logged rather than its ordinal.
        map.put("stage", this.$stage.name());
        String str = this.$sourcePageType;
        // Null optionals are left out instead of stored as null. For example, a null page type
        // with a count of 3 gives a map of only stage and video_cnt=3.
        if (str != null) {
            map.put("source_page_type", str);
        }
        Integer num = this.$videoStreamCount;
        if (num != null) {
            map.put("video_cnt", num);
        }
        EventLogger.logEvent("rd_tiktokec_creator_video_trace", map);
        Unit unit = Unit.INSTANCE;
        TraceSection.end("SeaPdpCreatorVideoMgr@e5e1.reportCreatorVideoTrace$1");
        return unit;
    }

    // Arguments map in order to stage, source page type and video count.
    public ReportCreatorVideoTraceContinuation(CreatorVideoStage creatorVideoStage, String str, Integer num, SuspendContinuation<? super ReportCreatorVideoTraceContinuation> continuation) {
        super(2, (SuspendContinuation) continuation);
        this.$stage = creatorVideoStage;
        this.$sourcePageType = str;
        this.$videoStreamCount = num;
    }

    @Override
    public final SuspendContinuation<Unit> create(Object obj, SuspendContinuation<?> continuation) {
        // The captured values are passed on unchanged, and obj is ignored.
        return (SuspendContinuation<Unit>) (SuspendContinuation) new ReportCreatorVideoTraceContinuation(this.$stage, this.$sourcePageType, this.$videoStreamCount, (SuspendContinuation) continuation);
    }
}
