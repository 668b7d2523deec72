/*
 * Coroutine block that asks its Player3 receiver to preload the stored VideoRequest, wrapped in a
 * trace section. The request is fixed at construction. create passes it on to a new instance and
 * puts the receiver in that instance's scope. invoke chains create and invokeSuspend.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class PreloadBeforeViewReadyContinuation extends CoroutineLambda implements Function2 {

    public Object scope;

    public final VideoRequest request;

    public PreloadBeforeViewReadyContinuation(VideoRequest videoRequest, CoroutineContinuation<? super PreloadBeforeViewReadyContinuation> continuation) {
        super(2, (CoroutineContinuation) continuation);
        // The same request object is reused by every instance that create derives from this one.
        this.request = videoRequest;
    }

    @Override
    public final CoroutineContinuation<Unit> create(Object obj, CoroutineContinuation<?> continuation) {
        PreloadBeforeViewReadyContinuation preloadBeforeViewReadyCont = new PreloadBeforeViewReadyContinuation(request, (CoroutineContinuation) continuation);
        // scope must hold a Player3 for the cast in invokeSuspend.
        preloadBeforeViewReadyCont.scope = obj;
        return (CoroutineContinuation<Unit>) (CoroutineContinuation) preloadBeforeViewReadyCont;
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        return ((PreloadBeforeViewReadyContinuation) (Object) create(obj, (CoroutineContinuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Unit unit;
        TraceSection.begin("PcsVideoPlayerViewController@65f8.tryPreloadBeforeViewReady$1");
        CoroutineMarkers.suspendedMarker();
        // A failed resume result is thrown here, so no preload is started.
        ResultUtils.throwOnFailure(obj);
        ((Player3) this.scope).preload(request);
        unit = Unit.INSTANCE;
        TraceSection.end("PcsVideoPlayerViewController@65f8.tryPreloadBeforeViewReady$1");
        return unit;
    }
}
