/*
 * Merges the translation service's live data with caption store changes, adding the DNT service's
 * observations when OptionFlagGate2 is on, and passes every emission to a MusicTranslationEmitter
 * bound to the label and item params.
 */
package app.ui

import Y.MusicTranslationEmitter
import com.ss.android.ugc.aweme.feed.model.VideoItemParams
import com.ss.android.ugc.feed.platform.cell.interact.info.bottomlabel.label.AutoDubbingConsumptionLabelAssemV2

private suspend fun bindAutoDubbingJob(label: AutoDubbingConsumptionLabelAssemV2, params: VideoItemParams) {
    AsyncTracer.beginAsyncSection("AutoDubbingConsumptionLabelAssemV2@f3e9.onBind\$2")
    val flow = if (OptionFlagGate2.isEnabled()) {
        TranslationServiceProxy.service.translationLiveData.combineFlows(DntServiceHolder.getDntService().observe(), CaptionKevaServiceHolder.getCaptionKevaService().observeChanges())
    } else {
        TranslationServiceProxy.service.translationLiveData.combineFlows(CaptionKevaServiceHolder.getCaptionKevaService().observeChanges())
    }
    // collect suspends until the flow completes; with no try/finally, the trace section stays open
    // if collection throws or is cancelled.
    flow.collect(MusicTranslationEmitter(label, params, 3))
    AsyncTracer.endAsyncSection("AutoDubbingConsumptionLabelAssemV2@f3e9.onBind\$2")
}
