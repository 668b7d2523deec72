/*
 * Feeds the page's flings flow into a SwitchingCollector built from the view model and 48, inside
 * a trace section.
 */
package app.ui

import Y.SwitchingCollector
import com.ss.android.ugc.aweme.search.pages.visualsearch.smartsearch.vm.SmartSearchRootVM

internal class ObserveStatus9Job(private val vm: SmartSearchRootVM) {
    suspend operator fun invoke() {
        TraceSection.begin("SmartSearchRootVM@84b9.observeStatus$9")
        val k = vm.pageRef?.flings
        // With no page or no flow, end the trace and skip collecting.
        if (k == null) {
            TraceSection.end("SmartSearchRootVM@84b9.observeStatus$9")
            return
        }
        k.collect(SwitchingCollector(vm, 48))
    }
}
