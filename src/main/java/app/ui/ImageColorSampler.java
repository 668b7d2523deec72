/*
 * Works as a bitmap-load callback that samples a fractional region of the loaded image and resumes
 * a suspended coroutine with a pair of nullable booleans. Region fractions are scaled to pixels,
 * and the region is checked against the bitmap bounds. A region with fewer than about 40 percent
 * visible pixels yields (false, true); otherwise the region's main color goes to
 * ImageDarknessHelper.isDarkColor, and that value fills both slots. Null bitmaps, bad regions,
 * exceptions, failures and cancels resume with null.
 */
package app.ui;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Rect;

import com.bytedance.fly_main_color.FlyMainColor;

import kotlin.Pair;

public final class ImageColorSampler implements BitmapCallback12 {
    public final SuspendContinuation<Pair<Boolean, Boolean>> $continuation;
    /**
     * The edges are fractions of the bitmap size. Left and right are multiplied by the width, top
     * and bottom by the height, then truncated, so right 0.75 on a 400-pixel-wide bitmap is pixel
     * 300.
     */
    public final float $rectBottom;
    public final float $rectLeft;
    public final float $rectRight;
    public final float $rectTop;

    /**
     * Accepts any continuation expecting a supertype of the pair and casts it so the callbacks can
     * resume it with a Pair of Booleans.
     */
    public ImageColorSampler(float f, float f2, float f3, float f4, SuspendContinuation<? super Pair<Boolean, Boolean>> continuation) {
        this.$rectLeft = f;
        this.$rectTop = f2;
        this.$rectRight = f3;
        this.$rectBottom = f4;
        this.$continuation = (SuspendContinuation<Pair<Boolean, Boolean>>) (SuspendContinuation) continuation;
    }

    /**
     * Progress callbacks carry nothing this class needs, so the coroutine waits for a terminal
     * callback.
     */
    @Override
    public final void onProgress(float f) {
    }

    @Override
    public final void onBitmapLoaded(Bitmap bitmap) {
        // A null bitmap resumes the coroutine with null instead of sampling.
        if (bitmap == null) {
            SuspendContinuation<Pair<Boolean, Boolean>> continuation = this.$continuation;
            SuspendResult.constructor_impl(null);
            continuation.resumeWith(null);
            return;
        }
        try {
            int height = bitmap.getHeight();
            int width = bitmap.getWidth();
            // The rect is passed to the main-color computation. Below, i and i2 repeat its left
            // and top, while i3 and i4 are its pixel width and height.
            Rect rect = new Rect((int) (this.$rectLeft * ((float) width)), (int) (this.$rectTop * ((float) height)), (int) (this.$rectRight * ((float) width)), (int) (this.$rectBottom * ((float) height)));
            int i = (int) (this.$rectLeft * ((float) width));
            int i2 = (int) (this.$rectTop * ((float) height));
            int i3 = ((int) (this.$rectRight * ((float) width))) - i;
            int i4 = ((int) (this.$rectBottom * ((float) height))) - i2;
            // Bails out with null when the region starts off the bitmap, is empty, or overruns the
            // right or bottom edge. For example, top 0.9 and bottom 1.2 on a 100-pixel-tall bitmap
            // gives 90 + 30 > 100.
            if (i < 0 || i > width || i2 < 0 || i2 > height || i3 <= 0 || i3 + i > width || i4 <= 0 || i4 + i2 > height) {
                SuspendContinuation<Pair<Boolean, Boolean>> continuation2 = this.$continuation;
                SuspendResult.constructor_impl(null);
                continuation2.resumeWith(null);
                return;
            }
            sampling: {
                if (i + i3 <= bitmap.getWidth() && i2 + i4 <= bitmap.getHeight()) {
                    int i6 = 0;
                    // Counts non-transparent pixels column by column and leaves the block as soon
                    // as they reach 1 - 0.6 of the area. A 20 by 5 region of 100 pixels needs 40
                    // visible pixels to go on to color analysis.
                    for (int i5 = i; i5 < i3 + i; i5++) {
                        for (int i7 = i2; i7 < i4 + i2; i7++) {
                            if (Color.alpha(bitmap.getPixel(i5, i7)) != 0) {
                                i6++;
                                if (i6 * 1.0 / (i3 * i4) >= 1 - 0.6F) {
                                    break sampling;
                                }
                            }
                        }
                    }
                    // The region is mostly transparent
                    SuspendContinuation<Pair<Boolean, Boolean>> continuation3 = this.$continuation;
                    // Mostly transparent regions get false and true without any main-color
                    // computation.
                    Pair pair = new Pair<>(Boolean.FALSE, Boolean.TRUE);
                    SuspendResult.constructor_impl(pair);
                    continuation3.resumeWith(pair);
                    return;
                }
            }
            // The main color is computed only inside the rect.
            Integer mainColor = FlyMainColor.INSTANCE.compute(new BitmapSource3(bitmap, rect)).getColor();
            Boolean valueOf;
            if (mainColor != null) {
                // The darkness verdict comes from ImageDarknessHelper.isDarkColor. A null main
                // color leaves it null.
                valueOf = ImageDarknessHelper.isDarkColor(mainColor);
            } else {
                valueOf = null;
            }
            SuspendContinuation<Pair<Boolean, Boolean>> continuation4 = this.$continuation;
            // Both slots of the pair carry the same possibly-null darkness value.
            Pair pair = new Pair<>(valueOf, valueOf);
            SuspendResult.constructor_impl(pair);
            continuation4.resumeWith(pair);
        } catch (Exception e) {
            // On any exception the coroutine resumes with null before the error is reported under
            // ERR85 with a "processImage: " message.
            SuspendContinuation<Pair<Boolean, Boolean>> continuation5 = this.$continuation;
            SuspendResult.constructor_impl(null);
            continuation5.resumeWith(null);
            ErrorReporter12.report(ErrorCode12.ERR85, new RuntimeException(StringBuilderUtils.release(StringBuilderUtils.newBuilder().append("processImage: ").append(e))), null);
        }
    }

    @Override
    public final void onFailed(Throwable th) {
        // A failed load resumes with null and does not report the throwable.
        SuspendContinuation<Pair<Boolean, Boolean>> continuation = this.$continuation;
        SuspendResult.constructor_impl(null);
        continuation.resumeWith(null);
    }

    @Override
    public final void onCanceled() {
        // A cancelled load resumes with null as well, so every terminal callback delivers a
        // result.
        SuspendContinuation<Pair<Boolean, Boolean>> continuation = this.$continuation;
        SuspendResult.constructor_impl(null);
        continuation.resumeWith(null);
    }
}
