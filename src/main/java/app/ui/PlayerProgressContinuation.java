/*
 * Single-argument suspend lambda that seeks the player to a captured progress value and then
 * resumes playback, both through the holder's optional callback and both addressed to the current
 * player channel id.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import sio.SuspendContinuation;

@CoroutineMetadata(
        c = "com.ss.android.ugc.aweme.pcs.course.videoplayerpage.playerview.PcsVideoPlayerView$initObserver$1$1$1$1",
        f = "PcsVideoPlayerView.kt",
        l = {},
        m = "invokeSuspend"
)
public final class PlayerProgressContinuation extends SuspendLambda implements Function1 {
    public final PlayerHolder controller;
    public final float progress;

    @Override
    public final Object invoke(Object completion) {
        return ((SuspendContinuation) (Object) this.create((Continuation)completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        TraceLogger.begin("PcsVideoPlayerView@8926.initObserver$1$1$1$1");
        CoroutineIntrinsics.getCoroutineSuspended();
        ResultUtils.throwOnFailure(result);
        // Seek is issued before play so playback resumes from the new position; for example
        // progress 0.5 issues seekTo(0.5, id) and then play(id).
        VideoPlayerCallback2 callback = this.controller.callback;
        if (callback != null) {
            callback.seekTo(this.progress, this.controller.getPlayerChannel().getId());
        }

        // The callback is read again rather than reused, so if it is null at this point play is
        // skipped even though the seek was sent.
        callback = this.controller.callback;
        if (callback != null) {
            callback.play(this.controller.getPlayerChannel().getId());
        }

        Unit unit = Unit.INSTANCE;
        TraceLogger.end("PcsVideoPlayerView@8926.initObserver$1$1$1$1");
        return unit;
    }

    public PlayerProgressContinuation(PlayerHolder controller, float progress, Continuation<? super PlayerProgressContinuation> continuation) {
        // Arity 1: the only parameter is the completion; controller and progress are fixed per
        // instance and copied by create.
        super(1, continuation);
        this.controller = controller;
        this.progress = progress;
    }

    @Override
    public final Continuation<Unit> create(Continuation<?> completion) {
        return (Continuation)(new PlayerProgressContinuation(this.controller, this.progress, (Continuation) completion));
    }
}
