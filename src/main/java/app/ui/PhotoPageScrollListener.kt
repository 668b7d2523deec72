/*
 * Reacts to page changes in the full-page photo view. When the scroll state changes to 1, it makes
 * a view model that is still loading visible. On each newly selected page, it closes the show
 * report for the previous index and starts one for the new index.
 */
package app.ui

import com.ss.android.ugc.aweme.mob.PhotoFullPageImageMonitorComponent

class PhotoPageScrollListener(private val component: PhotoFullPageImageMonitorComponent) :
    LiveRoomPageListener {
    override fun onPageScrollStateChanged(state: Int) {
        if (state != 1) return
        val fullPageModel = component.hostAbility?.pageParams ?: return
        if (!ExperimentFlags18.isEnabled()) return
        if (fullPageModel.viewModel.isLoading && fullPageModel.viewModel.isVisible.value != true) {
            fullPageModel.viewModel.isVisible.value = true
        }
    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
    }

    override fun onPageSelected(position: Int) {
        // Selecting the same index again does nothing, so one page's report is not closed and
        // reopened.
        if (component.selectedIndex != position) {
            component.monitorState.reportShown(component.selectedIndex)
            component.monitorState.markStart(position)
        }
        component.selectedIndex = position
    }
}
