package app.ui

import com.ss.android.ugc.aweme.search.pages.visualsearch.smartsearch.vm.SmartSearchRootVM

/**
 * Collects swipes from pageRef and hands each to handleSwipeEventAB with TypeB, suspending until
 * the flow ends; returns at once without a swipes flow.
 */
private suspend fun SmartSearchRootVM.observeStatus4() {
    TraceLogger.begin("SmartSearchRootVM@84b9.observeStatus$4")
    val swipes = pageRef?.swipes
    if (swipes == null) {
        TraceLogger.end("SmartSearchRootVM@84b9.observeStatus$4")
        return
    }
    swipes.collect {
        handleSwipeEventAB(PageTransitionHint.TypeB, it)
    }
}
