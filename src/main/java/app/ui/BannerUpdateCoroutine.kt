/*
 * After a 1500 ms delay, refreshes the repository's banner data, then clears pendingUpdate, all
 * inside one trace section.
 */
package app.ui

import com.ss.android.ugc.aweme.search.csi.profile.repo.SearchCSIProfileBannerRepoV3

suspend fun SearchCSIProfileBannerRepoV3.bannerUpdateCoroutine() {
    TraceSection.begin("SearchCSIProfileBannerRepoV3@3eb2.triggerBannerUpdate$1$1")
    DelayHelper2.delay(1500L)
    refreshBannerData()
    pendingUpdate = null
    TraceSection.end("SearchCSIProfileBannerRepoV3@3eb2.triggerBannerUpdate\$1\$1")
}
