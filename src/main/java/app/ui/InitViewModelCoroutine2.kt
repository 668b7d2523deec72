/*
 * Once the view lifecycle is at least created, the fragment collects its view model's resultFlow
 * and passes each value to a WallpaperEventCollector built with this fragment and 8.
 */
package app.ui

import Y.WallpaperEventCollector
import com.bytedance.android.live.liveinteract.multiguestv3.main.play.wallpaper.view.fragment.anchor.AigcWallpaperAnchorResultFragment

fun AigcWallpaperAnchorResultFragment.initViewModel() {
    TraceLogger.begin("AigcWallpaperAnchorResultFragment@405a.initViewModel\$1")
    try {
        viewLifecycleOwner.lifecycleScope.launchWhenCreated {
            // If there is no view model, the coroutine ends without collecting anything.
            val flow = viewModel?.resultFlow ?: return@launchWhenCreated
            flow.collect(WallpaperEventCollector(this@initViewModel, 8))
        }

    }
    finally {
        TraceLogger.end("AigcWallpaperAnchorResultFragment@405a.initViewModel\$1")
    }
}
