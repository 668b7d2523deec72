package app.ui;

/**
 * Provides the click type for the anchor.
 */
public interface ClickTypeProvider {
    /**
     * The detail event logs this value as click_type, passed through putSanitized first.
     */
    String getClickType();
}
