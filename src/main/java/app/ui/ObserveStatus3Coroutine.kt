/*
 * Collects clicks from pageRef and hands each to handlePageLoadEventB with TypeA, suspending until
 * the flow ends; returns at once without a clicks flow.
 */
package app.ui

import com.ss.android.ugc.aweme.search.pages.visualsearch.smartsearch.vm.SmartSearchRootVM

private suspend fun SmartSearchRootVM.observeStatus3() {
    TraceLogger.begin("SmartSearchRootVM@84b9.observeStatus$3")
    val clicks = pageRef?.clicks
    if (clicks == null) {
        TraceLogger.end("SmartSearchRootVM@84b9.observeStatus$3")
        return
    }
    clicks.collect {
        handlePageLoadEventB(it, PageTransitionHint.TypeA)
    }
}
