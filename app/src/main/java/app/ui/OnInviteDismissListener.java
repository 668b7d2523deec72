/*
 * Callback fired once an invite view has been dismissed.
 */
package app.ui;

public interface OnInviteDismissListener {
    void onDismissed();
}
