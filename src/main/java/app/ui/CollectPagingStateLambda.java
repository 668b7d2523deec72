/*
 * Suspend lambda that, each time it runs, resets the captured list view model through
 * AssemListInitializer: a new ListState11 is set, and a PowerPageController built from the model's
 * config is passed to that config's onLoad. create copies the captured model into a new instance
 * with the given completion, and invoke runs that copy with Unit.
 */
package app.ui;

import com.bytedance.ext_power_list.AssemListViewModel;
import com.bytedance.ext_power_list.AssemSingleListViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import coroutines.CoroutineScope;

/**
 * Initializes the model's list state when invoked.
 */
@CoroutineDebugInfo(
    c = "tiktok.compose.paging.assem.AssemPagingExtensionsKt$collectAsPagingLazyState$2$1",
    f = "AssemPagingExtensions.kt",
    l = {},
    m = "invokeSuspend"
)
public final class CollectPagingStateLambda extends SuspendLambda implements Function2 {
    public final AssemSingleListViewModel<Object, ?, ?> model;

    public CollectPagingStateLambda(AssemSingleListViewModel<Object, ?, ?> model, Continuation<? super CollectPagingStateLambda> completion) {
        super(2, (Continuation) completion);
        this.model = model;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        return (Continuation<Unit>) (Continuation) new CollectPagingStateLambda(this.model, (Continuation) completion);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((CoroutineScope) (Object) create(p1, (Continuation<?>) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons.getCoroutineSuspended();
        ResultUtils.throwOnFailure(result);
        // The raw cast lets the single-list model satisfy initialize's AssemListViewModel
        // parameter.
        AssemListInitializer.initialize((AssemListViewModel) this.model);
        return Unit.INSTANCE;
    }
}
