/*
 * Adds the group share-post banner task through the caller's addTask callback, then sets
 * localTaskSynced, with the work wrapped in begin/end trace markers.
 */
package app.ui

import com.ss.android.ugc.aweme.chatnotice.GroupChatNoticeViewModel

/**
 * Body of the coroutine launched by GroupChatNoticeViewModel.addLocalTaskSyncedWithRemote.
 */
suspend fun GroupChatNoticeViewModel.addLocalTaskSyncedWithRemoteSuspend(
    addTask: suspend (ChatNoticeTask) -> Boolean,
){
    TraceLogger.begin("GroupChatNoticeViewModel@b908.addLocalTaskSyncedWithRemote$1")
    addTask(ChatNoticeType.GROUP_SHARE_POST_BANNER.toTask())
    // This is set even when addTask returns false, because the Boolean result is discarded.
    localTaskSynced = true
    TraceLogger.end("GroupChatNoticeViewModel@b908.addLocalTaskSyncedWithRemote$1")
}
