/*
 * Coroutine body that tells a list binder to bind its subscriptions when run. create builds a new
 * instance sharing the same binder and drops the value it is given. invoke chains create and
 * invokeSuspend with Unit as the initial result.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import coroutines.BaseContinuation;

/* compiled from: AssemPagingExtensions.kt */
@CoroutineDebugInfo(c = "tiktok.compose.paging.assem.AssemPagingExtensionsKt$collectAsPagingLazyState$3$1$1", f = "AssemPagingExtensions.kt", l = {}, m = "invokeSuspend")
public final class PagingRefreshSuspendLambda extends SuspendLambdaBase implements Function2 {
    // Shared by every instance that create derives from this one.
    public final SingleListBinder<Object> binder;

    public PagingRefreshSuspendLambda(SingleListBinder<Object> binder, CoroutineContinuation<? super PagingRefreshSuspendLambda> continuation) {
        super(2, (CoroutineContinuation) continuation);
        this.binder = binder;
    }

    @Override
    public final CoroutineContinuation<Unit> create(Object value, CoroutineContinuation<?> completion) {
        return (CoroutineContinuation<Unit>) (CoroutineContinuation) new PagingRefreshSuspendLambda(this.binder, (CoroutineContinuation) completion);
    }

    @Override
    public final Object invoke(Object value, Object completion) {
        return ((BaseContinuation) (Object) create(value, (CoroutineContinuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineMarkers.suspended();
        // A failed resume result is rethrown, so bindSubscriptions is not reached in that case.
        ResultUtils.throwOnFailure(result);
        // Runs once per invocation and returns Unit.
        this.binder.bindSubscriptions();
        return Unit.INSTANCE;
    }
}
