/*
 * Starts two concurrent jobs in the scope handed to create. One is a GiftPanelScrollTracker over
 * the drag state, hierarchy data and list holder; the other is a GiftPanelScrollStateCollector
 * over the drag state and hierarchy. Each job gets its own executor from ExecutorHolder11, wrapped
 * in an ExecutorDispatcher3, so the two run on separate dispatchers. create must run before
 * invokeSuspend because it stores the scope, and invoke does both in that order. The body returns
 * right after launching and waits for neither job.
 */
package app.ui;

import java.util.concurrent.ExecutorService;

import X._03KS;
import X._07td;
import X._0mlP;
import X._0myo;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import sio.ContinuationBase;

@_0myo(
        c = "com.bytedance.android.livesdk.gift.base.platform.business.panel.anchor.center.gift.center.GiftAnchorPanelGiftPageCenterAssemComposeKt$ScrollEventTracking$1$1",
        f = "GiftAnchorPanelGiftPageCenterAssemCompose.kt",
        l = {},
        m = "invokeSuspend"
)
public final class GiftAnchorScrollTracking extends _0mlP implements Function2 {

    // Set only in create, from its first argument. invokeSuspend casts it to
    // CoroutineContextHolder, so a value of another type throws ClassCastException there.
    public Object scope; // coroutine-scope
    public final DragState dragState;
    public final GiftPageContentHierarchyData hierarchy;
    public final ValueHolder2<ItemList7<ScrollEventSource2>> listState;

    public GiftAnchorScrollTracking(
            DragState dragState,
            GiftPageContentHierarchyData hierarchy,
            ValueHolder2<? extends ItemList7<? extends ScrollEventSource2>> listState,
            _03KS<? super GiftAnchorScrollTracking> continuation
    ) {
        super(2, (_03KS) continuation);
        this.dragState = dragState;
        this.hierarchy = hierarchy;
        this.listState = (ValueHolder2<ItemList7<ScrollEventSource2>>) (ValueHolder2) listState;
    }

    @Override
    public _03KS<Unit> create(Object value, _03KS<?> completion) {
        GiftAnchorScrollTracking created =
                new GiftAnchorScrollTracking(dragState, hierarchy, listState, (_03KS) completion);

        // Without this assignment the scope would still be null when invokeSuspend casts and uses
        // it.
        created.scope = value;
        return (_03KS<Unit>) (_03KS) created;
    }

    @Override
    public Object invoke(Object value, Object continuation) {
        return ((ContinuationBase) (Object) this.create(value, (_03KS) continuation))
                .invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public Object invokeSuspend(Object result) {
        TraceLogger.begin(
                "GiftAnchorPanelGiftPageCenterAssemComposeKt@c5e0.ScrollEventTracking$1$1"
        );

        _07td.LJFF();
        ResultUtils.throwOnFailure(result);

        CoroutineContextHolder scope = (CoroutineContextHolder) this.scope;

        // tracker job
        ExecutorService executor1 = ExecutorHolder11.createExecutor();
        // The tracker is launched first, but it runs on its own dispatcher, so the code imposes no
        // order on when the two jobs actually run.
        CoroutineLauncher6.launch$default(
                scope,
                new ExecutorDispatcher3(executor1),
                null,
                new GiftPanelScrollTracker(dragState, hierarchy, listState, null),
                2
        );

        //  collector job
        ExecutorService executor2 = ExecutorHolder11.createExecutor();
        // Uses a second, separate executor. This job receives only the drag state and hierarchy,
        // not the list holder.
        CoroutineLauncher6.launch$default(
                scope,
                new ExecutorDispatcher3(executor2),
                null,
                new GiftPanelScrollStateCollector(dragState, hierarchy, null),
                2
        );

        Unit unit = Unit.INSTANCE;
        TraceLogger.end(
                "GiftAnchorPanelGiftPageCenterAssemComposeKt@c5e0.ScrollEventTracking$1$1"
        );
        return unit;
    }
}
