/*
 * Callback pair for an invite view: closing it, or inviting with two strings.
 */
package app.ui;

public interface InviteActionCallback2 {
    void onClose();

    void onInvite(String userIdStr, String str);
}
