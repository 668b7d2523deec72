/*
 * Open panel state: a PanelState12 subclass shared as one INSTANCE.
 */
package app.ui;

public final class OpenPanelState extends PanelState12 {
    public static final OpenPanelState INSTANCE = new OpenPanelState();
}
