/*
 * A coroutine body that clears the header's cover image by setting its drawable to null. create
 * binds a copy to a new continuation and invoke runs it immediately. invokeSuspend never suspends,
 * and it wraps its work in a trace section.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.bytedance.android.livesdk.comp.impl.game.partnership.mixlayout.business.host.gamedetail.view.GameHeaderView$blurAndGradientCover$1$blurBitmap$1$1", f = "GameHeaderView.kt", l = {}, m = "invokeSuspend")
public final class ClearBlurCoverJob extends SuspendLambda implements Function2 {
    public final GameHeaderView this$0;

    public ClearBlurCoverJob(GameHeaderView gameHeaderView, Continuation<? super ClearBlurCoverJob> continuation) {
        this.this$0 = gameHeaderView;
        super(2, (Continuation) continuation);
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        ClearBlurCoverJob clearBlurCoverJob = new ClearBlurCoverJob(this.this$0, (Continuation) continuation);
        return (Continuation<Unit>) (Continuation) clearBlurCoverJob;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ClearBlurCoverJob) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object unit;
        TraceSection.begin("GameHeaderView@dc6.blurAndGradientCover$1$blurBitmap$1$1");
        IntrinsicsJvm.getCOROUTINE_SUSPENDED();
        // Rethrows a failed resume value before the view is touched.
        ResultUtils.throwOnFailure(obj);
        BitmapImageView bitmapImageView = this.this$0.coverView;
        // Returns Unit when a view was cleared and null when the header has no cover view. A
        // caller can therefore tell the two cases apart from the result.
        if (bitmapImageView != null) {
            bitmapImageView.setImageDrawable(null);
            unit = Unit.INSTANCE;
        } else {
            unit = null;
        }
        TraceSection.end("GameHeaderView@dc6.blurAndGradientCover$1$blurBitmap$1$1");
        return unit;
    }
}
