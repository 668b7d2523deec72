/*
 * Feeds the dialog view model's wallpaper events to a WallpaperEventCollector, suspending while it
 * collects. Without a view model, it returns at once.
 */
package app.ui

import Y.WallpaperEventCollector
import com.bytedance.android.live.liveinteract.multiguestv3.main.play.wallpaper.view.dialog.guest.AigcWallpaperInvitedDialog

internal suspend fun initViewModelContinuation2(dialog: AigcWallpaperInvitedDialog) {
    val wallpaperEventFlow = dialog.viewModel?.wallpaperEventFlow ?: return
    wallpaperEventFlow.collect(WallpaperEventCollector(dialog, 6))
}
