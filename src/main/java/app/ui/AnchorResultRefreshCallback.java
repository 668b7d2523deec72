/*
 * Refresh hook that forwards every onRefresh directly to the stored anchor result fragment's
 * handleBack; it keeps no other state.
 */
package app.ui;

import com.bytedance.android.live.liveinteract.multiguestv3.main.play.wallpaper.view.fragment.anchor.AigcWallpaperAnchorResultFragment;

public final class AnchorResultRefreshCallback implements RefreshCallback {
	public final AigcWallpaperAnchorResultFragment fragment;

	public AnchorResultRefreshCallback(AigcWallpaperAnchorResultFragment aigcWallpaperAnchorResultFragment) {
		this.fragment = aigcWallpaperAnchorResultFragment;
	}

	@Override
	public final void onRefresh() {
		this.fragment.handleBack();
	}
}
