/*
 * A coroutine body that puts a finished bitmap into the header's cover image view. create copies
 * the captured bitmap and header into a fresh instance bound to a new continuation. invoke runs
 * that instance at once, and invokeSuspend does the work inside a trace section without ever
 * suspending.
 */
package app.ui;

import android.graphics.Bitmap;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.bytedance.android.livesdk.comp.impl.game.partnership.mixlayout.business.host.gamedetail.view.GameHeaderView$blurAndGradientCover$1$1", f = "GameHeaderView.kt", l = {}, m = "invokeSuspend")
public final class BlurCoverSetter extends SuspendLambda implements Function2 {
    public final GameHeaderView this$0;
    public final Bitmap $bitmap;

    public BlurCoverSetter(Bitmap bitmap, GameHeaderView gameHeaderView, Continuation continuation) {
        this.$bitmap = bitmap;
        this.this$0 = gameHeaderView;
        super(2, continuation);
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        BlurCoverSetter blurCoverSetter = new BlurCoverSetter(this.$bitmap, this.this$0, continuation);
        return (Continuation<Unit>) (Continuation) blurCoverSetter;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((BlurCoverSetter) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceSection.begin("GameHeaderView@dc6.blurAndGradientCover$1$1");
        IntrinsicsJvm.getCOROUTINE_SUSPENDED();
        // Rethrows any failure passed in as the resume value, before the view is touched.
        ResultUtils.throwOnFailure(obj);
        BitmapImageView bitmapImageView = this.this$0.coverView;
        // If the header has no cover view, the bitmap is dropped and the body still returns Unit.
        if (bitmapImageView != null) {
            bitmapImageView.setImageBitmap(this.$bitmap);
        }
        Unit unit = Unit.INSTANCE;
        TraceSection.end("GameHeaderView@dc6.blurAndGradientCover$1$1");
        return unit;
    }
}
