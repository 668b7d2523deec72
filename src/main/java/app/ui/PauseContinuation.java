/*
 * Coroutine block that pauses its Player3 receiver, but only if it is playing, inside a trace
 * section. create makes a new instance with the receiver in scope. invoke chains create and
 * invokeSuspend.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class PauseContinuation extends CoroutineLambda implements Function2 {

    public Object scope;

    public PauseContinuation(CoroutineContinuation<? super PauseContinuation> continuation) {
        super(2, (CoroutineContinuation) continuation);
    }

    @Override
    public final CoroutineContinuation<Unit> create(Object obj, CoroutineContinuation<?> continuation) {
        PauseContinuation pauseCont = new PauseContinuation((CoroutineContinuation) continuation);
        pauseCont.scope = obj;
        return (CoroutineContinuation<Unit>) (CoroutineContinuation) pauseCont;
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        return ((PauseContinuation) (Object) create(obj, (CoroutineContinuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Unit unit;
        TraceSection.begin("PcsVideoPlayerViewController@65f8.pause$2");
        CoroutineMarkers.suspendedMarker();
        // A failed resume result is rethrown here, before the player is checked.
        ResultUtils.throwOnFailure(obj);
        Player3 localPlayer = (Player3) this.scope;
        // On a player that is not playing this is a no-op, so onPaused is reported only when
        // playback actually stops. A second pause does nothing.
        if (localPlayer.isPlaying()) {
            localPlayer.pausePlayback();
            localPlayer.onPaused();
            unit = Unit.INSTANCE;
        } else {
            unit = Unit.INSTANCE;
        }
        TraceSection.end("PcsVideoPlayerViewController@65f8.pause$2");
        return unit;
    }
}
