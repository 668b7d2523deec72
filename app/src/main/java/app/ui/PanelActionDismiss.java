/*
 * Stateless dismiss panel action, reachable through its shared INSTANCE field.
 */
package app.ui;

public final class PanelActionDismiss extends PanelAction {
    public static final PanelActionDismiss INSTANCE = new PanelActionDismiss();
}
