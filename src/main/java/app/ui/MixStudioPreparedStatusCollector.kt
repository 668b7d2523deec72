/*
 * Collects the status repository's sticker flow into a FlowEmitter over the model, inside a trace
 * section.
 */
package app.ui

import Y.FlowEmitter
import com.ss.android.ugc.aweme.socialavatar.mixstudio.generatingpage.MixStudioGeneratingPageViewModel

class MixStudioPreparedStatusCollector(
    private val model: MixStudioGeneratingPageViewModel
) {
    suspend fun collect() {
        TraceLogger.begin("MixStudioGeneratingPageViewModel@f91f.onPrepared\$3")
        // A null repository or flow closes the trace and returns without collecting anything.
        val flow = model.getStatusRepository()?.getStickerFlow() ?: run {
            TraceLogger.end("MixStudioGeneratingPageViewModel@f91f.onPrepared\$3")
            return
        }
        flow.collect(FlowEmitter(model, 17))
    }
}
