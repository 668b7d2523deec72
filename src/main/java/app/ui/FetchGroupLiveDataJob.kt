package app.ui

import com.ss.android.ugc.aweme.im.sdk.chat.ui.base.assems.group.GroupChatVM
import kotlin.jvm.internal.AFwS184S0000000_10

fun GroupChatVM.fetchGroupLiveData() {
    TraceLogger.begin("GroupChatVM@cd92.fetchGroupLiveData\$1")
    sessionInfo?.conversationId?.toLongOrNull()?.let {
        LiveServiceProvider.getLiveService()
            ?.fetchLiveRoom(it, AFwS184S0000000_10.`get$arr$`(610)) { liveData ->
                setState { copy(groupLiveData = liveData) }
            }
    }
    TraceLogger.end("GroupChatVM@cd92.fetchGroupLiveData\$1")
}
