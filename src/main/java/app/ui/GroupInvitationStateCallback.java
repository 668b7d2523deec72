/*
 * Declares the show, dismiss, state and is-showing operations of an invitation popup.
 */
package app.ui;

public interface GroupInvitationStateCallback {
    void show();

    void dismiss();

    InvitationPopupState getPopupState();

    boolean isShowing();
}
