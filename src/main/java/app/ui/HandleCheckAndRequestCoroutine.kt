/*
 * Runs the repo's checkAndRequest for the given refresh reason inside a named trace section that
 * opens before the call and closes after it.
 */
package app.ui

import com.ss.android.ugc.aweme.search.csi.profile.repo.SearchCSIProfileBannerRepoV3

internal suspend fun handleCheckAndRequestCoroutine(repo: SearchCSIProfileBannerRepoV3, request: RefreshReason2, str: String) {
    TraceSection.beginSection("SearchCSIProfileBannerRepoV3@3eb2.handleCheckAndRequest\$2");
    repo.checkAndRequest(request, str)
    TraceSection.end("SearchCSIProfileBannerRepoV3@3eb2.handleCheckAndRequest\$2")
}
