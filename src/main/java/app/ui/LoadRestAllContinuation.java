/*
 * Applies the result of loading every remaining draft at once. It logs that loading ended and
 * gives the query and items to the selection helper. It then submits a copy of the items to the
 * list adapter, jumps pageIndex to the paging config's totalPage and ends the adapter's load-more
 * state. Unlike the per-page success path, it does not touch the loading LiveData; it clears the
 * adapter's loading flag directly instead.
 */
package app.ui;

import com.ss.android.ugc.aweme.tools.draft.draftbox.DraftBoxFragment;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import sio.BaseContinuationImpl;

@DebugMetadata(c = "com.ss.android.ugc.aweme.tools.draft.draftbox.DraftBoxFragment$loadRestAll$2$1", f = "DraftBoxFragment.kt", l = {}, m = "invokeSuspend")
public final class LoadRestAllContinuation extends SuspendLambda implements Function2 {
    public final DraftBoxFragment fragment;
    public final List<DraftItem> items;
    public final DraftQuery query;

    public LoadRestAllContinuation(DraftBoxFragment $fragment, DraftQuery $query, List<? extends DraftItem> $items, Continuation<? super LoadRestAllContinuation> $completion) {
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
        return (Continuation<Unit>) (Continuation) new LoadRestAllContinuation(this.fragment, this.query, this.items, (Continuation) $completion);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        MethodTracer.begin("DraftBoxFragment@80e.loadRestAll$2$1");
        CoroutineIntrinsics.getCoroutineSuspended();
        ResultUtils.throwOnFailure($result);
        AppLogger.log(LogTag.TAG, "DraftBoxFragment", "load more end");
        // The selection helper is updated before the adapter, with the same query and list.
        fragment.getDraftSelectionHelper().setQuery(query);
        fragment.getDraftSelectionHelper().setItems(items);
        // A fresh ArrayList makes ListAdapter treat this as a new list, even if items was
        // submitted before.
        fragment.getViewModel().getListAdapter().submitList(new ArrayList<>(items));
        DraftBoxFragment owner = fragment;
        // Setting pageIndex to totalPage marks every page as loaded. For example, with totalPage
        // 3, pageIndex becomes 3 whatever its value was before.
        owner.pageIndex = owner.getPagingConfig().totalPage;
        fragment.getAdapter().loading = false;
        // The loading flag is cleared first, so the adapter sees loading as done when it is told
        // that loading has finished.
        fragment.getAdapter().onLoadMoreFinished();
        Unit unit = Unit.INSTANCE;
        MethodTracer.end("DraftBoxFragment@80e.loadRestAll$2$1");
        return unit;
    }
}
