/*
 * Cancel action that reports a quit_wallpaper_creating click/cancel through the anchor log, then
 * closes the given dialog.
 */
package app.ui;

import com.bytedance.android.live.design.app.LiveDialog;

public final class QuitWallpaperCreatingDismissB implements LiveDialogAction {
	public static final QuitWallpaperCreatingDismissB INSTANCE = new QuitWallpaperCreatingDismissB();

	@Override
	public final void onAction(LiveDialog liveDialog) {
		WallpaperReporter.logAnchorConfirmation("quit_wallpaper_creating", "click", "cancel");
		liveDialog.dismiss();
	}
}
