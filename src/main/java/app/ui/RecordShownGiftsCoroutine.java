/*
 * Runs as a two-argument Kotlin suspend lambda that hands the gift panel's recycler view, grid
 * layout manager and current shown-gift list to the view model's YF2. invoke builds a fresh
 * instance bound to the given continuation and runs its body at once; the body never suspends,
 * finishes in one pass between trace begin and end markers, and returns Unit.
 */
package app.ui;

import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.GridLayoutManager;

import com.bytedance.android.livesdk.gift.base.platform.business.panel.portrait.leaf.GiftPanelLeafViewModel;

import java.util.LinkedList;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.bytedance.android.livesdk.gift.base.platform.business.panel.portrait.leaf.GiftPanelLeafV2$recordShownGifts$1", f = "GiftPanelLeafV2.kt", l = {}, m = "invokeSuspend")
/* compiled from: GiftPanelLeafV2.kt */
public final class RecordShownGiftsCoroutine extends SuspendLambda implements Function2 {
    public final GiftPanelLeaf panel;
    public final CoHostRecyclerView recyclerView;
    public final GridLayoutManager layoutManager;

    public RecordShownGiftsCoroutine(final GiftPanelLeaf panel, final CoHostRecyclerView recyclerView, final GridLayoutManager grdManager, final Continuation<? super RecordShownGiftsCoroutine> completion) {
        super(2, (Continuation) completion);
        this.panel = panel;
        this.recyclerView = recyclerView;
        this.layoutManager = grdManager;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(final Object coroutineScope, final Object continuation) {
        // create ignores the scope argument and keeps only the continuation, copying the three
        // captured references into the new instance.
        return ((RecordShownGiftsCoroutine) create(coroutineScope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation<Unit> create(final Object obj, final Continuation<?> continuation) {
        return new RecordShownGiftsCoroutine(panel, recyclerView, layoutManager, (Continuation) continuation);
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(final Object obj) {
        TraceLogger.begin("GiftPanelLeafV2@f893.recordShownGifts$1");
        // The suspended marker is fetched but unused, since nothing here suspends.
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        // Rethrows if the coroutine was resumed with a failure result, before any work is done.
        ResultKt.throwOnFailure(obj);
        GiftPanelLeafViewModel viewModel = this.panel.getViewModel();
        // Without a view model YF2 is not called; otherwise a missing LLILL LiveData passes a null
        // list.
        if (viewModel != null) {
            GiftPanelLeafViewModel currentViewModel = this.panel.getViewModel();
            LiveData data;
            LinkedList shownGifts;
            if (currentViewModel != null && (data = currentViewModel.LLILL) != null) {
                shownGifts = (LinkedList) data.getValue();
            } else {
                shownGifts = null;
            }
            viewModel.YF2(this.recyclerView, this.layoutManager, shownGifts);
        }
        final Unit unit = Unit.INSTANCE;
        TraceLogger.end("GiftPanelLeafV2@f893.recordShownGifts$1");
        return unit;
    }
}
