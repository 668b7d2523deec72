/*
 * Decides how a page state change refreshes the CSI profile banner, all within one trace section.
 */
package app.ui

import android.util.Log
import com.ss.android.ugc.aweme.search.csi.profile.repo.SearchCSIProfileBannerRepoV3

internal suspend fun handlePageStateChangeCoroutine(intervalReached: Boolean, repo: SearchCSIProfileBannerRepoV3, request: RefreshReason2, str: String?) {
    TraceSection.beginSection("SearchCSIProfileBannerRepoV3@3eb2.handlePageStateChange\$2");
    if (intervalReached) {
        // Within frequency limits a full check runs; once they are exceeded, the banner is
        // requested directly with false.
        if (!repo.freqControl.isFreqExceeded()) {
            repo.checkAndRequest(request, str)
        } else {
            repo.requestBanner(request, false, str)
        }
    } else if (repo.cachedBanner == null) {
        repo.checkAndRequest(request, null)
    } else {
        Log.d("CSIProfileRepoV3", "Only freq expired, not reached interval, keep current banner")
    }
    TraceSection.end("SearchCSIProfileBannerRepoV3@3eb2.handlePageStateChange\$2")
}
