/*
 * Coroutine body that shows a prepared list of trending items on a trending search component in
 * one step, with no suspension point. invoke builds a fresh copy bound to the given completion and
 * runs it at once, and the captured component and list pass through unchanged.
 */
package app.ui;

import com.ss.android.ugc.aweme.editeffect.search.middleware.trending.EditEffectSearchTrendingItem;

import java.util.List;

import coroutines.ContinuationImpl;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@CoroutineMetadata(c = "com.ss.android.ugc.aweme.editeffect.search.middleware.trending.EditEffectSearchTrendingComponent$initTrendingList$1$1", f = "EditEffectSearchTrendingComponent.kt", l = {}, m = "invokeSuspend")
public final class InitTrendingListCoroutine extends SuspendLambda implements Function2 {
    public final EditEffectSearchTrendingComponent $presenter;
    public final List<EditEffectSearchTrendingItem> $items;

    public InitTrendingListCoroutine(EditEffectSearchTrendingComponent editEffectSearchTrendingComponent, List<EditEffectSearchTrendingItem> list, Continuation<? super InitTrendingListCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.$presenter = editEffectSearchTrendingComponent;
        this.$items = list;
    }

    @Override // coroutines.ContinuationImpl
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        // The scope argument is ignored; only the captured fields and the new continuation carry
        // over.
        return (Continuation<Unit>) (Continuation) new InitTrendingListCoroutine(this.$presenter, this.$items, (Continuation) continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object scope, Object completion) {
        return ((ContinuationImpl) (Object) create(scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override // coroutines.ContinuationImpl
    public final Object invokeSuspend(Object result) {
        // The matching trace end sits after the body with no finally, so it is reached only when
        // showTrendingItems returns normally.
        TraceLogger.begin("EditEffectSearchTrendingComponent@95c2.initTrendingList$1$1");
        CoroutineSingletons.getCOROUTINE_SUSPENDED();
        // A failed resume result is rethrown here, before the list is shown.
        ResultUtils.throwOnFailure(result);
        this.$presenter.showTrendingItems(this.$items);
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("EditEffectSearchTrendingComponent@95c2.initTrendingList$1$1");
        return unit;
    }
}
