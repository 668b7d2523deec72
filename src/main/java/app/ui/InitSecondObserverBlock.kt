/*
 * Traced adapter that forwards the long value and optional tracker to the container view model's
 * innerFetchData and returns its untyped result.
 */
package app.ui

import com.ss.android.ugc.nearby.container.NearbyContentAssem

class InitSecondObserverBlock(private val assem: NearbyContentAssem) {

    suspend operator fun invoke(longValue: Long, p: PageLoadTracker3?): Any {
        TraceSection.begin("NearbyContentAssem@bf9f.initObserver\$3")
        val model = assem.containerViewModel
        val result = model.innerFetchData(longValue, p)
        TraceSection.end("NearbyContentAssem@bf9f.initObserver\$3")
        return result
    }
}
