/*
 * Immutable holder for a marketing badge's icon and text; its only constructor leaves badgeIcon
 * and iconDrawable null.
 */
package app.ui;

import android.graphics.drawable.Drawable;

public final class MarketingBadge {
    public final MarketingDrawable badgeIcon;
    public final Drawable iconDrawable;
    public final MarketingDrawable icon;
    public final String text;

    public MarketingBadge(MarketingDrawable icon, String text) {
        this.icon = icon;
        this.text = text;
        this.badgeIcon = null;
        this.iconDrawable = null;
    }
}
