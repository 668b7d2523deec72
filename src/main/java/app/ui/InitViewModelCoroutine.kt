/*
 * Collects the view model's wallpaperFlow into a WallpaperEventCollector bound to this fragment,
 * suspending while collection runs; without a view model it returns at once.
 */
package app.ui

import Y.WallpaperEventCollector
import com.bytedance.android.live.liveinteract.multiguestv3.main.play.wallpaper.view.fragment.anchor.AigcWallpaperAnchorEditFragment

suspend fun AigcWallpaperAnchorEditFragment.initViewModel() {
    (viewModel?.wallpaperFlow ?: return).collect(WallpaperEventCollector(this, 7))
}
