/*
 * Lets a panel ask whether it may dismiss, then report that dismissal.
 */
package app.ui;

public interface PanelCallback7 {
    boolean canDismiss();

    void onDismissed();
}
