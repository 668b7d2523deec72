/*
 * Single-argument suspend lambda that applies a PlayState2 to the player: when state.playing is
 * true it asks the holder's callback to play the channel id, otherwise to pause it. The callback
 * is read from the holder when the body runs rather than when the lambda is built, so a callback
 * set or cleared in between is honoured. A null callback makes the body do nothing besides
 * tracing.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import sio.SuspendContinuation;

@CoroutineMetadata(
        c = "com.ss.android.ugc.aweme.pcs.course.videoplayerpage.playerview.PcsVideoPlayerView$initObserver$1$2$1$1",
        f = "PcsVideoPlayerView.kt",
        l = {},
        m = "invokeSuspend"
)
public final class PlayerPauseContinuation extends SuspendLambda implements Function1 {
    public final PlayState2 state;
    public final PlayerHolder holder;

    @Override
    public final Object invoke(Object completion) {
        // Copies the lambda onto the given completion through create and runs the copy with Unit.
        return ((SuspendContinuation) (Object) this.create((Continuation)completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        TraceLogger.begin("PcsVideoPlayerView@8926.initObserver$1$2$1$1");
        CoroutineIntrinsics.getCoroutineSuspended();
        ResultUtils.throwOnFailure(result);
        VideoPlayerCallback2 callback;
        if (this.state.playing) {
            callback = this.holder.callback;
            if (callback != null) {
                // The channel id is read from getPlayerChannel() at call time rather than
                // captured, so it targets whatever channel the holder has then.
                callback.play(this.holder.getPlayerChannel().getId());
            }
        } else {
            callback = this.holder.callback;
            if (callback != null) {
                callback.pause(this.holder.getPlayerChannel().getId());
            }
        }

        Unit unit = Unit.INSTANCE;
        TraceLogger.end("PcsVideoPlayerView@8926.initObserver$1$2$1$1");
        return unit;
    }

    public PlayerPauseContinuation(PlayState2 state, PlayerHolder holder, Continuation<? super PlayerPauseContinuation> continuation) {
        // Arity 1 because the lambda's only parameter is its completion.
        super(1, continuation);
        this.state = state;
        this.holder = holder;
    }

    @Override
    public final Continuation<Unit> create(Continuation<?> completion) {
        return (Continuation)(new PlayerPauseContinuation(this.state, this.holder, (Continuation) completion));
    }
}
