/*
 * Feeds the page's drags flow into a SwitchingCollector built from the view model and 47, inside a
 * trace section.
 */
package app.ui

import Y.SwitchingCollector
import com.ss.android.ugc.aweme.search.pages.visualsearch.smartsearch.vm.SmartSearchRootVM

internal class ObserveStatus8Job(private val vm: SmartSearchRootVM) {
    suspend operator fun invoke() {
        TraceSection.begin("SmartSearchRootVM@84b9.observeStatus$8")
        val k = vm.pageRef?.drags
        // With no page or no flow, end the trace and skip collecting.
        if (k == null) {
            TraceSection.end("SmartSearchRootVM@84b9.observeStatus$8")
            return
        }
        k.collect(SwitchingCollector(vm, 47))
    }
}
