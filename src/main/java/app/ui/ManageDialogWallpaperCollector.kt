/*
 * Collects the wallpaper flow of the manage dialog's wallpaper view model into a
 * WallpaperEventCollector built with this dialog and 5. When the view model or its flow is null,
 * it ends the trace span and returns early instead.
 */
package app.ui

import Y.WallpaperEventCollector
import com.bytedance.android.live.liveinteract.multiguestv3.main.play.wallpaper.view.dialog.anchor.AigcWallpaperManageDialog
import kotlinx.coroutines.flow.Flow

suspend fun AigcWallpaperManageDialog.collectManageDialogWallpaper() {
    TraceLogger.begin("AigcWallpaperManageDialog@ece7.initViewModel\$2")
    var eventFlow: Flow<*>? = null
    val owner = wallpaperViewModel
    if (owner != null) {
        eventFlow = owner.wallpaperFlow
    }
    if (owner == null || eventFlow == null) {
        TraceLogger.end("AigcWallpaperManageDialog@ece7.initViewModel\$2")
        return
    }

    eventFlow.collect(WallpaperEventCollector(this, 5))
}
