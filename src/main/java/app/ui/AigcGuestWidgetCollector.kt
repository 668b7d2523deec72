/*
 * Collects the wallpaper flow of the guest widget's shared-background view model into a
 * WallpaperEventCollector built with this widget and 2. If the view model or its flow is null, it
 * ends the trace span and returns without collecting.
 */
package app.ui

import Y.WallpaperEventCollector
import com.bytedance.android.live.liveinteract.multiguestv3.main.play.wallpaper.view.widget.AigcGuestWidget
import kotlinx.coroutines.flow.Flow

suspend fun AigcGuestWidget.collectGuestWidgetWallpaper() {
    TraceLogger.begin("AigcGuestWidget@6cb0.onCreate\$1")
    var eventFlow: Flow<*>? = null
    val owner = sharedBgViewModel
    if (owner != null) {
        eventFlow = owner.wallpaperFlow
    }
    if (owner == null || eventFlow == null) {
        TraceLogger.end("AigcGuestWidget@6cb0.onCreate\$1")
        return
    }

    eventFlow.collect(WallpaperEventCollector(this, 2))
}
