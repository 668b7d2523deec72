/*
 * Holds one shadow color, parsed once when the class first initializes.
 */
package app.ui;

import com.bytedance.mt.protector.impl.color.ColorProtector;

public final class ShadowColors {
    public static final int SHADOW_COLOR = ColorProtector.parseColor("#57000000");
}
