/*
 * Suspend block that checks whether the center state's current tab is the gift tab. If it is, it
 * sends the view model's onAction an empty-state action saying whether that tab has zero items; on
 * other tabs it does nothing. It completes without suspending, returns Unit and is wrapped in
 * trace markers.
 */
package app.ui;

import coroutines.SuspendBlock;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@CoroutineDebugInfo(c = "com.bytedance.android.livesdk.gift.base.platform.business.panel.anchor.center.gift.center.GiftAnchorPanelGiftPageCenterAssemCompose$RenderUi$1$1", f = "GiftAnchorPanelGiftPageCenterAssemCompose.kt", l = {}, m = "invokeSuspend")
public final class RenderUiGiftClickSuspend extends SuspendLambdaBase implements Function2 {

    public final GiftPageState viewModel;

    public final ValueHolder2<GiftAnchorPanelCenterState> centerState;

    public RenderUiGiftClickSuspend(GiftPageState viewModel, ValueHolder2<GiftAnchorPanelCenterState> centerState, SuspendContinuation<? super RenderUiGiftClickSuspend> continuation) {
        super(2, (SuspendContinuation) continuation);
        this.viewModel = viewModel;
        this.centerState = centerState;
    }

    @Override
    public final SuspendContinuation<Unit> create(Object obj, SuspendContinuation<?> continuation) {
        // Each run gets a fresh instance holding the same view model and state holder.
        return (SuspendContinuation<Unit>) (SuspendContinuation) new RenderUiGiftClickSuspend(viewModel, centerState, (SuspendContinuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Runs the block right away with Unit. The first argument is passed to create but is not
        // stored.
        return ((SuspendBlock) (Object) create(obj, (SuspendContinuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("GiftAnchorPanelGiftPageCenterAssemCompose@ad39.RenderUi$1$1");
        CoroutineIntrinsics.coroutineSuspended();
        // Rethrows if the block was resumed with a failure result.
        ResultUtils.throwOnFailure(obj);
        // Both values are read from the holder when the block runs, so the latest center state
        // decides. For example, a tabItemCount second of 0 sends PanelActionEmptyState(true).
        if (centerState.getValue().currentTab.getFirst() == LanguageItem2.GIFT) {
            viewModel.onAction.invoke(new PanelActionEmptyState(((Number) centerState.getValue().tabItemCount.getSecond()).intValue() == 0));
        }
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("GiftAnchorPanelGiftPageCenterAssemCompose@ad39.RenderUi$1$1");
        return unit;
    }
}
