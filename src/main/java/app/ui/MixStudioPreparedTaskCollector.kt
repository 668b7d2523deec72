/*
 * Collects the status repository's status flow into a FlowEmitter over the model, inside a trace
 * section.
 */
package app.ui

import Y.FlowEmitter
import com.ss.android.ugc.aweme.socialavatar.mixstudio.generatingpage.MixStudioGeneratingPageViewModel

class MixStudioPreparedTaskCollector(
    private val model: MixStudioGeneratingPageViewModel
) {
    suspend fun collect() {
        TraceLogger.begin("MixStudioGeneratingPageViewModel@f91f.onPrepared\$1")
        // A null repository or flow closes the trace and returns without collecting.
        val flow = model.getStatusRepository()?.getStatusFlow() ?: run {
            TraceLogger.end("MixStudioGeneratingPageViewModel@f91f.onPrepared\$1")
            return
        }
        flow.collect(FlowEmitter(model, 15))
    }
}
