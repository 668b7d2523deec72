/*
 * Runs a captured no-argument action as the body of a two-argument suspend lambda, inside a
 * TraceLogger begin and end pair, and returns Unit. invoke copies the lambda through create for
 * the caller's continuation, then calls invokeSuspend with Unit. Nothing in the body suspends, so
 * the action finishes before invoke returns.
 */
package app.ui;

import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.Continuation;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import kotlin.ResultKt;

/** Suspend lambda for OSPLogger.logBillInfoStartEvents that runs the given action. */
@DebugMetadata(c = "com.ss.android.ugc.aweme.ecommerce.base.osp.event.OSPLogger$logBillInfoStartEvents$1", f = "OSPLogger.kt", l = {}, m = "invokeSuspend")
public final class BillInfoStartEventsAction extends SuspendLambda implements Function2 {

    // Set once in the constructor; create hands the same reference to each copy.
    public final Function0<Unit> action;

    public BillInfoStartEventsAction(Function0<Unit> action,
                                     Continuation<? super BillInfoStartEventsAction> c) {
        super(2, (Continuation) c);
        this.action = action;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        // Only the completion changes between copies; the value argument plays no part.
        return (Continuation) new BillInfoStartEventsAction(action, (Continuation<? super BillInfoStartEventsAction>) completion);
    }

    @Override
    public final Object invoke(Object s, Object c) {
        // Because Unit.INSTANCE is passed as the result, throwOnFailure returns normally when
        // entered through here.
        return ((BillInfoStartEventsAction) (Object) create(s, (Continuation) c)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        TraceLogger.begin("OSPLogger@ccb9.logBillInfoStartEvents$1");
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        ResultKt.throwOnFailure(result);
        // Runs inside the traced span, after the result is checked for a failure.
        action.invoke();
        // Skipped if action throws, since the exception propagates out of invokeSuspend first.
        TraceLogger.end("OSPLogger@ccb9.logBillInfoStartEvents$1");
        return Unit.INSTANCE;
    }
}
