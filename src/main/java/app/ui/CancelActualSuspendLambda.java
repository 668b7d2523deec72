/*
 * Coroutine body that saves an edit model through a component's view model context holder. create
 * copies the captured component and model into a fresh instance bound to the new continuation.
 * invoke runs that copy's invokeSuspend with Unit. invokeSuspend does all its work in one step,
 * never suspends, and wraps the save in begin and end trace markers.
 */
package app.ui;

import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.ss.android.ugc.gamora.editorpro.newload.EPSaveAndCancelComponent$cancelActual$4$1", f = "EPSaveAndCancelComponent.kt", l = {}, m = "invokeSuspend")
public final class CancelActualSuspendLambda extends SuspendLambda implements Function2 {
    public final EditorProScene2 component;
    public final VideoPublishEditModel model;

    public CancelActualSuspendLambda(EditorProScene2 component, VideoPublishEditModel model, Continuation<? super CancelActualSuspendLambda> continuation) {
        // Arity 2 matches the Function2 interface: one argument plus the continuation.
        super(2, (Continuation) continuation);
        this.component = component;
        this.model = model;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new CancelActualSuspendLambda(this.component, this.model, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        return ((CancelActualSuspendLambda) create(obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("EPSaveAndCancelComponent@a735.cancelActual$4$1");
        // The suspended marker is fetched but not used, because the body never suspends.
        CoroutineIntrinsics.getCOROUTINE_SUSPENDED();
        // If the coroutine was resumed with a failure result, this rethrows it before any save
        // happens.
        ResultUtils.throwOnFailure(obj);
        this.component.vm.getContextHolder().saveModel(this.model);
        Unit result2 = Unit.INSTANCE;
        TraceLogger.end("EPSaveAndCancelComponent@a735.cancelActual$4$1");
        return result2;
    }
}
