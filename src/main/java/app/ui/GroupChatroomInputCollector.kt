/*
 * Forwards each event from the chat common view model's event flow to the group chatroom input
 * assem, between begin and end trace markers.
 */
package app.ui

import com.ss.android.ugc.aweme.chatroom.GroupChatroomInputAssem
import com.ss.android.ugc.aweme.im.chatroom.api.viewmodel.ChatCommonViewModel

class GroupChatroomInputCollector(private val assem: GroupChatroomInputAssem) {

    suspend fun collect() {
        TraceLogger.begin("GroupChatroomInputAssem@1b76.onViewCreated$1")

        val flow = (assem.chatCommonVMLazy.value as ChatCommonViewModel).eventFlow
        flow.collect { event ->
            assem.onEvent(event)
        }

        // Reached only after the event flow completes, because collect suspends until then.
        TraceLogger.end("GroupChatroomInputAssem@1b76.onViewCreated$1")
    }
}
