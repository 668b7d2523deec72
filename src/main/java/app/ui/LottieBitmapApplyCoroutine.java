/*
 * Coroutine body that pushes ready bitmaps into a Lottie view, sets looping and optionally starts
 * playback, without suspending. Each bitmap is paired with the image key at its own index. create
 * copies the captured lists, view and flags into a fresh instance, and invoke runs that instance
 * at once with Unit.
 */
package app.ui;

import android.graphics.Bitmap;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.bytedance.android.livesdk.gift.base.utils.LiveLottieUtils$loadLottieAndApplyBitmaps$2", f = "LiveLottieUtils.kt", l = {}, m = "invokeSuspend")
public final class LottieBitmapApplyCoroutine extends SuspendLambda implements Function2 {
    public final List<Bitmap> $bitmaps;
    public final List<String> $keys;
    public final LottieAnimationView $lottie;
    public final boolean $loop;
    public final boolean $playAfterApply;

    public LottieBitmapApplyCoroutine(List<Bitmap> list, LottieAnimationView lottieAnimationView, boolean z, boolean z2, List<String> list2, Continuation<? super LottieBitmapApplyCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.$bitmaps = list;
        this.$lottie = lottieAnimationView;
        this.$loop = z;
        this.$playAfterApply = z2;
        this.$keys = list2;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new LottieBitmapApplyCoroutine(this.$bitmaps, this.$lottie, this.$loop, this.$playAfterApply, this.$keys, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((LottieBitmapApplyCoroutine) (Object) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("LiveLottieUtils@f019.loadLottieAndApplyBitmaps$2");
        CoroutineIntrinsics.getCoroutineSuspended();
        // A failure result is rethrown before any bitmap is applied or playback changes.
        ResultUtils.throwOnFailure(obj);
        List<Bitmap> list = this.$bitmaps;
        // A null bitmap list skips the update loop, but the repeat count and playback below still
        // apply.
        if (list != null) {
            LottieAnimationView lottieAnimationView = this.$lottie;
            List<String> list2 = this.$keys;
            int i = 0;
            for (Object next : list) {
                int i2 = i + 1;
                // The index can only go negative after an int overflow, and then the code throws
                // instead of wrapping around.
                if (i >= 0) {
                    Bitmap bitmap = (Bitmap) next;
                    // Bitmap 0 goes to key 0, bitmap 1 to key 1, and so on. A null key list gives
                    // every bitmap a null key.
                    lottieAnimationView.updateBitmap(list2 == null ? null : (String) ListUtils.getOrNull(i, list2), bitmap);
                    i = i2;
                } else {
                    IndexChecks.throwIndexOverflow();
                    throw null;
                }
            }
        }
        // Integer.MAX_VALUE repeats the animation for as long as it plays. 0 plays it once.
        this.$lottie.setRepeatCount(this.$loop ? Integer.MAX_VALUE : 0);
        if (this.$playAfterApply) {
            // Playback starts only after every bitmap has been applied.
            this.$lottie.playAnimation();
        }
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("LiveLottieUtils@f019.loadLottieAndApplyBitmaps$2");
        return unit;
    }
}
