/*
 * Runs a captured no-argument action inside a TraceLogger begin and end pair as a two-argument
 * suspend lambda returning Unit. invoke makes a copy through create for the supplied continuation
 * and drives invokeSuspend with Unit, so the action completes before invoke returns.
 */
package app.ui;

import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.Continuation;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import kotlin.ResultKt;

/** Suspend lambda for CartService.runInMainThread that runs the given action. */
@DebugMetadata(c = "com.ss.android.ugc.aweme.ecommerce.core.services.cartservice.CartService$runInMainThread$2", f = "CartService.kt", l = {}, m = "invokeSuspend")
public final class RunInMainThreadAction extends SuspendLambda implements Function2 {

    // Captured at construction and reused unchanged by every copy.
    public final Function0<Unit> action;

    public RunInMainThreadAction(Function0<Unit> action,
                                 Continuation<? super RunInMainThreadAction> c) {
        super(2, (Continuation) c);
        this.action = action;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        // Only the completion changes; the first argument is ignored.
        return (Continuation) new RunInMainThreadAction(action, (Continuation<? super RunInMainThreadAction>) completion);
    }

    @Override
    public final Object invoke(Object s, Object c) {
        // Unit.INSTANCE is never a failure result, so the check below passes on this path.
        return ((RunInMainThreadAction) (Object) create(s, (Continuation) c)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        TraceLogger.begin("CartService@8ce4.runInMainThread$2");
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        ResultKt.throwOnFailure(result);
        // An exception from the action leaves before TraceLogger.end runs.
        action.invoke();
        TraceLogger.end("CartService@8ce4.runInMainThread$2");
        return Unit.INSTANCE;
    }
}
