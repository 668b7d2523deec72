/*
 * Calls repo.updateFromCache with the stored presenter and the state given at invocation, between
 * the begin and end of a named trace section.
 */
package app.ui

import com.ss.android.ugc.aweme.search.csi.profile.repo.SearchCSIProfileBannerRepoV3

class BannerCacheUpdateJob(
    private val repo: SearchCSIProfileBannerRepoV3,
    private val param: AwemeListPresenter3,
) {

    suspend operator fun invoke(state: String) {
        TraceSection.begin("SearchCSIProfileBannerRepoV3@3eb2.updateBannerFromCache\$2")
        repo.updateFromCache(param, state)
        TraceSection.end("SearchCSIProfileBannerRepoV3@3eb2.updateBannerFromCache\$2")
    }
}
