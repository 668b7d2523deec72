/*
 * Single-argument suspend lambda that resets the player channel's progressValue to 0, storing it
 * as a boxed Float.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import sio.SuspendContinuation;

@CoroutineMetadata(
        c = "com.ss.android.ugc.aweme.pcs.course.videoplayerpage.playerview.PcsVideoPlayerView$onRenderFirstFrame$1$1",
        f = "PcsVideoPlayerView.kt",
        l = {},
        m = "invokeSuspend"
)
public final class RenderFirstFrameContinuation extends SuspendLambda implements Function1 {
    public final PlayerHolder controller;

    @Override
    public final Object invoke(Object completion) {
        return ((SuspendContinuation) (Object) this.create((Continuation)completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        TraceLogger.begin("PcsVideoPlayerView@8926.onRenderFirstFrame$1$1");
        CoroutineIntrinsics.getCoroutineSuspended();
        ResultUtils.throwOnFailure(result);
        // Writes 0.0 unconditionally, replacing any progress an earlier tick left; unlike
        // PlayProgressContinuation there is no play-state or battleSetting check here.
        this.controller.getPlayerChannel().progressValue.setValue(PrimitiveBoxing.boxFloat(0.0F));
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("PcsVideoPlayerView@8926.onRenderFirstFrame$1$1");
        return unit;
    }

    public RenderFirstFrameContinuation(PlayerHolder controller, Continuation<? super RenderFirstFrameContinuation> continuation) {
        super(1, continuation);
        this.controller = controller;
    }

    @Override
    public final Continuation<Unit> create(Continuation<?> completion) {
        // create copies only the controller, so each run gets a fresh instance bound to the given
        // completion.
        return (Continuation)(new RenderFirstFrameContinuation(this.controller, (Continuation) completion));
    }
}
