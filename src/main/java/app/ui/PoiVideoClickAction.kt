package app.ui

import android.content.Context
import androidx.fragment.app.Fragment
import com.bytedance.android.btm.api.model.PageFinder
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.feed.model.VideoItemParams
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Handles a video button click as a suspend function. It returns ClickIgnored when params, the
 * aweme, the fragment, the fragment's context or the anchor data is missing. Otherwise it opens
 * the anchor on the main thread and returns ClickConsumed.
 */
class PoiVideoClickAction : suspend (VideoItemParams?, Map<String, Any>?) -> ClickResult {

    override suspend fun invoke(params: VideoItemParams?, map: Map<String, Any>?): ClickResult {
        "triggered button click event. params: $map"
        if (params == null) {
            return ClickIgnored
        }
        // Each missing piece ends the click early without opening anything.
        val aweme: Aweme = params.aweme ?: return ClickIgnored
        val fragment: Fragment = params.fragment ?: return ClickIgnored
        val context: Context = fragment.context ?: return ClickIgnored
        val pageFinder = PageFinder.via(fragment)
        val anchorBasicData: PoiAnchorBasicData =
            PoiAnchorHelper.getAnchorBasicData(aweme, "video_custom", "homepage_hot") ?: return ClickIgnored
        val host = resolveHost(context)
        // Switching to the main dispatcher lets openAnchor touch the UI whatever dispatcher the
        // caller uses.
        withContext(Dispatchers.Main) {
            PoiAnchorHelper.openAnchor(context, map, aweme, anchorBasicData, pageFinder, host)
        }
        return ClickConsumed(null)
    }
}
