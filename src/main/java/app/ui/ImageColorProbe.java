/*
 * Acts as an image-load callback that judges one region of the loaded bitmap and resumes a waiting
 * coroutine with a pair of booleans. The region arrives as fractions of the bitmap's size and
 * becomes pixel edges once the bitmap is known. If fewer than about 40 percent of the region's
 * pixels are non-transparent, the result is (false, true). Otherwise the region's main color is
 * computed and its darkness fills both slots of the pair. A null bitmap, an invalid region, an
 * exception, a failed load and a cancel each resume with null.
 */
package app.ui;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Rect;

import com.bytedance.fly_main_color.FlyMainColor;

import kotlin.Pair;

public final class ImageColorProbe implements BitmapCallback12 {
    public final SuspendContinuation<Pair<Boolean, Boolean>> $continuation;
    /**
     * The region edges are fractions of the bitmap. Each is multiplied by the width (left, right)
     * or the height (top, bottom) and truncated to an int, so left 0.25 on a 200-pixel-wide bitmap
     * gives pixel 50.
     */
    public final float $rectBottom;
    public final float $rectLeft;
    public final float $rectRight;
    public final float $rectTop;

    /**
     * Takes the region fractions in left, top, right, bottom order, plus the cancellable
     * continuation that each outcome below resumes.
     */
    public ImageColorProbe(float f, float f2, float f3, float f4, CancellableSuspendContinuation cancellableContinuation) {
        this.$rectLeft = f;
        this.$rectTop = f2;
        this.$rectRight = f3;
        this.$rectBottom = f4;
        this.$continuation = cancellableContinuation;
    }

    /**
     * Load progress is ignored; only completion, failure or cancellation resumes the continuation.
     */
    @Override
    public final void onProgress(float f) {
    }

    @Override
    public final void onBitmapLoaded(Bitmap bitmap) {
        // Without a bitmap there is nothing to sample, so the coroutine resumes with null.
        if (bitmap == null) {
            SuspendContinuation<Pair<Boolean, Boolean>> continuation = this.$continuation;
            SuspendResult.constructor_impl(null);
            continuation.resumeWith(null);
            return;
        }
        try {
            int height = bitmap.getHeight();
            int width = bitmap.getWidth();
            // The rect holds the pixel edges later handed to the main-color computation. Below, i
            // and i2 are its left and top, and i3 and i4 are its width and height.
            Rect rect = new Rect((int) (this.$rectLeft * ((float) width)), (int) (this.$rectTop * ((float) height)), (int) (this.$rectRight * ((float) width)), (int) (this.$rectBottom * ((float) height)));
            int i = (int) (this.$rectLeft * ((float) width));
            int i2 = (int) (this.$rectTop * ((float) height));
            int i3 = ((int) (this.$rectRight * ((float) width))) - i;
            int i4 = ((int) (this.$rectBottom * ((float) height))) - i2;
            // Rejects a region that starts outside the bitmap, has zero or negative width or
            // height, or runs past the right or bottom edge. For example, left 0.5 with right 0.5
            // gives width 0, which resumes with null.
            if (i < 0 || i > width || i2 < 0 || i2 > height || i3 <= 0 || i3 + i > width || i4 <= 0 || i4 + i2 > height) {
                SuspendContinuation<Pair<Boolean, Boolean>> continuation2 = this.$continuation;
                SuspendResult.constructor_impl(null);
                continuation2.resumeWith(null);
                return;
            }
            sampling: {
                if (i + i3 <= bitmap.getWidth() && i2 + i4 <= bitmap.getHeight()) {
                    int i5 = 0;
                    // Scans column by column and counts pixels whose alpha is non-zero. Once the
                    // count reaches 1 - 0.6 of the area, the scan stops early and color analysis
                    // runs. In a 10 by 10 region that happens at the 40th visible pixel; 39
                    // visible pixels fall through to the result below.
                    for (int i6 = i; i6 < i3 + i; i6++) {
                        for (int i7 = i2; i7 < i4 + i2; i7++) {
                            if (Color.alpha(bitmap.getPixel(i6, i7)) != 0) {
                                i5++;
                                if (i5 * 1.0 / (i3 * i4) >= 1 - 0.6F) {
                                    break sampling;
                                }
                            }
                        }
                    }
                    // The region is mostly transparent
                    SuspendContinuation<Pair<Boolean, Boolean>> continuation3 = this.$continuation;
                    // A transparent region gets false and true, and no main color is computed for
                    // it.
                    Pair pair = new Pair<>(Boolean.FALSE, Boolean.TRUE);
                    SuspendResult.constructor_impl(pair);
                    continuation3.resumeWith(pair);
                    return;
                }
            }
            // The main color is computed over the rect only, not the whole bitmap. A null color
            // leaves the darkness null.
            Integer mainColor = FlyMainColor.INSTANCE.compute(new BitmapSource3(bitmap, rect)).getColor();
            Boolean isDark;
            if (mainColor != null) {
                // The weights 0.299, 0.587 and 0.114 give the luminance. Gray (100, 100, 100)
                // gives 1 - 100/255 ≈ 0.61, which counts as dark; white gives 0, which does not.
                int intValue = mainColor;
                // Dark when the perceived luminance is at most half
                isDark = 1 - (Color.red(intValue) * 0.299 + Color.green(intValue) * 0.587
                        + Color.blue(intValue) * 0.114) / 255 >= 0.5;
            } else {
                isDark = null;
            }
            SuspendContinuation<Pair<Boolean, Boolean>> continuation4 = this.$continuation;
            // The same darkness value, possibly null, fills both slots of the pair.
            Pair pair = new Pair<>(isDark, isDark);
            SuspendResult.constructor_impl(pair);
            continuation4.resumeWith(pair);
        } catch (Exception e) {
            // Any exception during sampling first resumes with null, then reports code ERR85 with
            // a message of "processImage: " followed by the exception.
            SuspendContinuation<Pair<Boolean, Boolean>> continuation5 = this.$continuation;
            SuspendResult.constructor_impl(null);
            continuation5.resumeWith(null);
            ErrorReporter12.report(ErrorCode12.ERR85, new RuntimeException(StringBuilderUtils.release(StringBuilderUtils.newBuilder().append("processImage: ").append(e))), null);
        }
    }

    @Override
    public final void onFailed(Throwable th) {
        // A failed load resumes with null; the throwable itself is not reported.
        SuspendContinuation<Pair<Boolean, Boolean>> continuation = this.$continuation;
        SuspendResult.constructor_impl(null);
        continuation.resumeWith(null);
    }

    @Override
    public final void onCanceled() {
        // Cancellation also resumes with null, so the waiting coroutine still gets a result.
        SuspendContinuation<Pair<Boolean, Boolean>> continuation = this.$continuation;
        SuspendResult.constructor_impl(null);
        continuation.resumeWith(null);
    }
}
