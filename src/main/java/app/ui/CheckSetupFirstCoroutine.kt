/*
 * Suspends until the view model's current job finishes and traces the wait, returning null at once
 * when no job is set.
 */
package app.ui

import com.ss.android.ugc.aweme.search.arch.v2.protocol.card.parser.SearchCardContainerSharedVM

class CheckSetupFirstCoroutine(private val vm: SearchCardContainerSharedVM) {

    suspend fun run(): Unit? {
        TraceLogger.begin("SearchCardContainerSharedVM@3632.checkSetup$1")
        // join yields Unit, so the result is Unit when a job existed and null otherwise.
        val result = vm.job?.join()
        TraceLogger.end("SearchCardContainerSharedVM@3632.checkSetup$1")
        return result
    }
}
