/*
 * Rescales the first six bitmaps of a list to squares sized in dp and returns them as a new list
 * in the same order. Indices 0 and 1 become 17dp, 2 and 3 become 28dp, and 4 and 5 become 24dp.
 * Each size is converted from dp to pixels through DpConverter2 and then DimensionUtils2, and the
 * same pixel value is passed to BitmapScaler2.scale for both dimensions.
 */
package app.ui;

import android.graphics.Bitmap;

import com.bytedance.mt.protector.impl.collections.ListProtector;

import java.util.List;

public final class BitmapListScaler<T, R> implements ResultMapper4 {
    public static final BitmapListScaler INSTANCE = new BitmapListScaler<>();

    @Override
    public final Object apply(Object o) {
        // Only indices 0 to 5 are read, and later entries are left out of the result.
        List bitmaps = (List) o;
        Bitmap b0 = (Bitmap) ListProtector.get(bitmaps, 0);
        Bitmap r0 = BitmapScaler2.scale(DimensionUtils2.toPixelSize(DpConverter2.dpToPx(17)), DimensionUtils2.toPixelSize(DpConverter2.dpToPx(17)), b0);
        Bitmap b1 = (Bitmap) ListProtector.get(bitmaps, 1);
        Bitmap r1 = BitmapScaler2.scale(DimensionUtils2.toPixelSize(DpConverter2.dpToPx(17)), DimensionUtils2.toPixelSize(DpConverter2.dpToPx(17)), b1);
        Bitmap b2 = (Bitmap) ListProtector.get(bitmaps, 2);
        Bitmap r2 = BitmapScaler2.scale(DimensionUtils2.toPixelSize(DpConverter2.dpToPx(28)), DimensionUtils2.toPixelSize(DpConverter2.dpToPx(28)), b2);
        Bitmap b3 = (Bitmap) ListProtector.get(bitmaps, 3);
        Bitmap r3 = BitmapScaler2.scale(DimensionUtils2.toPixelSize(DpConverter2.dpToPx(28)), DimensionUtils2.toPixelSize(DpConverter2.dpToPx(28)), b3);
        Bitmap b4 = (Bitmap) ListProtector.get(bitmaps, 4);
        Bitmap r4 = BitmapScaler2.scale(DimensionUtils2.toPixelSize(DpConverter2.dpToPx(24)), DimensionUtils2.toPixelSize(DpConverter2.dpToPx(24)), b4);
        Bitmap b5 = (Bitmap) ListProtector.get(bitmaps, 5);
        Bitmap r5 = BitmapScaler2.scale(DimensionUtils2.toPixelSize(DpConverter2.dpToPx(24)), DimensionUtils2.toPixelSize(DpConverter2.dpToPx(24)), b5);
        // Result order matches input order, so position i still holds the scaled form of input i.
        return ListUtils16.asList(new Bitmap[]{r0, r1, r2, r3, r4, r5});
    }
}
