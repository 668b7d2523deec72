/*
 * Coroutine body that marks the video first frame as done by moving the dispatcher's state machine
 * to FIRST_FRAME_COMPLETE. invoke builds a fresh instance through create with the same dispatcher
 * and runs it with Unit.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.ss.android.ugc.feed.platform.dispatch.ComponentDispatcher$triggerVideoFirstFrame$1$1", f = "ComponentDispatcher.kt", l = {}, m = "invokeSuspend")
public final class DispatchFirstFrameRunner extends SuspendLambda implements Function2 {
    public final ComponentDispatcher<Object, Object> dispatcher;

    public DispatchFirstFrameRunner(ComponentDispatcher<Object, Object> dispatcher, Continuation<? super DispatchFirstFrameRunner> continuation) {
        super(2, continuation);
        this.dispatcher = dispatcher;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Trace.beginSection("ComponentDispatcher@4f48.triggerVideoFirstFrame$1$1");
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        // Accepted only when the current state's ordinal is one below FIRST_FRAME_COMPLETE. Once
        // accepted, the listeners, including the dispatcher's DispatchStateHandler, run on this
        // same call stack and can launch the SPARSE entries.
        this.dispatcher.stateMachine.transitionTo(ComponentState.FIRST_FRAME_COMPLETE);
        Unit unit = Unit.INSTANCE;
        Trace.endSection("ComponentDispatcher@4f48.triggerVideoFirstFrame$1$1");
        return unit;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new DispatchFirstFrameRunner(this.dispatcher, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((DispatchFirstFrameRunner) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }
}
