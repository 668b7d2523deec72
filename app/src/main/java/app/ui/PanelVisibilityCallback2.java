/*
 * Tells an implementer when a panel opens or closes, or changes enabled or visible state.
 */
package app.ui;

public interface PanelVisibilityCallback2 {
    void onClose();

    void onEnabledChanged(boolean enabled);

    void onOpen();

    void onVisibleChanged(boolean visible);
}
