/*
 * Suspend block with the same steps as ImageResetSettleA. It puts a preview image back at rest,
 * refreshes corner radii for the selected item, then applies its stored drag delta, all without
 * suspending.
 */
package app.ui;

import com.ss.android.ugc.aweme.tako.otherpage.image.detail.assem.TakoContentPreviewItem;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@CoroutineDebugInfo(c = "com.ss.android.ugc.aweme.tako.otherpage.image.detail.assem.TakoContentPreviewAssemKt$TakoMultiImagePreviewImageContent$6$1$2$1$1$4", f = "TakoContentPreviewAssem.kt", l = {}, m = "invokeSuspend")
public final class ImageResetSettleB extends SuspendLambdaBase implements Function2 {
    public final float dragY;
    public final float dragX;
    public final PreviewImageState state;

    // The argument order is state, vertical delta, horizontal delta; swapping the floats would
    // move the image along the wrong axis.
    public ImageResetSettleB(PreviewImageState previewImageState, float f, float f2, SuspendContinuation<? super ImageResetSettleB> continuation) {
        super(2, (SuspendContinuation) continuation);
        this.state = previewImageState;
        this.dragY = f;
        this.dragX = f2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // invoke copies this block onto the given continuation and runs the copy immediately with
        // Unit.
        return ((ImageResetSettleB) (Object) create(obj, (SuspendContinuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final SuspendContinuation<Unit> create(Object obj, SuspendContinuation<?> continuation) {
        return (SuspendContinuation<Unit>) (SuspendContinuation) new ImageResetSettleB(state, dragY, dragX, (SuspendContinuation) continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("TakoContentPreviewAssemKt@2e97.TakoMultiImagePreviewImageContent$6$1$2$1$1$4");
        SuspendIntrinsics.getCoroutineSuspended();
        ResultUtils.throwOnFailure(obj);
        // The transition target, vertical offset and zoom are reset, and the settled and idle
        // flags are set true, before the drag is applied. offsetX is never reset here, so the drag
        // adds to its old value.
        this.state.transitionTarget.setValue(null);
        this.state.setOffsetY(0.0f);
        this.state.setZoom(1.0f);
        this.state.isSettled.setValue(Boolean.TRUE);
        this.state.isIdle.setValue(Boolean.TRUE);
        List<TakoContentPreviewItem> list = this.state.getCarouselState().items;
        TakoContentPreviewItem takoContentPreviewItem = (TakoContentPreviewItem) ListUtils.getOrNull(this.state.getSelectedIndex(), list);
        // A missing item at the selected index, or an item without a UUID, skips the radius
        // refresh entirely.
        String itemUUID = takoContentPreviewItem != null ? takoContentPreviewItem.getItemUUID() : null;
        if (itemUUID != null) {
            PreviewController previewController = this.state.loader;
            // With no loader, null radii are written rather than the old ones kept.
            TakoPreviewCornerRadii cornerRadii = previewController != null ? previewController.getCornerRadii(itemUUID) : null;
            this.state.cornerRadii.setValue(cornerRadii);
        }
        float offsetY = this.state.getOffsetY() + this.dragY;
        float offsetX = this.state.getOffsetX() + this.dragX;
        this.state.setOffsetX(offsetX);
        this.state.setOffsetY(offsetY);
        // Zoom equals 1 - |offsetY|/2000 clamped to [0.9, 1]; for example, offsetY 100 gives 0.95,
        // and any |offsetY| of 200 or more gives 0.9.
        this.state.setZoom(MathUtils4.clamp(1.0f - (Math.abs(offsetY) / 2000.0f), 0.9f, 1.0f));
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("TakoContentPreviewAssemKt@2e97.TakoMultiImagePreviewImageContent$6$1$2$1$1$4");
        return unit;
    }
}
