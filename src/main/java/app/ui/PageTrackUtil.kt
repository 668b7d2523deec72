/*
 * Sends banner tracking events. trackViewEvent fires a page-view event anchored on a view, and
 * trackEvent fires a page event on a banner layout. Each one resolves its page through
 * PageFinder.via and wraps the config and parameter map in a BannerTrackAction.
 */
package app.ui

import android.view.View
import com.bytedance.android.btm.api.model.PageFinder
import kotlin.jvm.internal.AwS84S1000000_5

object PageTrackUtil {

    @JvmStatic
    fun trackViewEvent(
        anchorView: View,
        label: String?,
        config: SeaPdpBannerContentConfig?,
        eventName: String?,
        subParams: Map<*, *>?
    ) {
        ViewEventBinder.sendPageViewEvent(
            anchorView,
            BannerViewEvent(),
            AwS84S1000000_5(label, 1),
            eventName,
            PageFinder.via(anchorView),
            BannerTrackAction(config, subParams, 48)
        )
    }

    @JvmStatic
    fun trackEvent(
        layout: PdpBannerLayout,
        config: SeaPdpBannerContentConfig?,
        eventName: String?,
        params: Map<*, *>?
    ) {
        ViewEventBinder.sendPageEvent(
            layout,
            BannerEvent(),
            eventName,
            PageFinder.via(layout),
            BannerTrackAction(config, params, 47)
        )
    }
}
