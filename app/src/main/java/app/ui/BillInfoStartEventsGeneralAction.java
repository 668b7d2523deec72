/*
 * Invokes a captured action once inside a TraceLogger span as a two-argument suspend lambda and
 * returns Unit. invoke first makes a copy through create bound to the supplied continuation, then
 * runs that copy's invokeSuspend with Unit. With no suspension point, everything happens
 * synchronously inside invoke.
 */
package app.ui;

import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.Continuation;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import kotlin.ResultKt;

/** Suspend lambda for GeneralOspLogger.logBillInfoStartEvents that runs the given action. */
@DebugMetadata(c = "com.ss.android.ugc.aweme.ecommerce.base.osp.event.GeneralOspLogger$logBillInfoStartEvents$1", f = "GeneralOspLogger.kt", l = {}, m = "invokeSuspend")
public final class BillInfoStartEventsGeneralAction extends SuspendLambda implements Function2 {

    // Fixed at construction and shared by every copy that create produces.
    public final Function0<Unit> action;

    public BillInfoStartEventsGeneralAction(Function0<Unit> action,
                                            Continuation<? super BillInfoStartEventsGeneralAction> c) {
        super(2, (Continuation) c);
        this.action = action;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        // The value parameter is ignored; the new instance keeps this action and takes the new
        // completion.
        return (Continuation) new BillInfoStartEventsGeneralAction(action, (Continuation<? super BillInfoStartEventsGeneralAction>) completion);
    }

    @Override
    public final Object invoke(Object s, Object c) {
        // Unit.INSTANCE is never a failure result, so the check in invokeSuspend passes on this
        // path.
        return ((BillInfoStartEventsGeneralAction) (Object) create(s, (Continuation) c)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        TraceLogger.begin("GeneralOspLogger@b165.logBillInfoStartEvents$1");
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        ResultKt.throwOnFailure(result);
        // Runs after the failure check; an exception here leaves before the end call below.
        action.invoke();
        TraceLogger.end("GeneralOspLogger@b165.logBillInfoStartEvents$1");
        return Unit.INSTANCE;
    }
}
