/*
 * Runs CpusetManager.bindBigCore as a two-argument suspend lambda, wrapped in a trace section, and
 * returns Unit. create and invoke each build a fresh instance bound to the given continuation.
 * invoke then calls invokeSuspend at once with Unit, so the body runs synchronously in the caller.
 */
package app.ui;

import kotlin.ResultKt;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.DebugMetadata;

import kotlin.coroutines.Continuation;

import com.bytedance.common.jato.boost.CpusetManager;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.ss.android.ugc.aweme.im.chatlist.impl.core.actor.MediatorActor$bindBigCore$1", f = "MediatorActor.kt", l = {}, m = "invokeSuspend")
public final class BindBigCoreAction extends SuspendLambda implements Function2 {
    public BindBigCoreAction(Continuation<? super BindBigCoreAction> continuation) {
        super(2, (Continuation) continuation);
    }

    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new BindBigCoreAction((Continuation) continuation);
    }

    // The first argument is ignored; only the continuation passed second is used.
    public final Object invoke(Object obj, Object obj2) {
        Continuation continuation = (Continuation) obj2;
        return new BindBigCoreAction(continuation).invokeSuspend(Unit.INSTANCE);
    }

    public final Object invokeSuspend(Object obj) {
        TraceSection.begin("MediatorActor@95d0.bindBigCore$1");
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        // A failure result is rethrown here, so the binding runs only when the resume value is a
        // success.
        ResultKt.throwOnFailure(obj);
        CpusetManager.bindBigCore();
        Unit unit = Unit.INSTANCE;
        TraceSection.end("MediatorActor@95d0.bindBigCore$1");
        return unit;
    }
}
