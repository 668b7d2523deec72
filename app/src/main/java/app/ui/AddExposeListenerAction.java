/*
 * Wraps a no-argument action as a two-argument suspend lambda that runs it once between a pair of
 * TraceLogger calls and returns Unit. Callers go through invoke, which copies the lambda with
 * create for the given continuation and then drives invokeSuspend with Unit. The body has no
 * suspension point, so the action runs to completion within that single call.
 */
package app.ui;

import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.Continuation;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import kotlin.ResultKt;

/** Suspend lambda for SearchTopBarAssem.addExposeListener that runs the given action. */
@DebugMetadata(c = "com.ss.android.ugc.aweme.search.arch.v2.protocol.card.components.topbar.ui.SearchTopBarAssem$addExposeListener$1", f = "SearchTopBarAssem.kt", l = {}, m = "invokeSuspend")
public final class AddExposeListenerAction extends SuspendLambda implements Function2 {

    // Captured at construction and carried unchanged into every copy made by create.
    public final Function0<Unit> action;

    public AddExposeListenerAction(Function0<Unit> action,
                                   Continuation<? super AddExposeListenerAction> c) {
        super(2, (Continuation) c);
        this.action = action;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        // The first argument is ignored; the copy differs from this instance only in its
        // completion continuation.
        return (Continuation) new AddExposeListenerAction(action, (Continuation<? super AddExposeListenerAction>) completion);
    }

    @Override
    public final Object invoke(Object s, Object c) {
        // Passing Unit.INSTANCE as the result means throwOnFailure below has no failure to rethrow
        // on this path.
        return ((AddExposeListenerAction) (Object) create(s, (Continuation) c)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        TraceLogger.begin("SearchTopBarAssem@8a87.addExposeListener$1");
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        ResultKt.throwOnFailure(result);
        // Runs inside the traced span, after the result is checked for a failure.
        action.invoke();
        // If action throws, this end call is not reached and the exception leaves invokeSuspend.
        TraceLogger.end("SearchTopBarAssem@8a87.addExposeListener$1");
        return Unit.INSTANCE;
    }
}
