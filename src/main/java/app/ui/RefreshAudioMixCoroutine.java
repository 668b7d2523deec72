/*
 * Suspend lambda that, in one step with no suspension point, calls observeLiveEvents on the held
 * component between trace markers and completes with Unit. RegisterObserversCoroutine launches it
 * with IoDispatcher right after a component's first bindTrackSlots call.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import sio.ContinuationImpl;

@CoroutineDebugInfo(c = "com.ss.android.ugc.gamora.editor.publish.PublishAudioMixReuseComponent$registerObservers$1$1$1$1", f = "PublishAudioMixReuseComponent.kt", l = {}, m = "invokeSuspend")
public final class RefreshAudioMixCoroutine extends SuspendLambda implements Function2 {
    // create passes this same reference on, so every instance acts on one component.
    public final PublishAudioMixReuseComponent component;

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("PublishAudioMixReuseComponent@9abc.registerObservers$1$1$1$1");
        InlineMarker.getCOROUTINE_SUSPENDED();
        ResultUtils.checkResult(obj);
        // If this call throws, the end trace below is skipped, because no finally wraps it.
        this.component.observeLiveEvents();
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("PublishAudioMixReuseComponent@9abc.registerObservers$1$1$1$1");
        return unit;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ContinuationImpl) (Object) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    public RefreshAudioMixCoroutine(PublishAudioMixReuseComponent publishAudioMixReuseComponent, Continuation<? super RefreshAudioMixCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.component = publishAudioMixReuseComponent;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new RefreshAudioMixCoroutine(this.component, (Continuation) continuation);
    }
}
