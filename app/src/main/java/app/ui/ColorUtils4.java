package app.ui;

import android.graphics.Color;

public final class ColorUtils4 {
    public static final int defaultValue = 0;

    /**
     * Replaces the alpha of colour color with alpha. For example, 0x80 with 0xFF112233 gives
     * 0x80112233.
     */
    public static int withAlpha(int alpha, int color) {
        return Color.argb(alpha, (0xFF0000 & color) >> 16, (0xFF00 & color) >> 8, 255 & color);
    }
}
