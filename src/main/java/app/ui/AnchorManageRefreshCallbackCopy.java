/*
 * Refresh hook tied to a wallpaper manage dialog; every onRefresh asks the dialog's view model to
 * launchPollCheck.
 */
package app.ui;

import com.bytedance.android.live.liveinteract.multiguestv3.main.play.wallpaper.view.dialog.anchor.AigcWallpaperManageDialog;
import com.bytedance.android.live.liveinteract.multiguestv3.main.play.wallpaper.viewmodel.AigcWallpaperAnchorViewModel;

public final class AnchorManageRefreshCallbackCopy implements RefreshCallback {
	public final AigcWallpaperManageDialog dialog;

	public AnchorManageRefreshCallbackCopy(AigcWallpaperManageDialog aigcWallpaperManageDialog) {
		this.dialog = aigcWallpaperManageDialog;
	}

	@Override
	public final void onRefresh() {
		AigcWallpaperAnchorViewModel aigcWallpaperAnchorViewModel = this.dialog.viewModel;
		// If the dialog has no viewModel, the refresh request is dropped without error.
		if (aigcWallpaperAnchorViewModel != null) {
			aigcWallpaperAnchorViewModel.launchPollCheck();
		}
	}
}
