/*
 * Reads the chat state from the assem's lazy value. If both that state and its state flow exist,
 * it collects the flow with an ActionBarFlowCollector. Otherwise it only closes the trace.
 */
package app.ui

import Y.ActionBarFlowCollector
import com.ss.android.ugc.aweme.chatroom.GroupChatPageLiveAssem

suspend fun GroupChatLiveCollectCoroutine(
    liveAssem: GroupChatPageLiveAssem
) {
    TraceLogger.begin("GroupChatPageLiveAssem@67d8.onCreate\$2\$1")
    val chatState = liveAssem.chatStateLazy.value as StreakActionBarCallback?
    val flow = chatState?.stateFlow()
    if (chatState == null || flow == null) {
        TraceLogger.end("GroupChatPageLiveAssem@67d8.onCreate\$2\$1")
    } else {
        flow.collect(ActionBarFlowCollector(liveAssem, 6))
        // Collecting never completes normally
        throw AsyncTaskException()
    }
}
