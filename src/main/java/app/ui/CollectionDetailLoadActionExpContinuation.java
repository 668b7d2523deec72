/*
 * Suspend lambda step of SeriesDetailVideoListViewModel.loadVideoListExp that takes an optional
 * paid collection response and, when it carries a collection detail, passes that detail to the
 * view model. It captures the Optional and the view model at construction. create builds a fresh
 * instance for each run, and invoke chains create with invokeSuspend. The body has no suspension
 * point, so one call runs it to the end and returns Unit.
 */
package app.ui;

import com.ss.android.ugc.aweme.model.CollectionDetailModel;
import com.ss.android.ugc.aweme.model.PaidCollectionDetailResponse;
import com.ss.android.ugc.aweme.series.seriesdetail.viewmodel.SeriesDetailVideoListViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@CoroutineDebugInfo(c = "com.ss.android.ugc.aweme.series.seriesdetail.viewmodel.SeriesDetailVideoListViewModel$loadVideoListExp$8", f = "SeriesDetailVideoListViewModel.kt", l = {}, m = "invokeSuspend")
public final class CollectionDetailLoadActionExpContinuation extends SuspendLambda implements Function2 {
    public final Optional<PaidCollectionDetailResponse> $responseOptional;
    public final SeriesDetailVideoListViewModel this$0;

    public CollectionDetailLoadActionExpContinuation(Optional<PaidCollectionDetailResponse> optional, SeriesDetailVideoListViewModel seriesDetailVideoListViewModel, Continuation<? super CollectionDetailLoadActionExpContinuation> continuation) {
        // 2 is the lambda's arity, matching the two parameters of Function2.
        super(2, (Continuation) continuation);
        this.$responseOptional = optional;
        this.this$0 = seriesDetailVideoListViewModel;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // A new instance per run reuses the captured response and view model while giving each run
        // its own continuation state.
        return (Continuation<Unit>) (Continuation) new CollectionDetailLoadActionExpContinuation(this.$responseOptional, this.this$0, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The first argument only reaches create, which does not use it; the body always starts
        // with Unit as its resume value.
        return ((CollectionDetailLoadActionExpContinuation) (Object) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("SeriesDetailVideoListViewModel@30b7.loadVideoListExp$8");
        CoroutineSingletons.getCoroutineSuspended();
        // The resume value is checked before any work, so a failure result stops the step before
        // anything is applied.
        ResultUtils.throwOnFailure(obj);
        PaidCollectionDetailResponse orNull = this.$responseOptional.orNull();
        // Both the response and its collectionDetail may be absent; in either case nothing is
        // applied, but the trace is still closed and Unit is returned.
        if (orNull != null) {
            CollectionDetailModel collectionDetailModel = orNull.collectionDetail;
            if (collectionDetailModel != null) {
                this.this$0.applyCollectionDetail(collectionDetailModel);
            }
        }
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("SeriesDetailVideoListViewModel@30b7.loadVideoListExp$8");
        return unit;
    }
}
