/*
 * Handles a failed attempt to load another page of drafts. It clears the loading LiveData, logs
 * the page size, sets the adapter's load-more status to state 1 and asks the adapter to redraw one
 * item: the last one whose getSize() returns 108. The list is scanned from the end and the scan
 * stops at the first match, so only the item nearest the end is redrawn. create and invoke copy
 * the captured fragment and page size into a new instance and run it.
 */
package app.ui;

import com.ss.android.ugc.aweme.tools.draft.draftbox.DraftBoxFragment;

import java.util.ArrayList;
import java.util.ListIterator;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import sio.BaseContinuationImpl;

@DebugMetadata(c = "com.ss.android.ugc.aweme.tools.draft.draftbox.DraftBoxFragment$initLoadMore$2$3", f = "DraftBoxFragment.kt", l = {}, m = "invokeSuspend")
public final class LoadMoreFailedContinuation extends SuspendLambda implements Function2 {
    public final DraftBoxFragment fragment;
    public final int pageSize;

    public LoadMoreFailedContinuation(DraftBoxFragment $fragment, int $pageSize, Continuation<? super LoadMoreFailedContinuation> $completion) {
        fragment = $fragment;
        pageSize = $pageSize;
        super(2, (Continuation) $completion);
    }

    @Override
    public final Object invoke(Object p1, Object continuation) {
        return ((BaseContinuationImpl) (Object) create(p1, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation<Unit> create(Object $result, Continuation<?> $completion) {
        return (Continuation<Unit>) (Continuation) new LoadMoreFailedContinuation(this.fragment, this.pageSize, (Continuation) $completion);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        MethodTracer.begin("DraftBoxFragment@80e.initLoadMore$2$3");
        CoroutineIntrinsics.getCoroutineSuspended();
        ResultUtils.throwOnFailure($result);
        // LiveData.setValue must be called on the main thread, so this coroutine has to run there.
        fragment.getViewModel().loadingLiveData.setValue(false);
        AppLogger.log(LogTag.TAG, "DraftBoxFragment",
                StringBuilderPool.release(StringBuilderPool.acquire().append("load more failed, pageSize = ").append(pageSize)));
        DraftBoxAdapter adapter = fragment.getAdapter();
        LoadMoreStatus status = adapter.loadMoreStatus;
        // When the adapter has no load-more status object, only the redraw below happens.
        if (status != null) {
            status.state = 1;
        }
        ArrayList<DraftItem> items = (ArrayList) adapter.items;
        // Search from the end for the item of type 108 and refresh it
        ListIterator<DraftItem> iterator = items.listIterator(items.size());
        while (iterator.hasPrevious()) {
            DraftItem draftItem = iterator.previous();
            // Items of any other size are skipped; if none matches, the loop ends without a
            // redraw.
            if (draftItem.getSize() != 108) {
                continue;
            }
            if (draftItem != null) {
                adapter.notifyItemChanged(((ArrayList) adapter.items).indexOf(draftItem));
            }
            // Stop after the first match found from the end.
            break;
        }
        Unit unit = Unit.INSTANCE;
        MethodTracer.end("DraftBoxFragment@80e.initLoadMore$2$3");
        return unit;
    }
}
