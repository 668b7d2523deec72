/*
 * Parses a color string with Color.parseColor and returns the boxed ARGB int, or null for null,
 * empty or unparseable input; for example "#FF0000" gives 0xFFFF0000.
 */
package app.ui;

import android.graphics.Color;

public final class ColorParser5 {
    public static final Integer parse(String str) {
        Integer color = null;
        if (str != null) {
            if (!(str.length() > 0)) {
                str = null;
            }
            if (str != null) {
                try {
                    color = Integer.valueOf(Color.parseColor(str));
                } catch (IllegalArgumentException unused) {
                }
            }
        }
        return color;
    }
}
