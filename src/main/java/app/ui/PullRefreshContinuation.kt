/*
 * Runs the pull-down refresh inside runLoad and passes the currently shown feed value as the
 * previous data.
 */
package app.ui

import com.ss.android.ugc.nearby.container.vm.NearbyContainerViewModel

suspend fun NearbyContainerViewModel.pullRefreshContinuation(trace: PageLoadTracker3) {
    runLoad(ErrorInfo3.PULL_DOWN_LOAD, getState().response.value, trace) {
        pullRefreshInnerContinuation(trace)
    }
}
