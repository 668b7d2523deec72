/*
 * Refresh hook for the wallpaper manage dialog: onRefresh starts the dialog view model's
 * launchPollCheck.
 */
package app.ui;

import com.bytedance.android.live.liveinteract.multiguestv3.main.play.wallpaper.view.dialog.anchor.AigcWallpaperManageDialog;
import com.bytedance.android.live.liveinteract.multiguestv3.main.play.wallpaper.viewmodel.AigcWallpaperAnchorViewModel;

public final class AnchorManageRefreshCallback implements RefreshCallback {
	public final AigcWallpaperManageDialog dialog;

	public AnchorManageRefreshCallback(AigcWallpaperManageDialog aigcWallpaperManageDialog) {
		this.dialog = aigcWallpaperManageDialog;
	}

	@Override
	public final void onRefresh() {
		AigcWallpaperAnchorViewModel aigcWallpaperAnchorViewModel = this.dialog.viewModel;
		// A null viewModel makes the refresh a no-op rather than throwing.
		if (aigcWallpaperAnchorViewModel != null) {
			aigcWallpaperAnchorViewModel.launchPollCheck();
		}
	}
}
