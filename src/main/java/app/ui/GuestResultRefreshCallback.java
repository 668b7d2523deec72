/*
 * Refresh hook that forwards every onRefresh to the guest result fragment's resetButtons, with no
 * other state.
 */
package app.ui;

import com.bytedance.android.live.liveinteract.multiguestv3.main.play.wallpaper.view.fragment.guest.AigcWallpaperGuestResultFragment;

public final class GuestResultRefreshCallback implements RefreshCallback {
	public final AigcWallpaperGuestResultFragment fragment;

	public GuestResultRefreshCallback(AigcWallpaperGuestResultFragment aigcWallpaperGuestResultFragment) {
		this.fragment = aigcWallpaperGuestResultFragment;
	}

	@Override
	public final void onRefresh() {
		this.fragment.resetButtons();
	}
}
