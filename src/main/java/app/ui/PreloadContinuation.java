/*
 * Coroutine block that preloads the stored VideoRequest on its Player3 receiver inside its own
 * trace section. create copies the request into a new instance and sets its scope to the receiver.
 * invoke chains create and invokeSuspend.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class PreloadContinuation extends CoroutineLambda implements Function2 {

    public Object scope;

    public final VideoRequest request;

    public PreloadContinuation(VideoRequest videoRequest, CoroutineContinuation<? super PreloadContinuation> continuation) {
        super(2, (CoroutineContinuation) continuation);
        // The request is held for the lifetime of this instance and handed on by create.
        this.request = videoRequest;
    }

    @Override
    public final CoroutineContinuation<Unit> create(Object obj, CoroutineContinuation<?> continuation) {
        PreloadContinuation preloadCont = new PreloadContinuation(request, (CoroutineContinuation) continuation);
        preloadCont.scope = obj;
        return (CoroutineContinuation<Unit>) (CoroutineContinuation) preloadCont;
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        return ((PreloadContinuation) (Object) create(obj, (CoroutineContinuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Unit unit;
        TraceSection.begin("PcsVideoPlayerViewController@65f8.tryPreload$1");
        CoroutineMarkers.suspendedMarker();
        // A failed result is rethrown before preload, so the player is not touched on failure.
        ResultUtils.throwOnFailure(obj);
        ((Player3) this.scope).preload(request);
        unit = Unit.INSTANCE;
        TraceSection.end("PcsVideoPlayerViewController@65f8.tryPreload$1");
        return unit;
    }
}
