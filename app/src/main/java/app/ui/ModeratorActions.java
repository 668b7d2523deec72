/*
 * Contract for a control that can be enabled, shown or hidden, and refreshed.
 */
package app.ui;

public interface ModeratorActions {
    boolean isEnabled();

    void setEnabled(boolean enabled);

    void setVisible(boolean visible);

    void refresh();
}
