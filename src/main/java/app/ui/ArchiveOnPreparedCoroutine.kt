/*
 * Reads the archive state from the chat list API and feeds each distinct value of
 * ArchiveEntranceFlow to the view model's handleUnreadChange.
 */
package app.ui

import com.ss.android.ugc.aweme.im.chatlist.api.IMChatListApi
import com.ss.android.ugc.aweme.inbox.widget.multi.ArchiveEntranceViewModel
import kotlinx.coroutines.flow.distinctUntilChanged

suspend fun ArchiveOnPreparedCoroutine(model: ArchiveEntranceViewModel) {
    MethodTracer.begin("ArchiveEntranceViewModel@d309.onPrepared\$1")
    val archiveState = IMChatListApi.get().archiveRepository().archiveState()
    ArchiveEntranceFlow(archiveState).distinctUntilChanged().collect {
        model.handleUnreadChange(it)
    }
    // Runs only once the flow completes, because collect suspends until then.
    MethodTracer.end("ArchiveEntranceViewModel@d309.onPrepared\$1")
}
