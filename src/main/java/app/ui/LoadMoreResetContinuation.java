/*
 * Resets the draft box's load-more state without changing its items. It sets the view model's
 * loading LiveData to false, clears the adapter's loading flag and tells the adapter that loading
 * has finished. create and invoke copy the captured fragment into a new instance and run it at
 * once. invokeSuspend never suspends and returns Unit.
 */
package app.ui;

import com.ss.android.ugc.aweme.tools.draft.draftbox.DraftBoxFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import sio.BaseContinuationImpl;

@DebugMetadata(c = "com.ss.android.ugc.aweme.tools.draft.draftbox.DraftBoxFragment$initLoadMore$2$2", f = "DraftBoxFragment.kt", l = {}, m = "invokeSuspend")
public final class LoadMoreResetContinuation extends SuspendLambda implements Function2 {
    public final DraftBoxFragment fragment;

    public LoadMoreResetContinuation(DraftBoxFragment $fragment, Continuation<? super LoadMoreResetContinuation> $completion) {
        fragment = $fragment;
        super(2, (Continuation) $completion);
    }

    @Override
    public final Object invoke(Object p1, Object continuation) {
        return ((BaseContinuationImpl) (Object) create(p1, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation<Unit> create(Object $result, Continuation<?> $completion) {
        return (Continuation<Unit>) (Continuation) new LoadMoreResetContinuation(this.fragment, (Continuation) $completion);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        MethodTracer.begin("DraftBoxFragment@80e.initLoadMore$2$2");
        CoroutineIntrinsics.getCoroutineSuspended();
        ResultUtils.throwOnFailure($result);
        // LiveData.setValue must be called on the main thread.
        fragment.getViewModel().loadingLiveData.setValue(false);
        fragment.getAdapter().loading = false;
        // The loading flag is already false by the time onLoadMoreFinished runs.
        fragment.getAdapter().onLoadMoreFinished();
        Unit unit = Unit.INSTANCE;
        MethodTracer.end("DraftBoxFragment@80e.initLoadMore$2$2");
        return unit;
    }
}
