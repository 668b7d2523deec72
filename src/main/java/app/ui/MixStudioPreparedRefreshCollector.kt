/*
 * Collects the view model's can-generate flow through a FlowEmitter built with 22, inside a method
 * trace.
 */
package app.ui

import Y.FlowEmitter
import com.ss.android.ugc.aweme.socialavatar.mixstudio.resultspage.MixStudioResultsPageViewModel

suspend fun collectPreparedRefresh(viewModel : MixStudioResultsPageViewModel) {
    MethodTracer.begin("MixStudioResultsPageViewModel@c4bf.onPrepared\$3")
    val statusRepository = viewModel.statusRepository
    // If the repository or its flow is null, nothing is collected and the trace ends at once.
    if (statusRepository != null) {
        val canGenerate = statusRepository.getCanGenerate()
        if (canGenerate != null) {
            // The flow never completes, so collecting does not return
            canGenerate.collect(FlowEmitter(viewModel, 22))
        }
    }
    MethodTracer.end("MixStudioResultsPageViewModel@c4bf.onPrepared\$3")
}
