/*
 * Refreshes the profile header's story highlights view each time the data manager emits a new
 * aweme preview. It is meant to run inside a lifecycle-scoped block that cancels it.
 */
package app.ui

import com.ss.android.ugc.aweme.story.highlights.service.IStoryHighlightsMyDataManager
import com.ss.android.ugc.profile.business.profile.ui.v2.I18nMyProfileFragment

class ProfileStoryHighlightRefreshCollector(
    private val myDataManager: IStoryHighlightsMyDataManager,
    private val fragment: I18nMyProfileFragment,
) {

    suspend operator fun invoke() {
        TraceLogger.beginSection("I18nMyProfileFragment@e77a.observeStoryHighlightForceRefresh\$1\$1")
        // The flow never completes, so collecting does not return.
        myDataManager.awemePreviewFlow.collect { fragment.i18nProfileHeaderCollapsingLayout?.updateStoryHighlightsView() }
    }
}
