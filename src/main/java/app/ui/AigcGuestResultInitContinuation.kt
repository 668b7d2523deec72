package app.ui

import com.bytedance.android.live.liveinteract.multiguestv3.main.play.wallpaper.view.fragment.guest.AigcWallpaperGuestResultFragment
import Y.WallpaperEventCollector

/**
 * Coroutine started by [AigcWallpaperGuestResultFragment]'s initViewModel: forwards the view model's
 * flow to the fragment; ends at once when there is no view model or no flow.
 */
class AigcGuestResultInitContinuation(
    @JvmField val fragment: AigcWallpaperGuestResultFragment
) : suspend (Any?) -> Unit {

    /**
     * Trace section is opened here; it is closed on this function's early-return path, before the
     * flow is touched.
     */
    override suspend fun invoke(scope: Any?) {
        TraceSection.begin("AigcWallpaperGuestResultFragment@ed6a.initViewModel\$1")
        val flow = fragment.viewModel?.highlightsFlow
        // Null when the fragment has no view model or the view model has no flow.
        if (flow == null) {
            TraceSection.end("AigcWallpaperGuestResultFragment@ed6a.initViewModel\$1")
            return
        }
        // Suspends while the flow keeps emitting, passing each value to the collector.
        flow.collect(WallpaperEventCollector(fragment, 10))
    }
}
