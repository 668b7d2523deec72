/*
 * Composition listener that runs once a Lottie composition has loaded. It passes the stored
 * bitmaps through LottieImageUtils.scaleAndCircleBitmaps with the stored width and height, then
 * sets each result into the view under the key at the same index.
 */
package app.ui;

import android.graphics.Bitmap;

import java.util.List;

public final class LottieBitmapsApplier implements CompositionListener {
    public final List<Bitmap> bitmaps;
    public final Integer height;
    public final List<String> keys;
    public final LottieAnimationView lottie;
    public final Integer width;

    public LottieBitmapsApplier(List<Bitmap> list, Integer num, Integer num2, LottieAnimationView lottieAnimationView, List<String> list2) {
        this.bitmaps = list;
        this.width = num;
        this.height = num2;
        this.lottie = lottieAnimationView;
        this.keys = list2;
    }

    @Override
    public final void onResult(LoadedComposition composition) {
        // The loaded composition itself is not read. A null bitmap list, or a null result from
        // scaling, leaves the view unchanged.
        List<Bitmap> list = this.bitmaps;
        if (list != null) {
            List scaleAndCircleBitmaps = LottieImageUtils.scaleAndCircleBitmaps(this.width, this.height, list);
            if (scaleAndCircleBitmaps != null) {
                LottieAnimationView lottieAnimationView = this.lottie;
                List<String> list2 = this.keys;
                int i = 0;
                for (Object next : scaleAndCircleBitmaps) {
                    int i2 = i + 1;
                    // Guards against int overflow of the index. A null key list gives every bitmap
                    // a null key.
                    if (i >= 0) {
                        Bitmap bitmap = (Bitmap) next;
                        lottieAnimationView.updateBitmap(list2 == null ? null : (String) ListUtils.getOrNull(i, list2), bitmap);
                        i = i2;
                    } else {
                        IndexChecks.throwIndexOverflow();
                        throw null;
                    }
                }
            }
        }
    }
}
