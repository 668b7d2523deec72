/*
 * Refresh hook for the anchor edit fragment: onRefresh starts the fragment's view model
 * launchListSync.
 */
package app.ui;

import com.bytedance.android.live.liveinteract.multiguestv3.main.play.wallpaper.view.fragment.anchor.AigcWallpaperAnchorEditFragment;
import com.bytedance.android.live.liveinteract.multiguestv3.main.play.wallpaper.viewmodel.AigcWallpaperAnchorViewModel;

public final class AnchorEditRefreshCallback implements RefreshCallback {
	public final AigcWallpaperAnchorEditFragment fragment;

	public AnchorEditRefreshCallback(AigcWallpaperAnchorEditFragment aigcWallpaperAnchorEditFragment) {
		this.fragment = aigcWallpaperAnchorEditFragment;
	}

	@Override
	public final void onRefresh() {
		AigcWallpaperAnchorViewModel aigcWallpaperAnchorViewModel = this.fragment.viewModel;
		// A null viewModel skips the call instead of throwing, so that refresh is silently
		// dropped.
		if (aigcWallpaperAnchorViewModel != null) {
			aigcWallpaperAnchorViewModel.launchListSync();
		}
	}
}
