/*
 * Feeds the page's scrolls flow into a SwitchingCollector built from the view model and 44, inside
 * a trace section.
 */
package app.ui

import Y.SwitchingCollector
import com.ss.android.ugc.aweme.search.pages.visualsearch.smartsearch.vm.SmartSearchRootVM

internal class ObserveStatus5Job(private val vm: SmartSearchRootVM) {
    suspend operator fun invoke() {
        TraceSection.begin("SmartSearchRootVM@84b9.observeStatus$5")
        val k = vm.pageRef?.scrolls
        // With no page or no flow, end the trace and skip collecting.
        if (k == null) {
            TraceSection.end("SmartSearchRootVM@84b9.observeStatus$5")
            return
        }
        k.collect(SwitchingCollector(vm, 44))
    }
}
