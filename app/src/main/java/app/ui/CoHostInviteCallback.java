/*
 * Callback contract for sending an invite, tracking inviting changes, and success.
 */
package app.ui;

public interface CoHostInviteCallback {
	void onInvite();

	void onInvitingChanged(boolean inviting);

	void onSuccess();
}
