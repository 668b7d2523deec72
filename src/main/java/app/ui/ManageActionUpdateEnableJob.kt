/*
 * Collects the unread state's status flow, after a FlowTransform and transformFlow, into an
 * UpdateEnableCollector bound to the model, all inside a named trace section.
 */
package app.ui

import app.lambdas.UpdateEnableCollector
import com.ss.android.ugc.aweme.im.sdk.chatdetail.refactor.viewmodel.BaseActionViewModel

internal class ManageActionUpdateEnableJob(
    private val unreadState: UnreadState,
    private val model: BaseActionViewModel<*>,
) {
    public suspend fun run() {
        TraceSection.beginSection("ManageActionKt@6ea2.updateEnable\$1")
        // collect suspends until the flow completes, so the section closes only after collection
        // ends normally.
        FlowUtils2.transformFlow(FlowTransform(unreadState.statusFlow, 4))
            .collect(UpdateEnableCollector(model, 31))
        TraceSection.endSection("ManageActionKt@6ea2.updateEnable\$1")
    }
}
