/*
 * Read-only view of an option cell: icon, title and subtitle text, label, background, badge,
 * separator, visibility and enabled state.
 */
package app.ui;

import android.graphics.drawable.Drawable;

public interface OptionCellModel {
    Integer getIconRes();
    int getTitleMaxLines();
    CollabTip getSubtitleString();
    CollabTip getTitleString();
    boolean getShowAlertBadge();
    Drawable getBackground();
    Boolean getWithSeparator();
    CharSequence getLabel();
    int getVisibility();
    boolean isEnabled();
}
