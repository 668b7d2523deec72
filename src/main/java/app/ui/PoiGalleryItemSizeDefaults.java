/*
 * Computes a two-column item size: screen width minus two 16dp margins and one 12dp gap, halved
 * and truncated, with a height of 4/3 the width, also truncated.
 */
package app.ui;

import android.content.Context;

import kotlin.Pair;

public final class PoiGalleryItemSizeDefaults {
    public static Pair computeDefaultGalleryItemSize(Context context) {
        int screenWidth = ScreenMetrics7.getMetrics(context, null).width;
        int margin = DimensionUtils2.toIntPixels(
                    DpConverter2.dpToPx(16)
                    );
        int gap = DimensionUtils2.toIntPixels(
                    DpConverter2.dpToPx(12)
                    );
        int itemWidth = (screenWidth - margin * 2 - gap) / 2;
        return new Pair(itemWidth, (int)(itemWidth * 1.3333334F));
    }
}
