/*
 * Cancel action for the quit_wallpaper_creating confirmation: it logs an anchor click/cancel
 * event, then dismisses the dialog.
 */
package app.ui;

import com.bytedance.android.live.design.app.LiveDialog;

public final class QuitWallpaperCreatingDismissA implements LiveDialogAction {
	public static final QuitWallpaperCreatingDismissA INSTANCE = new QuitWallpaperCreatingDismissA();

	@Override
	public final void onAction(LiveDialog liveDialog) {
		WallpaperReporter.logAnchorConfirmation("quit_wallpaper_creating", "click", "cancel");
		liveDialog.dismiss();
	}
}
