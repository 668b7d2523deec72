/*
 * Loads the next page of the folded part of a POI reviews list. The body reads the view model's
 * foldedCursor and passes it, boxed as a Long, to manualListLoadMore, then returns Unit. invoke
 * runs a fresh instance bound to the same view model once; the body never suspends, so the load
 * request is issued within that call.
 */
package app.ui;

import com.ss.android.ugc.aweme.poi.reviews.landing.viewmodel.PoiReviewsListViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import sio.BaseContinuation;

@CoroutineDebugInfo(c = "com.ss.android.ugc.aweme.poi.reviews.landing.viewmodel.PoiReviewsListViewModel$extendFoldedList$1", f = "PoiReviewsListViewModel.kt", l = {}, m = "invokeSuspend")
public final class PoiExtendFoldedListCoroutine extends SuspendLambda implements Function2 {

    public final PoiReviewsListViewModel viewModel;

    public PoiExtendFoldedListCoroutine(PoiReviewsListViewModel viewModel, Continuation<? super PoiExtendFoldedListCoroutine> completion) {
        super(2, completion);
        this.viewModel = viewModel;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        TraceSection.begin("PoiReviewsListViewModel@e0d9.extendFoldedList$1");
        CoroutineIntrinsics.getCoroutineSuspended();
        ResultUtils.throwOnFailure(result);
        // foldedCursor is read when the body runs, not when the coroutine is built. A cursor
        // changed between launch and execution is therefore the one sent.
        this.viewModel.manualListLoadMore(BoxingUtils.boxLong(this.viewModel.foldedCursor));
        Unit unit = Unit.INSTANCE;
        TraceSection.end("PoiReviewsListViewModel@e0d9.extendFoldedList$1");
        return unit;
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((BaseContinuation) create(scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        // Only the view model reference is carried over; each run reads the cursor anew.
        return (Continuation<Unit>) (Continuation) new PoiExtendFoldedListCoroutine(this.viewModel, (Continuation) completion);
    }

}
