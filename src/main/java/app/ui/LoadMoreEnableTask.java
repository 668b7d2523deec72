/*
 * Coroutine body that turns on load-more in the draft box view model by setting loadMoreEnabled to
 * true, between a begin and an end trace call with the same label. It ignores its receiver and
 * always returns Unit, and each invoke runs a fresh copy made by create that holds the same
 * fragment.
 */
package app.ui;

import com.ss.android.ugc.aweme.tools.draft.draftbox.DraftBoxFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.ss.android.ugc.aweme.tools.draft.draftbox.DraftBoxFragment$initLoadMore$2$1", f = "DraftBoxFragment.kt", l = {}, m = "invokeSuspend")
public final class LoadMoreEnableTask extends SuspendLambda implements Function2 {
    public final DraftBoxFragment fragment;

    public LoadMoreEnableTask(DraftBoxFragment draftBoxFragment, Continuation<? super LoadMoreEnableTask> continuation) {
        super(2, (Continuation) continuation);
        this.fragment = draftBoxFragment;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        Continuation continuation2 = continuation;
        return (Continuation<Unit>) (Continuation) new LoadMoreEnableTask(this.fragment, continuation2);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        return ((LoadMoreEnableTask) create(obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("DraftBoxFragment@80e.initLoadMore$2$1");
        CoroutineIntrinsics.getCoroutineSuspended();
        ResultUtils.throwOnFailure(obj);
        // Unlike the draft count update, this write calls setValue directly rather than
        // postOrSetValue.
        this.fragment.getViewModel().loadMoreEnabled.setValue(true);
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("DraftBoxFragment@80e.initLoadMore$2$1");
        return unit;
    }
}
