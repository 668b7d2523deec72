/*
 * Suspend block that returns a preview image to rest and then applies a drag delta. It runs once
 * without suspending and wraps its work in trace markers.
 */
package app.ui;

import com.ss.android.ugc.aweme.tako.otherpage.image.detail.assem.TakoContentPreviewItem;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@CoroutineDebugInfo(c = "com.ss.android.ugc.aweme.tako.otherpage.image.detail.assem.TakoContentPreviewAssemKt$TakoMultiImagePreviewImageContent$6$1$2$1$1$3", f = "TakoContentPreviewAssem.kt", l = {}, m = "invokeSuspend")
public final class ImageResetSettleA extends SuspendLambdaBase implements Function2 {
    public final float dragY;
    public final float dragX;
    public final PreviewImageState state;

    // The first float becomes dragY and the second dragX, so callers must pass the vertical delta
    // first.
    public ImageResetSettleA(PreviewImageState previewImageState, float f, float f2, SuspendContinuation<? super ImageResetSettleA> continuation) {
        super(2, (SuspendContinuation) continuation);
        this.state = previewImageState;
        this.dragY = f;
        this.dragX = f2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Each invoke builds a copy bound to the given continuation and runs it at once with Unit
        // as the prior result.
        return ((ImageResetSettleA) (Object) create(obj, (SuspendContinuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final SuspendContinuation<Unit> create(Object obj, SuspendContinuation<?> continuation) {
        return (SuspendContinuation<Unit>) (SuspendContinuation) new ImageResetSettleA(state, dragY, dragX, (SuspendContinuation) continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("TakoContentPreviewAssemKt@2e97.TakoMultiImagePreviewImageContent$6$1$2$1$1$3");
        SuspendIntrinsics.getCoroutineSuspended();
        ResultUtils.throwOnFailure(obj);
        // The reset steps come first. The transition target is cleared, the vertical offset is
        // zeroed and zoom is restored before the drag is added, while the horizontal offset is not
        // reset and keeps accumulating.
        this.state.transitionTarget.setValue(null);
        this.state.setOffsetY(0.0f);
        this.state.setZoom(1.0f);
        this.state.isSettled.setValue(Boolean.TRUE);
        this.state.isIdle.setValue(Boolean.TRUE);
        List<TakoContentPreviewItem> list = this.state.getCarouselState().items;
        TakoContentPreviewItem takoContentPreviewItem = (TakoContentPreviewItem) ListUtils.getOrNull(this.state.getSelectedIndex(), list);
        // If no item exists at the selected index, or the item has no UUID, the corner radii keep
        // their previous value.
        String itemUUID = takoContentPreviewItem != null ? takoContentPreviewItem.getItemUUID() : null;
        if (itemUUID != null) {
            PreviewController previewController = this.state.loader;
            // A missing loader stores null radii instead of leaving the old ones in place.
            TakoPreviewCornerRadii cornerRadii = previewController != null ? previewController.getCornerRadii(itemUUID) : null;
            this.state.cornerRadii.setValue(cornerRadii);
        }
        float offsetY = this.state.getOffsetY() + this.dragY;
        float offsetX = this.state.getOffsetX() + this.dragX;
        this.state.setOffsetX(offsetX);
        this.state.setOffsetY(offsetY);
        // Zoom falls by 1 per 2000 of vertical offset and is held within [0.9, 1]; for example,
        // offsetY -300 gives 0.85, which is raised to 0.9.
        this.state.setZoom(MathUtils4.clamp(1.0f - (Math.abs(offsetY) / 2000.0f), 0.9f, 1.0f));
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("TakoContentPreviewAssemKt@2e97.TakoMultiImagePreviewImageContent$6$1$2$1$1$3");
        return unit;
    }
}
