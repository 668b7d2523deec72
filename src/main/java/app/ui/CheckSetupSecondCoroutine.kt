/*
 * Does the same job wait as the first check-setup coroutine, but under its own trace label.
 */
package app.ui

import com.ss.android.ugc.aweme.search.arch.v2.protocol.card.parser.SearchCardContainerSharedVM

class CheckSetupSecondCoroutine(private val vm: SearchCardContainerSharedVM) {

    suspend fun run(): Unit? {
        TraceLogger.begin("SearchCardContainerSharedVM@3632.checkSetup$2")
        // The result is Unit after the job completes, or null when vm.job is null.
        val result = vm.job?.join()
        TraceLogger.end("SearchCardContainerSharedVM@3632.checkSetup$2")
        return result
    }
}
