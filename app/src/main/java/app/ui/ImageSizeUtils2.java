package app.ui;

import android.content.Context;

import kotlin.Pair;

public final class ImageSizeUtils2 {
    public static Pair calculateImageSize(int width, int height, Context context) {
        int i;
        boolean z;
        float f = (float) width;
        // A height below 1 is clamped to 1 to avoid division by zero.
        float f2 = f / ((float) (height < 1 ? 1 : height));
        if (f2 <= 1.0f) {
            i = 77;
        } else {
            i = 16;
        }
        int i2 = DpConverter.getScreenWidth(context) - (DimenUtils3.toPixels(DpConverter.toDp(68)) + DimenUtils3.toPixels(DpConverter.toDp(i)));
        if (f2 < 1.0f) {
            z = true;
        } else {
            z = false;
        }
        if (z) {
            // Example: a width of 1000 px gives a height of 1250 for portrait, 1000 for square and
            // 562 for landscape (integer division).
            return new Pair<>(Integer.valueOf(i2), Integer.valueOf((i2 * 5) / 4));
        }
        if (f2 == 1.0f) {
            return new Pair<>(Integer.valueOf(i2), Integer.valueOf(i2));
        }
        return new Pair<>(Integer.valueOf(i2), Integer.valueOf((i2 * 9) / 16));
    }
}
