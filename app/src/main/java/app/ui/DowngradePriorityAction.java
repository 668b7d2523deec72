/*
 * Calls JatoXL.setPriority with 15 inside a trace section when run as a two-argument suspend
 * lambda, then returns Unit. invoke builds a new instance on the given continuation and runs
 * invokeSuspend directly with Unit. There is no suspension point, so the call completes before
 * invoke returns.
 */
package app.ui;

import kotlin.ResultKt;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.DebugMetadata;

import kotlin.coroutines.Continuation;

import com.bytedance.common.jato.JatoXL;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.ss.android.ugc.aweme.im.chatlist.impl.core.actor.MediatorActor$downgradePriority$1", f = "MediatorActor.kt", l = {}, m = "invokeSuspend")
public final class DowngradePriorityAction extends SuspendLambda implements Function2 {
    public DowngradePriorityAction(Continuation<? super DowngradePriorityAction> continuation) {
        super(2, (Continuation) continuation);
    }

    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new DowngradePriorityAction((Continuation) continuation);
    }

    // Ignores its first argument; create likewise drops obj and keeps only the continuation.
    public final Object invoke(Object obj, Object obj2) {
        Continuation continuation = (Continuation) obj2;
        return new DowngradePriorityAction(continuation).invokeSuspend(Unit.INSTANCE);
    }

    public final Object invokeSuspend(Object result) {
        TraceSection.begin("MediatorActor@95d0.downgradePriority$1");
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        // Rethrows a failed resume value before the priority is changed.
        ResultKt.throwOnFailure(result);
        JatoXL.setPriority(15);
        Unit unit = Unit.INSTANCE;
        TraceSection.end("MediatorActor@95d0.downgradePriority$1");
        return unit;
    }
}
