/*
 * Resolves drawables for icon ids and answers per-id enabled checks. Drawables come from the theme
 * manager's provider first, then from ResourceDrawables; enabled checks read a flag map.
 */
package app.ui;

import android.content.Context;
import android.graphics.drawable.Drawable;

import java.util.Map;

public final class DrawableLoader2 {
    public final FlagStore3 cache = new FlagStore3();

    public static Drawable loadDrawable(int icon, Context context) {
        Drawable drawable = null;
        // A null context or an icon of -1 yields null without consulting any provider.
        if (context != null && icon != -1) {
            DrawableProvider provider = ThemeHolder.manager.getColorProvider();
            if (provider != null && (drawable = provider.getDrawable(icon, context)) != null) {
                return drawable;
            }
            drawable = ResourceDrawables.load(context, icon);
        }
        return drawable;
    }

    public final boolean isEnabled(int resId, boolean defaultValue) {
        Map<Integer, Flag2> flags = cache.flags;
        Flag2 flag = flags.get(resId);
        if (flag != null) {
            // ensureLoaded runs only when a flag exists, just before the flag is read; ids without
            // a flag return defaultValue unchanged.
            ThemeHolder.manager.ensureLoaded();
            defaultValue = flag.isEnabled();
        }
        return defaultValue;
    }
}
