/*
 * Binds reply-layout state to a view: the state is wrapped as a flow built in the assem's
 * lifecycleScope and collected by a SwitchingCollector.
 */
package app.ui

import android.view.View
import androidx.lifecycle.lifecycleScope
import com.ss.android.ugc.aweme.im.chatroom.input.components.replyarea.IMReplyLayoutInputAssem
import Y.SwitchingCollector

internal suspend fun IMReplyLayoutCollector(
    state: ValueState<ReplyLayoutUiState>,
    assem: IMReplyLayoutInputAssem,
    view: View,
) {
    TraceLogger.begin("IMReplyLayoutInputAssem@3e88.onViewCreated\$3\$1\$1")
    val wg = StateFlowSource(state, 3)
    val listFlow = FlowUtils.toFlowIn(wg, assem.lifecycleScope)
    // Suspends while collecting; if collection ever returns, AsyncTaskException is thrown below.
    listFlow.collect(SwitchingCollector(view, 4))
    // Collecting this flow is not expected to complete normally
    throw AsyncTaskException()
}
