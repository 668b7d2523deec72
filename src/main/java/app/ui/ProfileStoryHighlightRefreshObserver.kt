/*
 * Runs ProfileStoryHighlightRefreshCollector only while the fragment is at least STARTED, so
 * header refreshes stop while the fragment is in the background.
 */
package app.ui

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.ss.android.ugc.aweme.story.highlights.service.IStoryHighlightsMyDataManager
import com.ss.android.ugc.profile.business.profile.ui.v2.I18nMyProfileFragment

class ProfileStoryHighlightRefreshObserver(
    private val myDataManager: IStoryHighlightsMyDataManager,
    private val fragment: I18nMyProfileFragment,
) {

    suspend operator fun invoke() {
        TraceLogger.beginSection("I18nMyProfileFragment@e77a.observeStoryHighlightForceRefresh\$1")
        // repeatOnLifecycle starts a fresh collector on each move to STARTED and cancels it on
        // falling below. It suspends until the lifecycle is destroyed, and only then does
        // endSection run.
        fragment.repeatOnLifecycle(Lifecycle.State.STARTED) { ProfileStoryHighlightRefreshCollector(myDataManager = myDataManager, fragment = fragment).invoke() }
        TraceLogger.endSection("I18nMyProfileFragment@e77a.observeStoryHighlightForceRefresh\$1")
    }
}
