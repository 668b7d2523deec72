/*
 * Holds one mutable auto-dismiss flag, false until a caller sets it.
 */
package app.ui;

public final class AutoDismissState {
    public boolean autoDismiss;
}
