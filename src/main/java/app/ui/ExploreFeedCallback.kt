/*
 * On each page load, hands the first frame position and picture flag to the Explore feed state's
 * onVisibilityAction via withStateSafe.
 */
package app.ui

import com.ss.android.ugc.aweme.explore.assem.ExploreFeedComponent

internal class ExploreFeedCallback(
    private val component: ExploreFeedComponent
) : PageLoadListener {

    override fun onPageLoaded(index: Int, firstFramePosition: Int, isPicture: Boolean) {
        component.withStateSafe(component.viewModel) { feedState ->
            feedState.onVisibilityAction(firstFramePosition, isPicture, component)
        }
    }
}
