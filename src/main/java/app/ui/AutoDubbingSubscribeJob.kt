/*
 * Combines translation live data with caption store change events and feeds each emission to a
 * StateEventCollector for the label, between async trace begin and end calls.
 */
package app.ui

import Y.StateEventCollector
import com.ss.android.ugc.aweme.translation.ui.AutoDubbingConsumptionLabelAssemV1

private suspend fun subscribeAutoDubbingJob(label: AutoDubbingConsumptionLabelAssemV1) {
    AsyncTracer.beginAsyncSection("AutoDubbingConsumptionLabelAssemV1@b35c.subscribe\$1")
    TranslationServiceProxy.service.translationLiveData.combineFlows(CaptionKevaServiceHolder.getCaptionKevaService().observeChanges()).collect(
        StateEventCollector(label,  31))
    AsyncTracer.endAsyncSection("AutoDubbingConsumptionLabelAssemV1@b35c.subscribe\$1")
}
