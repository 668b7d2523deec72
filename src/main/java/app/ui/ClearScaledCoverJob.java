/*
 * A coroutine body that clears the header's cover image by setting its drawable to null. It does
 * the same work as ClearBlurCoverJob under its own trace label. create binds a copy to a new
 * continuation, invoke runs it at once, and invokeSuspend never suspends.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.bytedance.android.livesdk.comp.impl.game.partnership.mixlayout.business.host.gamedetail.view.GameHeaderView$blurAndGradientCover$1$scaledBitmap$1", f = "GameHeaderView.kt", l = {}, m = "invokeSuspend")
public final class ClearScaledCoverJob extends SuspendLambda implements Function2 {
    public final GameHeaderView this$0;

    public ClearScaledCoverJob(GameHeaderView gameHeaderView, Continuation<? super ClearScaledCoverJob> continuation) {
        this.this$0 = gameHeaderView;
        super(2, (Continuation) continuation);
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        ClearScaledCoverJob clearScaledCoverJob = new ClearScaledCoverJob(this.this$0, (Continuation) continuation);
        return (Continuation<Unit>) (Continuation) clearScaledCoverJob;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ClearScaledCoverJob) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object unit;
        TraceSection.begin("GameHeaderView@dc6.blurAndGradientCover$1$scaledBitmap$1");
        IntrinsicsJvm.getCOROUTINE_SUSPENDED();
        // Rethrows a failed resume value before the cover view is read.
        ResultUtils.throwOnFailure(obj);
        BitmapImageView bitmapImageView = this.this$0.coverView;
        // Returns Unit after clearing the view, or null when the header has no cover view, so the
        // result shows whether anything was cleared.
        if (bitmapImageView != null) {
            bitmapImageView.setImageDrawable(null);
            unit = Unit.INSTANCE;
        } else {
            unit = null;
        }
        TraceSection.end("GameHeaderView@dc6.blurAndGradientCover$1$scaledBitmap$1");
        return unit;
    }
}
