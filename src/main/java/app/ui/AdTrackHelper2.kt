/*
 * Sends ad tracking events to the pluggable IAdC2STrackService. track unwraps a UrlModel's URL
 * list and hands off to trackWithUrls, which builds the event params, marks them as an ad, v3
 * event, and passes them to the service when one resolves.
 */
package app.ui

import com.ss.android.ugc.aweme.base.model.UrlModel
import com.ss.android.ugc.aweme.commercialize.log.IAdC2STrackService
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import org.json.JSONObject

object AdTrackHelper2 {
    @JvmStatic
    fun track(eventName: String?, urlModel: UrlModel?, adId: Long?, tag: String?) {
        trackWithUrls(eventName, urlModel?.urlList, adId, tag, null)
    }

    @JvmStatic
    fun trackWithUrls(
        eventName: String?,
        urls: List<String>?,
        adId: Long?,
        tag: String?,
        extra: JSONObject?
    ) {
        // A null or empty URL list drops the event entirely, so nothing is built or sent.
        if (urls.isNullOrEmpty()) return

        val params = TrackEventBuilder2().apply {
            this.eventName = eventName
            // A missing ad id is sent as 0.
            this.id = adId ?: 0L
            this.urlList = urls
            this.tag = tag
            this.isAd = true
            this.extra = extra
            this.isV3 = true
        }.build()

        pluggableSpi(IAdC2STrackService::class.java)?.track(params)
    }
}
