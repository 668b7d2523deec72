/*
 * Picks the dark or light variant of a rich text color or icon, according to whether the context
 * is in dark mode.
 */
package app.ui;

import android.content.Context;
import android.graphics.Color;

import com.ss.android.ugc.aweme.ecommerce.richtext.dto.CustomColor;
import com.ss.android.ugc.aweme.ecommerce.richtext.dto.Icon;
import com.ss.android.ugc.aweme.ecommerce.service.vo.Image;

public final class RichTextResolver {
    public static Integer resolveColor(CustomColor customColor, Context context) {
        Integer num = null;
        boolean isDarkMode = DarkModeChecker.isDarkMode(context, null);
        try {
            // In dark mode only darkColor is read. A null darkColor gives null, with no fallback
            // to the light color.
            if (isDarkMode) {
                String darkColor = customColor.darkColor;
                if (darkColor != null) {
                    return Integer.valueOf(Color.parseColor(darkColor));
                }
            } else {
                String color = customColor.color;
                if (color != null) {
                    num = Integer.valueOf(Color.parseColor(color));
                }
            }
        } catch (Throwable unused) {
            // An unparsable color resolves to null
        }
        return num;
    }

    public static Image resolveIcon(Icon icon, Context context) {
        Image image;
        if (DarkModeChecker.isDarkMode(context, null)) {
            image = icon.getIconDark();
        } else {
            image = icon.getIcon();
        }
        // Unlike colors, icons fall back: a missing dark icon gives the light one. In light mode a
        // null icon stays null.
        if (image == null) {
            return icon.getIcon();
        }
        return image;
    }
}
