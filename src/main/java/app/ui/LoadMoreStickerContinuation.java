/*
 * Coroutine body that merges a newly loaded batch of stickers into the panel's grid. It first
 * reads the has-more flag: if that is false it only hides the pull-up load-more footer. Otherwise
 * it appends the batch to the adapter's current data and binds the pop helper to the merged list.
 * It then either resets the load-more state or, when the reset flag is false, detaches the
 * load-more listener, hides the footer and restarts the panel's load job. Both flags are shared
 * holders, read at the moment the body runs.
 */
package app.ui;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import coroutines.ContinuationBase;

@DebugMetadata(c = "com.ss.android.ugc.aweme.im.sticker.impl.ui.StickerGridPageWithinPowerCell$loadMoreListenerWithStickerRepo$1$1$1", f = "StickerGridPageWithinPowerCell.kt", l = {}, m = "invokeSuspend")
public final class LoadMoreStickerContinuation extends SuspendLambda implements Function2 {
    public final BooleanHolder hasMoreFlag;
    public final StickerPanelView stickerPanelView;
    public final List<StickerBaseItem> stickers;
    public final BooleanHolder resetFlag;

    public LoadMoreStickerContinuation(BooleanHolder booleanHolder, StickerPanelView stickerPanelView, List<StickerBaseItem> list, BooleanHolder booleanHolder2, Continuation<? super LoadMoreStickerContinuation> continuation) {
        super(2, (Continuation) continuation);
        this.hasMoreFlag = booleanHolder;
        this.stickerPanelView = stickerPanelView;
        this.stickers = list;
        this.resetFlag = booleanHolder2;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // create copies the captured flags, panel and list into a fresh instance, so each launch
        // runs with its own continuation; invoke then starts that copy with Unit.
        return (Continuation<Unit>)(Continuation) new LoadMoreStickerContinuation(this.hasMoreFlag, this.stickerPanelView, this.stickers, this.resetFlag, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ContinuationBase) (Object) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("StickerGridPageWithinPowerCell@1408.loadMoreListenerWithStickerRepo$1$1$1");
        CoroutineIntrinsics.getCoroutineSuspended();
        // If the coroutine was resumed with a failure, it is rethrown here before any UI is
        // touched.
        ResultUtils.throwOnFailure(obj);
        // When no more pages exist, only the footer is hidden; the fetched stickers are not merged
        // on this path.
        if (!this.hasMoreFlag.element) {
            StickerPanelHolder stickerPanelHolder = this.stickerPanelView;
            LoadMoreController loadMoreController = stickerPanelHolder.gridAdapter;
            if (loadMoreController != null) {
                loadMoreController.showPullUpLoadMore(stickerPanelHolder.getRecyclerAdapterView(), false);
            }
            Unit unit = Unit.INSTANCE;
            TraceLogger.end("StickerGridPageWithinPowerCell@1408.loadMoreListenerWithStickerRepo$1$1$1");
            return unit;
        }
        BaseListAdapter adapter = this.stickerPanelView.gridAdapter;
        // A missing adapter or null data counts as an empty list, so the merge then yields just
        // the new stickers.
        List data = adapter != null ? adapter.getData() : null;
        if (data == null) {
            data = EmptyItemList.INSTANCE;
        }
        // Example: existing data [x, y] plus stickers [z] gives [x, y, z]; the adapter receives a
        // fresh ArrayList copy of that list.
        List merged = ListHelper.plus(data, this.stickers);
        // An empty merge skips the adapter update, but the pop helper is still bound below, with
        // the empty list.
        if (!merged.isEmpty()) {
            BaseListAdapter adapter2 = this.stickerPanelView.gridAdapter;
            if (adapter2 != null) {
                adapter2.setDataAfterLoadMore(new ArrayList<>(merged));
            }
        }
        this.stickerPanelView.bindPopHelper(merged);
        StickerPanelView stickerGridPageWithinPowerCell = this.stickerPanelView;
        EmojiGridAdapter<MixedStickerItem> op = stickerGridPageWithinPowerCell.gridAdapter;
        if (op != null) {
            // A true reset flag leaves paging active by resetting its state; a false flag ends
            // paging: the listener is removed, the footer hidden and the load job restarted.
            if (this.resetFlag.element) {
                op.resetLoadMoreState();
            } else {
                op.setLoadMoreListener((LoadMoreListener) null);
                op.setShowFooter(false);
                stickerGridPageWithinPowerCell.restartLoadJob();
            }
        }
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("StickerGridPageWithinPowerCell@1408.loadMoreListenerWithStickerRepo$1$1$1");
        return unit;
    }
}
