/*
 * Suspend lambda that puts an avatar bitmap into a Lottie animation view. invoke builds a fresh
 * copy through create, bound to the given completion, and runs invokeSuspend on it at once with a
 * Unit result. invokeSuspend stores the bitmap in the shared AtomicReference and hands it to the
 * view under the asset id "Avatar.png". It then invalidates the view and requests layout so the
 * new image is redrawn and remeasured.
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


@DebugMetadata(c = "com.bytedance.android.livesdk.broadcast.end.EndIncentiveSettlementFragmentV2$setupAvatarDelegate$2$1", f = "EndIncentiveSettlementFragmentV2.kt", l = {}, m = "invokeSuspend")
public final class EndIncentiveAvatarBitmapStep extends SuspendLambda implements Function2 {
    // create passes this same reference to every copy, so whoever holds it sees the bitmap most
    // recently applied.
    public final AtomicReference<Bitmap> bitmapRef;
    public final Bitmap bitmap;
    public final LottieAnimationView view;

    @Override
    public final Object invokeSuspend(Object outcome) {
        TraceSection.begin("EndIncentiveSettlementFragmentV2@f702.setupAvatarDelegate$2$1");
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        // Rethrows if outcome carries a failure, so the view is only touched when the step resumed
        // successfully.
        ResultKt.throwOnFailure(outcome);
        bitmapRef.set(bitmap);
        view.updateBitmap("Avatar.png", bitmapRef.get());
        view.invalidate();
        view.requestLayout();
        Unit result = Unit.INSTANCE;
        TraceSection.end("EndIncentiveSettlementFragmentV2@f702.setupAvatarDelegate$2$1");
        return result;
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((EndIncentiveAvatarBitmapStep) create(scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    public EndIncentiveAvatarBitmapStep(AtomicReference<Bitmap> bitmapRef, Bitmap bitmap, LottieAnimationView view, Continuation<? super EndIncentiveAvatarBitmapStep> continuation) {
        super(2, (Continuation) continuation);
        this.bitmapRef = bitmapRef;
        this.bitmap = bitmap;
        this.view = view;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new EndIncentiveAvatarBitmapStep(bitmapRef, bitmap, view, (Continuation) continuation);
    }
}
