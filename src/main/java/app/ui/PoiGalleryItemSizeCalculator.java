/*
 * Computes gallery item pixel sizes from the screen width, with a 16dp margin and a 12dp gap,
 * truncating each result to an int.
 */
package app.ui;

import android.content.Context;

import kotlin.Pair;

public final class PoiGalleryItemSizeCalculator {

    // Returns item width and height; the height keeps a 3:4 ratio to the width
    public static Pair<Integer, Integer> computeGalleryItemSize(Context context, boolean isPortrait) {
        Integer gap = 12;
        Integer margin = 16;
        int itemWidth;
        // Example with margin 16 px, gap 12 px and width 360: portrait gives (360-16-24)/2.3 = 139
        // wide and 185 tall; otherwise (360-32-12)/2 = 158 wide and 210 tall.
        if (isPortrait) {
            itemWidth = (int) ((ScreenMetrics7.getMetrics(context, null).width
                    - DimensionUtils2.toIntPixels(DpConverter2.dpToPx(margin))
                    - DimensionUtils2.toIntPixels(DpConverter2.dpToPx(gap)) * 2) / 2.3);
        } else {
            itemWidth = (ScreenMetrics7.getMetrics(context, null).width
                    - DimensionUtils2.toIntPixels(DpConverter2.dpToPx(margin)) * 2
                    - DimensionUtils2.toIntPixels(DpConverter2.dpToPx(gap))) / 2;
        }
        int itemHeight = (int) (itemWidth * 1.3333334F);
        return new Pair<>(Integer.valueOf(itemWidth), Integer.valueOf(itemHeight));
    }
}
