/*
 * Runs a popup check over the given triggers against the manager's view model, inside a trace
 * section.
 */
package app.ui

import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.PopupTrigger

internal suspend fun PdpTriggerConfigContinuation(
    index: Int,
    triggers: List<PopupTrigger>,
    triggerMgr: PdpTriggerMgr
) {
    TraceSection.begin("PdpTriggerMgr@7cf7.configTriggers\$1\$1\$1\$1")
    // The index goes in as triggerFrequency.
    val frt = PopupCheckTask(triggerFrequency = index, popUpConfigList = triggers)
    frt.checkPopUps(triggerMgr.viewModel)
    TraceSection.end("PdpTriggerMgr@7cf7.configTriggers\$1\$1\$1\$1")
}
