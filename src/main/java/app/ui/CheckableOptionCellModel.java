/*
 * Read-only view of a checkable option cell: icon, title and subtitle text, badge, separator,
 * visibility, checked and enabled state.
 */
package app.ui;

public interface CheckableOptionCellModel {
    Integer getPrefixIconRes();
    int getTitleMaxLines();
    CollabTip getSubtitleString();
    CollabTip getTitleString();
    boolean getShowAlertBadge();
    Boolean getWithSeparator();
    int getVisibility();
    boolean isChecked();
    boolean isEnabled();
}
