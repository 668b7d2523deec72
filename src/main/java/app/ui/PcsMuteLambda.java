/*
 * Mutes a player from a suspend lambda that does not suspend. create stores the first argument in
 * p$0 on a fresh instance, and invoke runs invokeSuspend on it. The body casts p$0 to
 * PlayerManager, calls mute inside a trace section and returns Unit.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import coroutines.ContinuationTask;

@SuspendDebugInfo(c = "com.ss.android.ugc.aweme.pcs.course.videoplayerpage.playerview.controller.PcsVideoPlayerViewController$mute$1$1", f = "PcsVideoPlayerViewController.kt", l = {}, m = "invokeSuspend")
public final class PcsMuteLambda extends SuspendingLambda implements Function2 {
    // Must hold a PlayerManager when invokeSuspend runs, or the cast throws ClassCastException; a
    // null value makes the mute call throw NullPointerException.
    public Object p$0;

    public PcsMuteLambda(ContinuationHandle<? super PcsMuteLambda> continuation) {
        super(2, (ContinuationHandle) continuation);
    }

    @Override
    public final ContinuationHandle<Unit> create(Object obj, ContinuationHandle<?> completion) {
        PcsMuteLambda PcsMuteLambda = new PcsMuteLambda((ContinuationHandle) completion);
        PcsMuteLambda.p$0 = obj;
        return (ContinuationHandle<Unit>) (ContinuationHandle) PcsMuteLambda;
    }

@Override
public final Object invoke(Object obj, Object continuation) {
    return ((ContinuationTask) create(obj, (ContinuationHandle) continuation)).invokeSuspend(Unit.INSTANCE);
}

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("PcsVideoPlayerViewController@65f8.mute$1$1");
        CoroutineIntrinsics.getSuspendedMarker();
        ResultUtils.throwOnFailure(obj);
        ((PlayerManager) this.p$0).mute();
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("PcsVideoPlayerViewController@65f8.mute$1$1");
        return unit;
    }
}
