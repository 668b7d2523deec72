/*
 * Resets the guide state held by an EcVideoGuideAssem as a two-argument suspend block: it drops
 * the pending guide and empties the guide cache. invoke builds a fresh instance through create and
 * runs it at once with Unit. invokeSuspend has no suspension points and does all its work in one
 * pass between matching trace begin and end markers.
 */
package app.ui;

import com.ss.android.ugc.aweme.ecommerce.mall.feedreach.ecvideoguide.EcVideoGuideAssem;

import java.util.LinkedHashMap;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import coroutines.ContinuationTask;

@SuspendDebugInfo(c = "com.ss.android.ugc.aweme.ecommerce.mall.feedreach.ecvideoguide.EcVideoGuideAssem$onViewCreated$4$1$1", f = "EcVideoGuideAssem.kt", l = {}, m = "invokeSuspend")
public final class ClearGuideStateContinuation extends SuspendTask implements Function2 {
    public final EcVideoGuideAssem this$0;

    @Override
    public final Object invoke(Object p1, Object p2) {
        // The first argument reaches create but is ignored there; only the continuation is carried
        // into the new instance.
        return ((ContinuationTask) (Object) create(p1, (SuspendContinuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        TraceSection.begin("EcVideoGuideAssem@5df3.onViewCreated$4$1$1");
        // The returned marker is not used, since this body never suspends.
        IntrinsicsJvm.getCOROUTINE_SUSPENDED();
        // Rethrows a failed resume result before any state is changed.
        ResultUtils.throwOnFailure(result);
        // The pending guide is cleared first, then the cache map is emptied in place, so every
        // holder of that same map instance sees it empty.
        this.this$0.pendingGuide = null;
        ((LinkedHashMap) this.this$0.guideCache).clear();
        Unit unit = Unit.INSTANCE;
        TraceSection.end("EcVideoGuideAssem@5df3.onViewCreated$4$1$1");
        return unit;
    }

    public ClearGuideStateContinuation(EcVideoGuideAssem ecVideoGuideAssem, SuspendContinuation<? super ClearGuideStateContinuation> continuation) {
        // Arity 2 matches the two arguments that invoke accepts.
        super(2, (SuspendContinuation) continuation);
        this.this$0 = ecVideoGuideAssem;
    }

    @Override
    public final SuspendContinuation<Unit> create(Object obj, SuspendContinuation<?> continuation) {
        // Only the assem reference is copied into the new instance; obj is dropped.
        return (SuspendContinuation<Unit>) (SuspendContinuation) new ClearGuideStateContinuation(this.this$0, (SuspendContinuation) continuation);
    }
}
