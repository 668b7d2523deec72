/*
 * Coroutine block that resumes its Player3 receiver, but only if it is not already playing, inside
 * a trace section. create stores the receiver in a new instance's scope. invoke chains create and
 * invokeSuspend.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ResumeContinuation extends CoroutineLambda implements Function2 {

    public Object scope;

    public ResumeContinuation(CoroutineContinuation<? super ResumeContinuation> continuation) {
        super(2, (CoroutineContinuation) continuation);
    }

    @Override
    public final CoroutineContinuation<Unit> create(Object obj, CoroutineContinuation<?> continuation) {
        ResumeContinuation resumeCont = new ResumeContinuation((CoroutineContinuation) continuation);
        resumeCont.scope = obj;
        return (CoroutineContinuation<Unit>) (CoroutineContinuation) resumeCont;
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        return ((ResumeContinuation) (Object) create(obj, (CoroutineContinuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Unit unit;
        TraceSection.begin("PcsVideoPlayerViewController@65f8.resume$2");
        CoroutineMarkers.suspendedMarker();
        // A failed resume result is rethrown here, before the player is checked.
        ResultUtils.throwOnFailure(obj);
        Player3 localPlayer = (Player3) this.scope;
        // A player that is already playing is left alone. Otherwise onFirstFrame is reported
        // before play starts.
        if (localPlayer.isPlaying()) {
            unit = Unit.INSTANCE;
        } else {
            localPlayer.onFirstFrame();
            localPlayer.play();
            unit = Unit.INSTANCE;
        }
        TraceSection.end("PcsVideoPlayerViewController@65f8.resume$2");
        return unit;
    }
}
