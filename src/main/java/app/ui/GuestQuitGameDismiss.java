/*
 * Dialog action for the guest_quit_game confirmation that logs a guest click/cancel event, then
 * dismisses the dialog.
 */
package app.ui;

import com.bytedance.android.live.design.app.LiveDialog;

public final class GuestQuitGameDismiss implements LiveDialogAction {
	public static final GuestQuitGameDismiss INSTANCE = new GuestQuitGameDismiss();

	@Override
	public final void onAction(LiveDialog liveDialog) {
		WallpaperReporter.logGuestConfirmation("guest_quit_game", "click", "cancel");
		liveDialog.dismiss();
	}
}
