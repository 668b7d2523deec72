/*
 * Icon whose resource is a fixed attribute id and whose tint is read once, at construction, from a
 * theme attribute of the host context.
 */
package app.ui;

import com.ss.android.ugc.tiktok.lite.R;

public final class DefaultTintedIcon extends TintedIcon {
    public final int tintColor;

    public DefaultTintedIcon() {
        Integer resolveIntAttr = ThemeAttrResolver2.resolveIntAttr(R.attr.c77, DisplayUtils3.getHostContext());
        // A null result from the resolver gives a tint of -1.
        this.tintColor = resolveIntAttr != null ? resolveIntAttr.intValue() : -1;
    }

    @Override // app.ui.TintedIcon
    public final int getTintColor() {
        return this.tintColor;
    }

    @Override // app.ui.TintedIcon
    public final int getIconRes() {
        return R.attr.doi;
    }
}
