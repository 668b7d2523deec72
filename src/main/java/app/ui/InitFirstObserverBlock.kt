/*
 * Traced adapter that forwards a long value and optional tracker to the container view model's
 * fetchData and returns its result unchanged.
 */
package app.ui

import com.ss.android.ugc.nearby.container.NearbyContentAssem

class InitFirstObserverBlock(private val assem: NearbyContentAssem) {

    suspend operator fun invoke(longValue: Long, p: PageLoadTracker3?): Any {
        TraceSection.begin("NearbyContentAssem@bf9f.initObserver\$2")
        val model = assem.containerViewModel
        val result = model.fetchData(longValue, p)
        TraceSection.end("NearbyContentAssem@bf9f.initObserver\$2")
        return result
    }
}
