/*
 * Single-argument suspend lambda that broadcasts a play or pause change to every
 * VideoPlayerEventListener in holder.listeners: onPlay to each when playing is true, onPause7 to
 * each otherwise. Listeners are called one after another in the collection's iteration order on
 * the thread running the coroutine, so a slow listener delays the ones after it.
 */
package app.ui;

import java.util.Iterator;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import sio.SuspendContinuation;

@CoroutineMetadata(
        c = "com.ss.android.ugc.aweme.pcs.course.videoplayerpage.playerview.PcsVideoPlayerView$initObserver$1$3$1$1",
        f = "PcsVideoPlayerView.kt",
        l = {},
        m = "invokeSuspend"
)
public final class PlayingStateContinuation extends SuspendLambda implements Function1 {
    public final boolean playing;
    public final PlayerHolder holder;

    @Override
    public final Object invoke(Object completion) {
        return ((SuspendContinuation) (Object) this.create((Continuation)completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        TraceLogger.begin("PcsVideoPlayerView@8926.initObserver$1$3$1$1");
        CoroutineIntrinsics.getCoroutineSuspended();
        ResultUtils.throwOnFailure(result);
        if (this.playing) {
            // An empty listener collection makes this body a no-op apart from the trace markers.
            Iterator iterator = this.holder.listeners.iterator();

            while(iterator.hasNext()) {
                VideoPlayerEventListener listener = (VideoPlayerEventListener)iterator.next();
                listener.onPlay();
            }
        } else {
            Iterator iterator = this.holder.listeners.iterator();

            while(iterator.hasNext()) {
                VideoPlayerEventListener listener = (VideoPlayerEventListener)iterator.next();
                listener.onPause7();
            }
        }

        Unit unit = Unit.INSTANCE;
        TraceLogger.end("PcsVideoPlayerView@8926.initObserver$1$3$1$1");
        return unit;
    }

    public PlayingStateContinuation(boolean playing, PlayerHolder holder, Continuation<? super PlayingStateContinuation> continuation) {
        // Arity 1; playing and holder are fixed per instance, and create copies both into each
        // fresh instance.
        super(1, continuation);
        this.playing = playing;
        this.holder = holder;
    }

    @Override
    public final Continuation<Unit> create(Continuation<?> completion) {
        return (Continuation)(new PlayingStateContinuation(this.playing, this.holder, (Continuation) completion));
    }
}
