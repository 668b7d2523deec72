/*
 * Builds a bubble style from fixed values. Its one variable value is resolved from a theme
 * attribute when a context is given, and is -1 when there is no context or the lookup yields null.
 */
package app.ui;

import android.content.Context;

import com.ss.android.ugc.tiktok.lite.R;

public final class DefaultStyleFactory {
    public static BubbleStyle2 createDefaultStyle(Context context) {
        int textColor = -1;
        if (context != null) {
            Integer resolved = ThemeAttrResolver2.resolveAttrInt(R.attr.mv, context);
            textColor = resolved != null ? resolved : -1;
        }
        return new BubbleStyle2(0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, null, 56, 8, 0.5f, textColor, 0, 0, 0, 0, 0x1E1FFFF);
    }
}
