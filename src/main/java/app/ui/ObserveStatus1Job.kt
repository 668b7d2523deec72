/*
 * Feeds the page's cards flow into a SwitchingCollector built from the view model and 40, inside a
 * trace section.
 */
package app.ui

import Y.SwitchingCollector
import com.ss.android.ugc.aweme.search.pages.visualsearch.smartsearch.vm.SmartSearchRootVM

internal class ObserveStatus1Job(private val vm: SmartSearchRootVM) {
    suspend operator fun invoke() {
        TraceSection.begin("SmartSearchRootVM@84b9.observeStatus$1")
        val k = vm.pageRef?.cards
        // With no page or no flow, end the trace and skip collecting.
        if (k == null) {
            TraceSection.end("SmartSearchRootVM@84b9.observeStatus$1")
            return
        }
        k.collect(SwitchingCollector(vm, 40))
    }
}
