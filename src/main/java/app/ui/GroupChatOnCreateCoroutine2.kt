/*
 * Restarts GroupChatLiveCollectCoroutine each time the assem's lifecycle reaches RESUMED and
 * cancels it when the lifecycle drops below that. The trace ends only after the lifecycle is
 * destroyed.
 */
package app.ui

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.ss.android.ugc.aweme.chatroom.GroupChatPageLiveAssem

suspend fun GroupChatOnCreateCoroutine2(
    liveAssem: GroupChatPageLiveAssem
) {
    TraceLogger.begin("GroupChatPageLiveAssem@67d8.onCreate\$2")
    liveAssem.lifecycle.repeatOnLifecycle(
        Lifecycle.State.RESUMED
    ) {
        GroupChatLiveCollectCoroutine(liveAssem)
    }
    TraceLogger.end("GroupChatPageLiveAssem@67d8.onCreate\$2")
}
