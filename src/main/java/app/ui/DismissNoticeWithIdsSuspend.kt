/*
 * Queues a DismissNoticeWithIdsAction for the given notice types on flowEngine, appending, with
 * the reason "By id".
 */
package app.ui

import com.ss.android.ugc.aweme.chatnotice.viewmodel.BaseSingleChatNoticeViewModel

/**
 * Body of the coroutine launched by BaseSingleChatNoticeViewModel.dismissNoticeWithIds.
 */
suspend fun BaseSingleChatNoticeViewModel.dismissNoticeWithIdsSuspend(
    chatNoticeTypes: Array<ChatNoticeType>,
){
    TraceLogger.begin("BaseSingleChatNoticeViewModel@e9d5.dismissNoticeWithIds$1")
    // The arguments are positional here: true is append and "By id" is the reason; an empty array
    // is still enqueued.
    flowEngine.enqueueTask(true,"By id",DismissNoticeWithIdsAction(chatNoticeTypes))
    TraceLogger.end("BaseSingleChatNoticeViewModel@e9d5.dismissNoticeWithIds$1")
}
