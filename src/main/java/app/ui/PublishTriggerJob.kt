/*
 * Forwards to repo.handleTrigger with the stored presenter, a fixed true flag and the given state,
 * between the begin and end of a named trace section.
 */
package app.ui

import com.ss.android.ugc.aweme.search.csi.profile.repo.SearchCSIProfileBannerRepoV3

class PublishTriggerJob(
    private val repo: SearchCSIProfileBannerRepoV3,
    private val param: AwemeListPresenter3,
) {

    suspend operator fun invoke(state: String) {
        TraceSection.begin("SearchCSIProfileBannerRepoV3@3eb2.handlePublishTrigger\$2")
        repo.handleTrigger(param, true, state)
        TraceSection.end("SearchCSIProfileBannerRepoV3@3eb2.handlePublishTrigger\$2")
    }
}
