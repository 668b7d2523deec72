/*
 * Reacts to a feed item change by releasing LemonServiceDelegate and then setting its channel name
 * from the channel_name field of the banner's customized JSON, if present. Every other lifecycle
 * callback does nothing.
 */
package app.ui

import com.ss.android.ugc.aweme.feed.model.Aweme

import org.json.JSONObject

/**
 * Channel name banner handler.
 */
class ChannelNameBannerHandler(
    val feedContext: BannerViewModel
) : FeedBannerCallback {

    /**
     * Parses customizedInfo and passes its channel_name to LemonServiceDelegate.
     */
    override fun onAwemeChanged(aweme: Aweme?) {
        // Runs before any parsing, so it also happens when customizedInfo is empty or has no
        // channel_name.
        LemonServiceDelegate.release()

        val customizedJson = feedContext.bannerStruct?.customizedInfo
        if (!customizedJson.isNullOrEmpty()) {
            // A null map from the converter ends the call without setting a name. A channel_name
            // that is not a string is ignored.
            val info = JsonConverter4.toMapFromJson(JSONObject(customizedJson)) ?: return
            (info["channel_name"] as? String)?.let { name ->
                LemonServiceDelegate.setChannelName(name)
            }
        }
    }

    override fun onShow() {}
    override fun onHide() {}
    override fun onClose() {}
    override fun onResume() {}
    override fun onPause() {}
    override fun onDestroy() {}
    override fun onRefresh() {}
}
