package app.ui;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;

import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;

/**
 * Builds an icon drawable: the drawable resource (iconRes, or resId), sized to width by height
 * pixels when they are set, and tinted with tintColor or, when that is 0, with the color that the
 * theme attribute (tintAttr, tintColorAttr or colorAttr) names.
 */
public final class IconDrawableBuilder {
    public int iconRes;
    public int resId;
    public int width;
    public int height;
    public int tintColor;
    public int tintAttr;
    public int tintColorAttr;
    public int colorAttr;

    /** The icon, or null when no resource is set. */
    public Drawable build(Context context) {
        int res = iconRes != 0 ? iconRes : resId;
        if (res == 0) {
            return null;
        }
        Drawable icon = ContextCompat.getDrawable(context, res);
        if (icon == null) {
            return null;
        }
        icon = DrawableCompat.wrap(icon.mutate());
        int w = width > 0 ? width : icon.getIntrinsicWidth();
        int h = height > 0 ? height : icon.getIntrinsicHeight();
        icon.setBounds(0, 0, Math.max(w, 0), Math.max(h, 0));
        int color = tintColor;
        int attr = tintAttr != 0 ? tintAttr : tintColorAttr != 0 ? tintColorAttr : colorAttr;
        if (color == 0 && attr != 0) {
            TypedValue value = new TypedValue();
            if (context.getTheme().resolveAttribute(attr, value, true)) {
                color = value.resourceId != 0 ? ContextCompat.getColor(context, value.resourceId) : value.data;
            }
        }
        if (color != 0) {
            DrawableCompat.setTint(icon, color);
        }
        return icon;
    }
}
