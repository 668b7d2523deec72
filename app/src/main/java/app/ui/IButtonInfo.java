package app.ui;

/**
 * Describes a button's text and its optional start icon, icon URL, tint and end icon.
 */
public interface IButtonInfo {
    String getButtonText();
    Integer getStartIcon();
    String getStartIconUrl();
    Integer getIconTint();
    Integer getEndIcon();
}
