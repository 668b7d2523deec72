/*
 * Maps a palette color string to its localized name through the string resource table; unmapped
 * colors get the a0 call's result instead.
 */
package app.ui;

import kotlin.text.a0;

public final class ColorNameResolver {
    public static final String resolveColorName(String str) {
        Integer resId = ColorPalette5.colorToStringRes.get(str);
        if (resId == null) {
            return a0.LJJLIIIJLJLI(str, "#", str);
        }
        return DisplayUtils3.getStringResource(resId);
    }
}
