/*
 * Reports whether an ad web link opened. Both listener callbacks feed one logging method, which
 * tags the ad event with the link and its id query value.
 */
package app.ui

import com.bytedance.mt.protector.impl.UriProtector
import com.ss.android.ugc.aweme.log.AdWebEventLogger

class AdWebListenerImpl(private val adHolder: AdHolder) : AdWebListener2 {
    override fun onFailed(link: String?) {
        reportAdResult(link, false)
    }

    override fun onSuccess(link: String?) {
        reportAdResult(link, true)
    }

    fun reportAdResult(link: String?, success: Boolean) {
        // Nothing is logged when the holder has no web model.
        val webModel = adHolder.webModel ?: return
        val id = UriProtector.parse(link).getQueryParameter("id")
        AdWebEventLogger(webModel).logAd(
            if (success) DeeplinkSuccessEvent else DeeplinkFailedEvent,
            webModel.awemeRawAd
        ) {
            link?.let { put("play_url", it) }
            id?.let { put("deeplink", it) }
        }
    }
}
