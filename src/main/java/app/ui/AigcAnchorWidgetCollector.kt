/*
 * Collects the wallpaper flow of the widget's shared-background view model into a
 * WallpaperEventCollector built with this widget and 1. If the view model or its flow is null, it
 * closes the trace span and returns without collecting.
 */
package app.ui

import Y.WallpaperEventCollector
import com.bytedance.android.live.liveinteract.multiguestv3.main.play.wallpaper.view.widget.AigcAnchorWidget
import kotlinx.coroutines.flow.Flow

suspend fun AigcAnchorWidget.collectAnchorWidgetWallpaper() {
    TraceLogger.begin("AigcAnchorWidget@9546.onCreate\$2")
    var eventFlow: Flow<*>? = null
    val owner = sharedBgViewModel
    if (owner != null) {
        eventFlow = owner.wallpaperFlow
    }
    if (owner == null || eventFlow == null) {
        TraceLogger.end("AigcAnchorWidget@9546.onCreate\$2")
        return
    }

    eventFlow.collect(WallpaperEventCollector(this, 1))
}
