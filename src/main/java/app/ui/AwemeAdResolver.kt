package app.ui

import com.ss.android.ugc.aweme.awemeservice.api.IAwemeService
import com.ss.android.ugc.aweme.feed.model.Aweme

class AwemeAdResolver : CommerceLandPageTracker {

    /**
     * Fetched from the service manager once, on first use.
     */
    private val awemeService by lazy {
        ServiceManager.get().getService(IAwemeService::class.java)
    }

    var awemeId: String? = null

    /**
     * Looked up on every read. It is null for a null or empty awemeId, or when no service is
     * available.
     */
    val aweme: Aweme?
        get() = if (awemeId.isNullOrEmpty()) {
            null
        } else {
            awemeService?.getAwemeById(awemeId)
        }

    /**
     * Whether [refer] is the instant page and the current aweme's ad has a detail bottom banner.
     */
    fun hasBottomBanner(refer: String?): Boolean = (
        refer == "instant_page" && aweme?.awemeRawAd?.detailBottomBanner != null
    )
}
