/*
 * Suspend block that applies a stored drag delta to a preview image with no reset. It adds dragX
 * and dragY to the current offsets and derives zoom from the new vertical offset.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@CoroutineDebugInfo(c = "com.ss.android.ugc.aweme.tako.otherpage.image.detail.assem.TakoContentPreviewAssemKt$TakoMultiImagePreviewImageContent$6$1$2$1$1$2", f = "TakoContentPreviewAssem.kt", l = {}, m = "invokeSuspend")
public final class ImageSettleOnly extends SuspendLambdaBase implements Function2 {
    public final float dragY;
    public final float dragX;
    public final PreviewImageState state;

    public ImageSettleOnly(PreviewImageState previewImageState, float f, float f2, SuspendContinuation<? super ImageSettleOnly> continuation) {
        super(2, (SuspendContinuation) continuation);
        this.state = previewImageState;
        this.dragY = f;
        this.dragX = f2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // invoke makes a copy carrying the same state and drag values and runs it immediately with
        // Unit as the prior result.
        return ((ImageSettleOnly) (Object) create(obj, (SuspendContinuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final SuspendContinuation<Unit> create(Object obj, SuspendContinuation<?> continuation) {
        return (SuspendContinuation<Unit>) (SuspendContinuation) new ImageSettleOnly(state, dragY, dragX, (SuspendContinuation) continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("TakoContentPreviewAssemKt@2e97.TakoMultiImagePreviewImageContent$6$1$2$1$1$2");
        SuspendIntrinsics.getCoroutineSuspended();
        ResultUtils.throwOnFailure(obj);
        // Both offsets accumulate onto their current values; nothing is zeroed first, unlike
        // ImageResetSettleA and ImageResetSettleB.
        float offsetY = this.state.getOffsetY() + this.dragY;
        float offsetX = this.state.getOffsetX() + this.dragX;
        this.state.setOffsetX(offsetX);
        this.state.setOffsetY(offsetY);
        // Zoom is 1 minus |offsetY|/2000, kept within [0.9, 1], so it reaches its floor at
        // |offsetY| 200; for example, offsetY 80 gives 0.96.
        this.state.setZoom(MathUtils4.clamp(1.0f - (Math.abs(offsetY) / 2000.0f), 0.9f, 1.0f));
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("TakoContentPreviewAssemKt@2e97.TakoMultiImagePreviewImageContent$6$1$2$1$1$2");
        return unit;
    }
}
