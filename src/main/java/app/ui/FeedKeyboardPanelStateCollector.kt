/*
 * Collects the fragment's panel state flow through DropFlow into an ActionBarFlowCollector bound
 * to the fragment, suspending until collection ends or is cancelled.
 */
package app.ui

import Y.ActionBarFlowCollector
import com.ss.android.ugc.aweme.im.sdk.chat.feature.reply.feature.feed.CommonFeedKeyboardDialogFragment
import com.ss.android.ugc.aweme.im.viewmodel.PanelStateViewModel

class FeedKeyboardPanelStateCollector(private val fragment: CommonFeedKeyboardDialogFragment) {

    suspend fun run() {
        TraceLogger.begin("CommonFeedKeyboardDialogFragment@ee63.onViewCreated$1")
        val result = fragment.panelStateViewModel.value
        // The cast throws ClassCastException if the lazily held value is not a
        // PanelStateViewModel.
        val vm = result as PanelStateViewModel
        val flow = vm.stateFlow
        val dropFlow = DropFlow(flow)
        dropFlow.collect(ActionBarFlowCollector(fragment, 37))
        TraceLogger.end("CommonFeedKeyboardDialogFragment@ee63.onViewCreated$1")
    }
}
