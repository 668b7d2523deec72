/*
 * Refresh hook bound to an anchor edit fragment; each onRefresh triggers launchListSync on the
 * fragment's view model.
 */
package app.ui;

import com.bytedance.android.live.liveinteract.multiguestv3.main.play.wallpaper.view.fragment.anchor.AigcWallpaperAnchorEditFragment;
import com.bytedance.android.live.liveinteract.multiguestv3.main.play.wallpaper.viewmodel.AigcWallpaperAnchorViewModel;

public final class AnchorEditRefreshCallbackCopy implements RefreshCallback {
	public final AigcWallpaperAnchorEditFragment fragment;

	public AnchorEditRefreshCallbackCopy(AigcWallpaperAnchorEditFragment aigcWallpaperAnchorEditFragment) {
		this.fragment = aigcWallpaperAnchorEditFragment;
	}

	@Override
	public final void onRefresh() {
		AigcWallpaperAnchorViewModel aigcWallpaperAnchorViewModel = this.fragment.viewModel;
		// When the fragment has no viewModel the refresh is ignored rather than failing.
		if (aigcWallpaperAnchorViewModel != null) {
			aigcWallpaperAnchorViewModel.launchListSync();
		}
	}
}
