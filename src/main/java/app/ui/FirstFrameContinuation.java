/*
 * Coroutine block that runs with a Player3 as its receiver and reports that player's first
 * rendered frame, wrapped in a trace section. create builds a fresh instance and stores the
 * receiver in its scope field. invoke chains create and invokeSuspend, passing Unit as the resume
 * result. invokeSuspend rethrows a failed result before it touches the player.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class FirstFrameContinuation extends CoroutineLambda implements Function2 {

    public Object scope;

    public FirstFrameContinuation(CoroutineContinuation<? super FirstFrameContinuation> continuation) {
        super(2, (CoroutineContinuation) continuation);
    }

    @Override
    public final CoroutineContinuation<Unit> create(Object obj, CoroutineContinuation<?> continuation) {
        FirstFrameContinuation frmCont = new FirstFrameContinuation((CoroutineContinuation) continuation);
        // scope must hold a Player3, because invokeSuspend casts it to one.
        frmCont.scope = obj;
        return (CoroutineContinuation<Unit>) (CoroutineContinuation) frmCont;
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        return ((FirstFrameContinuation) (Object) create(obj, (CoroutineContinuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Unit unit;
        TraceSection.begin("PcsVideoPlayerViewController@65f8.getOnUIPlayListener$1$onRenderFirstFrame$1");
        CoroutineMarkers.suspendedMarker();
        // A failure carried in obj is thrown here, so onFirstFrame is not called.
        ResultUtils.throwOnFailure(obj);
        ((Player3) this.scope).onFirstFrame();
        unit = Unit.INSTANCE;
        TraceSection.end("PcsVideoPlayerViewController@65f8.getOnUIPlayListener$1$onRenderFirstFrame$1");
        return unit;
    }
}
