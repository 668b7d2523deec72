/*
 * Enabled and visible switches for a panel, both false until set.
 */
package app.ui;

public final class PanelToggles {
    public boolean enabled;
    public boolean visible;
}
