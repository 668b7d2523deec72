/*
 * On each page load, passes the first frame position and picture flag to the topic list state's
 * onVisibilityAction via withStateSafe.
 */
package app.ui

import com.ss.android.ugc.aweme.explore.assem.ExploreTopicGeneralFeedListComponent

internal class ExploreTopicFeedCallback(
    private val component: ExploreTopicGeneralFeedListComponent,
) : PageLoadListener {
    override fun onPageLoaded(index: Int, firstFramePosition: Int, isPicture: Boolean) {
        component.withStateSafe(component.viewModel) { feedState ->
            feedState.onVisibilityAction(firstFramePosition, isPicture, component)
        }
    }
}
