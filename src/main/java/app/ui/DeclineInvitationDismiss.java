/*
 * Dialog action for the decline_invitation confirmation that logs a guest click/cancel event, then
 * dismisses the dialog.
 */
package app.ui;

import com.bytedance.android.live.design.app.LiveDialog;

public final class DeclineInvitationDismiss implements LiveDialogAction {
	public static final DeclineInvitationDismiss INSTANCE = new DeclineInvitationDismiss();

	@Override
	public final void onAction(LiveDialog liveDialog) {
		WallpaperReporter.logGuestConfirmation("decline_invitation", "click", "cancel");
		liveDialog.dismiss();
	}
}
