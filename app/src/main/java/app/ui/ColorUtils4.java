package app.ui;

import android.graphics.Color;

public final class ColorUtils4 {
    public static final int defaultValue = 0;

    /**
     * Replaces the alpha of colour n2 with n. For example, 0x80 with 0xFF112233 gives 0x80112233.
     */
    public static int withAlpha(int n, int n2) {
        int n3 = Color.argb(n, (0xFF0000 & n2) >> 16, (0xFF00 & n2) >> 8, 255 & n2);
        return n3;
    }
}
