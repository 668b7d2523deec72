/*
 * Calls JatoXL.setPriority with -15 inside a trace section when run as a two-argument suspend
 * lambda, and returns Unit. It mirrors DowngradePriorityAction except for the sign of the value
 * passed. invoke creates a new instance on the supplied continuation and runs the body at once.
 */
package app.ui;

import kotlin.ResultKt;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.DebugMetadata;

import kotlin.coroutines.Continuation;

import com.bytedance.common.jato.JatoXL;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.ss.android.ugc.aweme.im.chatlist.impl.core.actor.MediatorActor$raisePriority$1", f = "MediatorActor.kt", l = {}, m = "invokeSuspend")
public final class RaisePriorityAction extends SuspendLambda implements Function2 {
    public RaisePriorityAction(Continuation<? super RaisePriorityAction> continuation) {
        super(2, (Continuation) continuation);
    }

    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new RaisePriorityAction((Continuation) continuation);
    }

    // The receiver argument is unused; only the continuation is kept.
    public final Object invoke(Object obj, Object obj2) {
        Continuation continuation = (Continuation) obj2;
        return new RaisePriorityAction(continuation).invokeSuspend(Unit.INSTANCE);
    }

    public final Object invokeSuspend(Object obj) {
        TraceSection.begin("MediatorActor@95d0.raisePriority$1");
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        // A failed resume value is rethrown here, so setPriority is not reached in that case.
        ResultKt.throwOnFailure(obj);
        JatoXL.setPriority(-15);
        Unit unit = Unit.INSTANCE;
        TraceSection.end("MediatorActor@95d0.raisePriority$1");
        return unit;
    }
}
