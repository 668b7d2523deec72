/*
 * Suspend lambda that applies an avatar bitmap to a ranking component's Lottie view. invoke makes
 * a copy through create that carries the same reference, bitmap and view, and runs its body
 * immediately with a Unit result. The body first records the bitmap in the AtomicReference, then
 * swaps the "Avatar.png" image asset for it. Invalidating and requesting layout afterwards makes
 * the view draw and measure with the new image.
 */
package app.ui;

import com.airbnb.lottie.LottieAnimationView;
import android.graphics.Bitmap;

import java.util.concurrent.atomic.AtomicReference;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.jvm.functions.Function2;


@DebugMetadata(c = "com.bytedance.android.livesdk.broadcast.end.weakcontainer.components.RankingWeakContainerComponent$setupAvatarDelegate$2$1", f = "RankingWeakContainerComponent.kt", l = {}, m = "invokeSuspend")
public final class RankingAvatarBitmapStep extends SuspendLambda implements Function2 {
    // create shares one holder across all copies, so its last value is the bitmap most recently
    // pushed to the view.
    public final AtomicReference<Bitmap> bitmapRef;
    public final Bitmap bitmap;
    public final LottieAnimationView view;

    @Override
    public final Object invokeSuspend(Object outcome) {
        TraceSection.begin("RankingWeakContainerComponent@3a78.setupAvatarDelegate$2$1");
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        // A failed outcome is rethrown here, before any state or view change.
        ResultKt.throwOnFailure(outcome);
        bitmapRef.set(bitmap);
        view.updateBitmap("Avatar.png", bitmapRef.get());
        view.invalidate();
        view.requestLayout();
        Unit result = Unit.INSTANCE;
        TraceSection.end("RankingWeakContainerComponent@3a78.setupAvatarDelegate$2$1");
        return result;
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((RankingAvatarBitmapStep) create(scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    public RankingAvatarBitmapStep(AtomicReference<Bitmap> bitmapRef, Bitmap bitmap, LottieAnimationView view, Continuation<? super RankingAvatarBitmapStep> continuation) {
        super(2, (Continuation) continuation);
        this.bitmapRef = bitmapRef;
        this.bitmap = bitmap;
        this.view = view;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new RankingAvatarBitmapStep(bitmapRef, bitmap, view, (Continuation) continuation);
    }
}
