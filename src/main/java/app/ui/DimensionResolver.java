/*
 * Resolves two theme attributes through ThemeAttrResolver2 and joins them with
 * ColorUtils8.combine, returning null if either one does not resolve.
 */
package app.ui;

import android.content.Context;

public final class DimensionResolver {
    public static final Integer resolveDimension(int widthAttr, int heightAttr, Context context) {
        // Height is resolved first, and if it is null the width attribute is never looked up.
        Integer height = ThemeAttrResolver2.resolveAttr(heightAttr, context);
        if (height != null) {
            int h = height;
            Integer width = ThemeAttrResolver2.resolveAttr(widthAttr, context);
            if (width != null) {
                return ColorUtils8.combine(width, h);
            }
        }
        return null;
    }
}
