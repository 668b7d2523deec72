/*
 * Seeks a player to a fixed position from a two-argument suspend lambda that never suspends. The
 * position is fixed at construction in $seekPosition. create copies it into a fresh instance
 * together with the first argument in p$0, and invokeSuspend casts p$0 to PlayerManager and calls
 * seek with that position, returning Unit.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import coroutines.ContinuationTask;

@SuspendDebugInfo(c = "com.ss.android.ugc.aweme.pcs.course.videoplayerpage.playerview.controller.PcsVideoPlayerViewController$seekTo$2", f = "PcsVideoPlayerViewController.kt", l = {}, m = "invokeSuspend")
public final class PcsSeekToLambda extends SuspendingLambda implements Function2 {
    public Object p$0;
    public final float $seekPosition;

    public PcsSeekToLambda(float f, ContinuationHandle<? super PcsSeekToLambda> continuation) {
        super(2, (ContinuationHandle) continuation);
        this.$seekPosition = f;
    }

    @Override
    public final ContinuationHandle<Unit> create(Object obj, ContinuationHandle<?> completion) {
        // Copying $seekPosition here carries the position to the instance that runs; for example,
        // a lambda built with 12.5f seeks to 12.5f on every invoke.
        PcsSeekToLambda PcsSeekToLambda = new PcsSeekToLambda(this.$seekPosition, (ContinuationHandle) completion);
        PcsSeekToLambda.p$0 = obj;
        return (ContinuationHandle<Unit>) (ContinuationHandle) PcsSeekToLambda;
    }

@Override
public final Object invoke(Object obj, Object continuation) {
    return ((ContinuationTask) create(obj, (ContinuationHandle) continuation)).invokeSuspend(Unit.INSTANCE);
}

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("PcsVideoPlayerViewController@65f8.seekTo$2");
        CoroutineIntrinsics.getSuspendedMarker();
        ResultUtils.throwOnFailure(obj);
        ((PlayerManager) this.p$0).seek(this.$seekPosition);
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("PcsVideoPlayerViewController@65f8.seekTo$2");
        return unit;
    }
}
