/*
 * Executes a captured action once between TraceLogger begin and end, as a two-argument suspend
 * lambda that returns Unit. invoke copies the lambda through create for the given continuation and
 * calls invokeSuspend with Unit; with no suspension point, the action finishes inside invoke.
 */
package app.ui;

import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.Continuation;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import kotlin.ResultKt;

/** Suspend lambda for OSPLogger.logOSPParamsCheck that runs the given action. */
@DebugMetadata(c = "com.ss.android.ugc.aweme.ecommerce.base.osp.event.OSPLogger$logOSPParamsCheck$1", f = "OSPLogger.kt", l = {}, m = "invokeSuspend")
public final class OspParamsCheckAction extends SuspendLambda implements Function2 {

    // Stored once in the constructor and shared by each copy from create.
    public final Function0<Unit> action;

    public OspParamsCheckAction(Function0<Unit> action,
                                Continuation<? super OspParamsCheckAction> c) {
        super(2, (Continuation) c);
        this.action = action;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        // The value argument is ignored; the copy is bound only to the new completion.
        return (Continuation) new OspParamsCheckAction(action, (Continuation<? super OspParamsCheckAction>) completion);
    }

    @Override
    public final Object invoke(Object s, Object c) {
        // Unit.INSTANCE as the result keeps throwOnFailure from throwing on this path.
        return ((OspParamsCheckAction) (Object) create(s, (Continuation) c)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        TraceLogger.begin("OSPLogger@ccb9.logOSPParamsCheck$1");
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        ResultKt.throwOnFailure(result);
        // An exception here propagates before the end call below is reached.
        action.invoke();
        TraceLogger.end("OSPLogger@ccb9.logOSPParamsCheck$1");
        return Unit.INSTANCE;
    }
}
