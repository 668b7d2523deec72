/*
 * Collects the status repository's URL list flow into a FlowEmitter over the model, inside a trace
 * section.
 */
package app.ui

import Y.FlowEmitter
import com.ss.android.ugc.aweme.socialavatar.mixstudio.generatingpage.MixStudioGeneratingPageViewModel

class MixStudioPreparedProgressCollector(
    private val model: MixStudioGeneratingPageViewModel
) {
    suspend fun collect() {
        TraceLogger.begin("MixStudioGeneratingPageViewModel@f91f.onPrepared\$2")
        // A null repository or flow closes the trace and returns without collecting.
        val flow = model.getStatusRepository()?.getUrlList() ?: run {
            TraceLogger.end("MixStudioGeneratingPageViewModel@f91f.onPrepared\$2")
            return
        }
        flow.collect(FlowEmitter(model, 16))
    }
}
