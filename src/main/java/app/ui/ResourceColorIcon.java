/*
 * Tinted icon for a resource id passed in by the caller, with a tint read from a theme attribute
 * at construction, or -46022 when that attribute does not resolve.
 */
package app.ui;

import com.ss.android.ugc.tiktok.lite.R;

public final class ResourceColorIcon extends TintedIcon {
    public final int iconRes;
    public final int tintColor;

    public ResourceColorIcon(int i) {
        this.iconRes = i;
        Integer resolveIntAttr = ThemeAttrResolver2.resolveIntAttr(R.attr.emi, DisplayUtils3.getHostContext());
        // Resolved once per instance, so the tint stays fixed after construction.
        this.tintColor = resolveIntAttr != null ? resolveIntAttr.intValue() : -46022;
    }

    @Override // app.ui.TintedIcon
    public final int getTintColor() {
        return this.tintColor;
    }

    @Override // app.ui.TintedIcon
    public final int getIconRes() {
        return this.iconRes;
    }
}
