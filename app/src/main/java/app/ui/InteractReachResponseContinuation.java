/*
 * Coroutine body that runs one stored no-argument action. invoke builds a copy through create with
 * the supplied continuation and runs its invokeSuspend with Unit. invokeSuspend rethrows a failed
 * result, then runs the action if there is one. It returns Unit after the action ran, or null when
 * no action was given, and wraps the work in begin/end tracing.
 */
package app.ui;

import kotlin.ResultKt;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.DebugMetadata;

import kotlin.coroutines.Continuation;


import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;


@DebugMetadata(c = "com.ss.android.ugc.aweme.vibefeed.feed.viewmodel.VibeFeedConsumeViewModel$sendInteractReachMsg$1$response$1$1", f = "VibeFeedConsumeViewModel.kt", l = {}, m = "invokeSuspend")
public final class InteractReachResponseContinuation extends SuspendLambda implements Function2 {
    // Optional; null makes invokeSuspend return null.
    public final Function0<Unit> action;

    // Unlike the callback-style lambdas here, the action comes before the continuation in this
    // constructor.
    public InteractReachResponseContinuation(Function0<Unit> action, Continuation<? super InteractReachResponseContinuation> continuation) {
        super(2, (Continuation) continuation);
        this.action = action;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation) new InteractReachResponseContinuation(this.action, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        return ((InteractReachResponseContinuation) create(obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        TraceLogger.begin("VibeFeedConsumeViewModel@bb27.sendInteractReachMsg$1$response$1$1");
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        // A failed result throws here, so the action is not run and the end trace is skipped.
        ResultKt.throwOnFailure(result);
        Function0<Unit> function0 = this.action;
        Unit unit;
        if (function0 != null) {
            function0.invoke();
            unit = Unit.INSTANCE;
        } else {
            // With no action the result is null rather than Unit, so the two cases can be told
            // apart by the returned value.
            unit = null;
        }
        TraceLogger.end("VibeFeedConsumeViewModel@bb27.sendInteractReachMsg$1$response$1$1");
        return unit;
    }
}
