/*
 * Collects the view model's result-list flow through a FlowEmitter built with 21, inside a method
 * trace.
 */
package app.ui

import Y.FlowEmitter
import com.ss.android.ugc.aweme.socialavatar.mixstudio.resultspage.MixStudioResultsPageViewModel

suspend fun collectPreparedStatus(viewModel : MixStudioResultsPageViewModel) {
    MethodTracer.begin("MixStudioResultsPageViewModel@c4bf.onPrepared\$2")
    val statusRepository = viewModel.statusRepository
    // If the repository or its flow is null, nothing is collected and the trace ends at once.
    if (statusRepository != null) {
        val resultList = statusRepository.getResultList()
        if (resultList != null) {
            // The flow never completes, so collecting does not return
            resultList.collect(FlowEmitter(viewModel, 21))
        }
    }
    MethodTracer.end("MixStudioResultsPageViewModel@c4bf.onPrepared\$2")
}
