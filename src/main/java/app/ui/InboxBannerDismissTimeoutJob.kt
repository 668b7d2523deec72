/*
 * Waits the given time, then dismisses the banner only if it is still in INIT, logging the
 * timeout.
 */
package app.ui

import com.ss.android.ugc.aweme.inbox.banner.InboxBannerAssem
import kotlinx.coroutines.delay

internal suspend fun InboxBannerAssem.InboxBannerDismissTimeoutJob(timeoutMillis: Long) {
    delay(timeoutMillis)
    if (bannerState.value.first == BannerDisplayMode.INIT) {
        LiveMessageMarker.log(javaClass.simpleName, "timeout dismiss")
        bannerState.value = BannerDisplayMode.DISMISS to null
    }
}
