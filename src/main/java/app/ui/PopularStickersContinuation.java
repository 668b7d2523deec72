/*
 * Coroutine body that puts a ready list of popular stickers into the panel's grid adapter and
 * binds the pop helper to the same list. It never suspends; create and invoke just build a fresh
 * copy holding the captured panel and list and run it with Unit.
 */
package app.ui;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import coroutines.ContinuationBase;

@DebugMetadata(c = "com.ss.android.ugc.aweme.im.sticker.impl.ui.StickerGridPageWithinPowerCell$getPopularStickers$1$2", f = "StickerGridPageWithinPowerCell.kt", l = {}, m = "invokeSuspend")
public final class PopularStickersContinuation extends SuspendLambda implements Function2 {
    public final StickerPanelView presenter;
    public final List<MixedStickerItem> stickers;

    public PopularStickersContinuation(StickerPanelView presenter, List<MixedStickerItem> list, Continuation<? super PopularStickersContinuation> continuation) {
        super(2, (Continuation) continuation);
        this.presenter = presenter;
        this.stickers = list;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>)(Continuation) new PopularStickersContinuation(this.presenter, this.stickers, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ContinuationBase) (Object) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("StickerGridPageWithinPowerCell@1408.getPopularStickers$1$2");
        CoroutineIntrinsics.getCoroutineSuspended();
        // A failure passed in as the resume value is rethrown before the adapter is touched.
        ResultUtils.throwOnFailure(obj);
        BaseListAdapter adapter = this.presenter.gridAdapter;
        if (adapter != null) {
            // The list is handed over as is, not merged with the adapter's existing items as the
            // load-more path does.
            adapter.setDataAfterLoadMore(this.stickers);
        }
        // This still runs when there is no adapter, so the pop helper always sees the list.
        this.presenter.bindPopHelper(this.stickers);
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("StickerGridPageWithinPowerCell@1408.getPopularStickers$1$2");
        return unit;
    }
}
