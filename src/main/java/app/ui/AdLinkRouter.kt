package app.ui

import com.ss.android.ugc.aweme.feed.model.AwemeRawAd
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.web.service.IAdWebUtils

class AdLinkRouter(
        val ad: AwemeRawAd?,
        override val callback: Runnable?,
        override val title: String?,
        override val url: String?
) : MiniAppInfoProvider {
    // True only when the ad asks for the system browser and the web utils do not take it over.
    override fun shouldOpenInApp(): Boolean {
        if (ad != null && ad.isOpenSystemBrowser) {
            val adWebService = pluggableSpi(IAdWebUtils::class.java)
            // A missing IAdWebUtils service counts as a non-web-page ad, so the result is still
            // true.
            if (adWebService == null || !adWebService.isWebPageAd(ad)) {
                return true
            }
        }
        // A null ad always ends up here.
        return false
    }
}
