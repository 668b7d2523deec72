/*
 * Chooses a theme colour attribute from a style code: 2 and 3 each select their own attribute,
 * while 1, null or any other value share the first. It then resolves that attribute against the
 * context's theme.
 */
package app.ui;

import android.content.Context;

import com.ss.android.ugc.tiktok.lite.R;

public final class ColorAttrResolver {
    public static final int resolveColor(Context context, Integer num) {
        int i;
        if (num != null && num.intValue() == 1) {
            i = R.attr.a0r;
        } else if (num != null && num.intValue() == 2) {
            i = R.attr.zd;
        } else if (num != null && num.intValue() == 3) {
            i = R.attr.ba;
        } else {
            i = R.attr.a0r;
        }
        return ThemeUtils.resolveAttr(i, context);
    }
}
