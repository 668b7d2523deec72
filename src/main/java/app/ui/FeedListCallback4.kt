/*
 * Reacts to page-loading events of an ExploreFeedComponent by managing the view model's nextJob
 * and refreshJob and notifying the item-show listener. A loading event creates a SupervisorJob
 * from the state holder's scope if none exists and the setting allows it. The matching loaded or
 * error event ends that job. For load-more, applyDirty runs once the cancelled job completes; a
 * refresh ends through cancelRefreshJob followed by updateState.
 */
package app.ui

import com.bytedance.bpea.transmit.hook.HandlerHook
import com.ss.android.ugc.aweme.explore.assem.ExploreFeedComponent
import kotlinx.coroutines.SupervisorJob

class FeedListCallback(val component: ExploreFeedComponent) : PageStateDispatcher() {
    override fun onNextLoading() {
        val viewModel = component.viewModel
        if(FeedJobSettings.isAvailable()) {

            // Reuses an existing job, so repeated loading events keep a single job.
            if (viewModel.nextJob == null) {
                viewModel.nextJob = SupervisorJob(viewModel.stateHolder.scope)
            }
        }
    }

    override fun onRefreshLoading() {
        val viewModel = component.viewModel
        // A refresh job is also created when the custom feed holder is enabled, unlike load-more,
        // which needs only the job setting.
        if (CustomFeedHolder.isEnabled() || FeedJobSettings.isAvailable()) {
            if (viewModel.refreshJob == null) {
                viewModel.refreshJob = SupervisorJob(viewModel.stateHolder.scope)
            }
        }

        // Posted through the list view, so the listener runs later on the view's queue rather than
        // inside this call.
        HandlerHook.viewPost(component.listView) {
            if(component.itemShowActListener!=null) {
                component.itemShowActListener!!.onRefresh("", 1)
            }
        }
    }

    override fun onNextError(e: Exception?) {
        val viewModel = component.viewModel
        if(FeedJobSettings.isAvailable()) {

            viewModel.nextJob?.cancel()
            // The handler still runs if the job has already completed, because invokeOnCompletion
            // then calls it immediately.
            viewModel.nextJob?.invokeOnCompletion {
                viewModel.applyDirty()
            }
        }
    }

    override fun onRefreshError(e: Exception?) {
        val viewModel = component.viewModel
        // Unlike load-more, refresh cleanup does not check FeedJobSettings.
        viewModel.cancelRefreshJob()
        component.updateState()
    }

    override fun onNextLoaded(footerChanged: Boolean) {
        val viewModel = component.viewModel
        if(FeedJobSettings.isAvailable()) {
            viewModel.nextJob?.cancel()
            viewModel.nextJob?.invokeOnCompletion {
                viewModel.applyDirty()
            }
        }
    }

    override fun onRefreshLoaded(itemsEmpty: Boolean) {
        val viewModel = component.viewModel
        viewModel.cancelRefreshJob()

        HandlerHook.viewPost(component.listView) {
            if(component.itemShowActListener!=null) {
                component.itemShowActListener!!.onRefresh("", 1)

            }
        }
        component.updateState()
    }
}
