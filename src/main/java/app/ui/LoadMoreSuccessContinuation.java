/*
 * Applies a page of drafts that loaded successfully. It logs the page size, the total page count
 * and the milliseconds elapsed since startTime. It then hands the query and item list to the
 * selection helper, submits a copy of the items to the list adapter, moves the fragment's
 * pageIndex forward by one and clears the loading LiveData. Because submitList replaces what the
 * adapter shows, items must hold the whole list to display, not only the new page.
 */
package app.ui;

import com.ss.android.ugc.aweme.tools.draft.draftbox.DraftBoxFragment;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import sio.BaseContinuationImpl;

@DebugMetadata(c = "com.ss.android.ugc.aweme.tools.draft.draftbox.DraftBoxFragment$initLoadMore$2$4", f = "DraftBoxFragment.kt", l = {}, m = "invokeSuspend")
public final class LoadMoreSuccessContinuation extends SuspendLambda implements Function2 {
    public final DraftBoxFragment fragment;
    public final List<DraftItem> items;
    public final int pageSize;
    public final DraftQuery query;
    public final long startTime;
    public final int totalPageSize;

    public LoadMoreSuccessContinuation(int $pageSize, int $totalPageSize, long $startTime, DraftBoxFragment $fragment, DraftQuery $query, List<? extends DraftItem> $items, Continuation<? super LoadMoreSuccessContinuation> $completion) {
        pageSize = $pageSize;
        totalPageSize = $totalPageSize;
        startTime = $startTime;
        fragment = $fragment;
        query = $query;
        items = (List<DraftItem>) $items;
        super(2, (Continuation) $completion);
    }

    @Override
    public final Object invoke(Object p1, Object continuation) {
        return ((BaseContinuationImpl) (Object) create(p1, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation<Unit> create(Object $result, Continuation<?> $completion) {
        return (Continuation<Unit>) (Continuation) new LoadMoreSuccessContinuation(this.pageSize, this.totalPageSize, this.startTime, this.fragment, this.query, this.items, (Continuation) $completion);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        MethodTracer.begin("DraftBoxFragment@80e.initLoadMore$2$4");
        CoroutineIntrinsics.getCoroutineSuspended();
        ResultUtils.throwOnFailure($result);
        // The cost is wall-clock time: if startTime is 1000 and the current time is 1350, the log
        // shows cost 350.
        AppLogger.log(LogTag.TAG, "DraftBoxFragment",
                StringBuilderPool.release(StringBuilderPool.acquire().append("load more success, pageSize = ").append(pageSize).append(",totalPageSize = ")
                .append(totalPageSize).append(",  cost ").append(System.currentTimeMillis() - startTime)));
        // The selection helper gets the same query and list that the adapter is given.
        fragment.getDraftSelectionHelper().setQuery(query);
        fragment.getDraftSelectionHelper().setItems(items);
        // A new ArrayList is a new instance, so ListAdapter diffs it as a fresh submission, and
        // later changes to items do not touch the list being diffed.
        fragment.getViewModel().getListAdapter().submitList(new ArrayList<>(items));
        // pageIndex moves forward by one here; the failure and reset paths leave it unchanged.
        fragment.pageIndex++;
        // LiveData.setValue must run on the main thread, and it clears the loading indicator only
        // after the list has been submitted.
        fragment.getViewModel().loadingLiveData.setValue(false);
        Unit unit = Unit.INSTANCE;
        MethodTracer.end("DraftBoxFragment@80e.initLoadMore$2$4");
        return unit;
    }
}
