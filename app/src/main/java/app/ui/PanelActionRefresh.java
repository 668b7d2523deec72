/*
 * Stateless refresh panel action, reachable through its shared INSTANCE field.
 */
package app.ui;

public final class PanelActionRefresh extends PanelAction {
    public static final PanelActionRefresh INSTANCE = new PanelActionRefresh();
}
