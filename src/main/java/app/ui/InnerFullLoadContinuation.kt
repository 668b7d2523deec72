/*
 * Runs the full-load request inside runLoad under FULL_LOAD, with null passed as the previous
 * data.
 */
package app.ui

import com.ss.android.ugc.nearby.container.vm.NearbyContainerViewModel

suspend fun NearbyContainerViewModel.innerFullLoadContinuation(trace: PageLoadTracker3) {
    runLoad(ErrorInfo3.FULL_LOAD, null, trace) { innerFullLoadInnerContinuation(trace) }
}
