/*
 * Forwards both onEventV3 overloads, with map or JSON parameters, unchanged to the IPaasEventTrack
 * provider resolved when the object initializes.
 */
package app.ui

import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.tiktok.ttf.track.IPaasEventTrack
import org.json.JSONObject

object PaasEventTrackProxy : IPaasEventTrack {

    /**
     * requireNotNull throws IllegalArgumentException during initialization when pluggableSpi finds
     * no provider.
     */
    val delegate: IPaasEventTrack =
        requireNotNull(pluggableSpi(IPaasEventTrack::class.java))

    override fun onEventV3(eventName: String, params: Map<String, String>) {
        delegate.onEventV3(eventName, params)
    }

    override fun onEventV3(eventName: String, params: JSONObject) {
        delegate.onEventV3(eventName, params)
    }
}
