/*
 * Forwards both IMiniDramaProfileLandingService calls, unchanged, to an implementation found
 * through pluggableSpi.
 */
package app.ui

import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.service.IMiniDramaProfileLandingService

object MiniDramaProfileLandingProxy : IMiniDramaProfileLandingService {
    /**
     * The service is resolved once, when the object initialises. With no registered
     * implementation, error() throws IllegalStateException, so the first use of the proxy fails.
     */
    @JvmField
    val service: IMiniDramaProfileLandingService =
        pluggableSpi(IMiniDramaProfileLandingService::class.java) ?: error("no implement IMiniDramaProfileLandingService")

    override fun openDramaProfileLanding(
        enterMethod: String?,
        entranceSource: String?,
        authorUid: String?,
        fullScreenTab: Boolean,
    ) {
        service.openDramaProfileLanding(enterMethod, entranceSource, authorUid, fullScreenTab)
    }

    override fun getProfileLandingParams(authorUid: Long): Map<String, Any>? {
        return service.getProfileLandingParams(authorUid)
    }
}
