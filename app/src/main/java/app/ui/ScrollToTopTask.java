/*
 * Coroutine body that scrolls a stored RecyclerView back to its first item and returns Unit.
 * invoke builds a fresh copy with create on the given continuation and runs invokeSuspend once.
 * The view is the only state, and create passes it to each copy. A null view turns the run into
 * trace calls only.
 */
package app.ui;

import kotlin.ResultKt;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.DebugMetadata;

import kotlin.coroutines.Continuation;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;


@DebugMetadata(c = "com.ss.android.ugc.aweme.internalshare.impl.ui.adapter.SharePanelHeadAdapter$expandAggregationContacts$1$1", f = "SharePanelHeadAdapter.kt", l = {}, m = "invokeSuspend")
public final class ScrollToTopTask extends SuspendLambda implements Function2 {
    public final RecyclerView recyclerView;

    @Override
    public final Object invokeSuspend(Object result) {
        TraceSection.begin("SharePanelHeadAdapter@c417.expandAggregationContacts$1$1");
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        ResultKt.throwOnFailure(result);
        RecyclerView recyclerView = this.recyclerView;
        // A null view skips the scroll without failing.
        if (recyclerView != null) {
            // Position 0 is the first adapter item; scrollToPosition jumps there directly instead
            // of animating a smooth scroll.
            recyclerView.scrollToPosition(0);
        }
        Unit unit = Unit.INSTANCE;
        TraceSection.end("SharePanelHeadAdapter@c417.expandAggregationContacts$1$1");
        return unit;
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        // The first argument is not used. The Unit resume value lets throwOnFailure pass.
        return ((ScrollToTopTask) create(obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    public ScrollToTopTask(RecyclerView recyclerView, Continuation<? super ScrollToTopTask> continuation) {
        super(2, (Continuation) continuation);
        this.recyclerView = recyclerView;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new ScrollToTopTask(this.recyclerView, (Continuation) continuation);
    }
}
