/*
 * Suspend lambda, with no suspension point, that calls loadMore on the captured
 * AdWebHistoryFragment between TraceLogger begin and end markers. invoke passes its continuation
 * to create, which builds a fresh instance around the same fragment, and runs invokeSuspend on
 * that copy with Unit.
 */
package app.ui;

import com.ss.android.ugc.aweme.history.AdWebHistoryFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/* compiled from: AdWebHistoryFragment.kt */
@SuspendDebugInfo(c = "com.ss.android.ugc.aweme.history.AdWebHistoryFragment$handleLoadMore$1", f = "AdWebHistoryFragment.kt", l = {}, m = "invokeSuspend")
public final class AdWebHistoryLoadMoreLambda extends SuspendLambda implements Function1 {
    public final AdWebHistoryFragment $fragment;

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object continuation) {
        return ((AdWebHistoryLoadMoreLambda) create((Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    public AdWebHistoryLoadMoreLambda(AdWebHistoryFragment adWebHistoryFragment, Continuation<? super AdWebHistoryLoadMoreLambda> continuation) {
        super(1, continuation);
        this.$fragment = adWebHistoryFragment;
    }

    @Override
    public final Continuation<Unit> create(Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new AdWebHistoryLoadMoreLambda(this.$fragment, (Continuation) continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("AdWebHistoryFragment@bd5c.handleLoadMore$1");
        CoroutineSingletons.getCoroutineSuspended();
        // Runs ResultUtils.throwOnFailure on the resumed value before loadMore is reached.
        ResultUtils.throwOnFailure(obj);
        this.$fragment.loadMore();
        Unit unit = Unit.INSTANCE;
        // If loadMore throws, this end marker is not reached.
        TraceLogger.end("AdWebHistoryFragment@bd5c.handleLoadMore$1");
        return unit;
    }
}
