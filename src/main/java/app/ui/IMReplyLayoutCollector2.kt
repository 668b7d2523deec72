/*
 * Collects the assem's state flow into an ActionBarFlowCollector bound to the same assem;
 * returning from collection is treated as abnormal and raises AsyncTaskException.
 */
package app.ui

import com.ss.android.ugc.aweme.im.chatroom.input.components.replyarea.IMReplyLayoutInputAssem2
import Y.ActionBarFlowCollector

public suspend fun IMReplyLayoutCollector2(assem: IMReplyLayoutInputAssem2) {
    TraceLogger.begin("IMReplyLayoutInputAssem2@6d58.onViewCreated\$3")
    val listFlow = AssemConfigAccessor.getState(assem)
    listFlow.collect(ActionBarFlowCollector(assem, 17))
    // Collecting this flow is not expected to complete normally
    throw AsyncTaskException()
}
