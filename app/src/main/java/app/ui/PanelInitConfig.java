/*
 * Single enable switch handed to a panel factory when it is initialized.
 */
package app.ui;

public final class PanelInitConfig {
    public boolean enabled;
}
