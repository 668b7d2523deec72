/*
 * Calls CpusetManager.resetCoreBind inside a trace section as a two-argument suspend lambda and
 * returns Unit, the counterpart to the bindBigCore and bindLittleCore actions. invoke makes a new
 * instance on the given continuation and calls invokeSuspend directly with Unit.
 */
package app.ui;

import kotlin.ResultKt;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.DebugMetadata;

import kotlin.coroutines.Continuation;

import com.bytedance.common.jato.boost.CpusetManager;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.ss.android.ugc.aweme.im.chatlist.impl.core.actor.MediatorActor$resetCore$1", f = "MediatorActor.kt", l = {}, m = "invokeSuspend")
public final class ResetCoreAction extends SuspendLambda implements Function2 {
    public ResetCoreAction(Continuation<? super ResetCoreAction> continuation) {
        super(2, (Continuation) continuation);
    }

    // Only the continuation is carried into the new instance; obj is dropped.
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new ResetCoreAction((Continuation) continuation);
    }

    public final Object invoke(Object obj, Object obj2) {
        Continuation continuation = (Continuation) obj2;
        return new ResetCoreAction(continuation).invokeSuspend(Unit.INSTANCE);
    }

    public final Object invokeSuspend(Object result) {
        TraceSection.begin("MediatorActor@95d0.resetCore$1");
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        // Throws the stored exception if the resume value is a failure, which skips the reset.
        ResultKt.throwOnFailure(result);
        CpusetManager.resetCoreBind();
        Unit unit = Unit.INSTANCE;
        TraceSection.end("MediatorActor@95d0.resetCore$1");
        return unit;
    }
}
