/*
 * Scales both bitmaps of a kotlin Pair to 48dp on each side, converting dp to pixels as
 * BitmapListScaler does. It returns a new Pair that keeps first and second in place.
 */
package app.ui;

import android.graphics.Bitmap;

import kotlin.Pair;

public final class BitmapPairScaler<T, R> implements ResultMapper4 {
    /**
     * Shared instance, since apply keeps no state.
     */
    public static final BitmapPairScaler INSTANCE = new BitmapPairScaler<>();

    @Override
    public final Object apply(Object o) {
        Pair pair = (Pair) o;
        Bitmap bitmap1 = (Bitmap) pair.getFirst();
        Bitmap bitmap2 = (Bitmap) pair.getSecond();
        return new Pair<>(
                BitmapScaler2.scale(
                        DimensionUtils2.toPixelSize(DpConverter2.dpToPx(48)),
                        DimensionUtils2.toPixelSize(DpConverter2.dpToPx(48)),
                        bitmap1
                ),
                BitmapScaler2.scale(
                        DimensionUtils2.toPixelSize(DpConverter2.dpToPx(48)),
                        DimensionUtils2.toPixelSize(DpConverter2.dpToPx(48)),
                        bitmap2
                )
        );
    }
}
