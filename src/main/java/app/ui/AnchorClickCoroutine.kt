/*
 * Sends the fixed OutChatAnchor entry, passing sessionId, anchorId and tabId as the conversation
 * short id, next message index and AI characteristic.
 */
package app.ui

import com.ss.android.ugc.aweme.aigroupshot.AIGroupShotEntry

suspend fun anchorClickCoroutine(
    activity: HostActivity,
    sessionId: String,
    anchorId: String,
    tabId: String
) {
    val anchor = AIGroupShotEntry.OutChat.OutChatAnchor
    AiGroupShotServiceImpl.sendOutChatAnchor(activity, anchor, sessionId, anchorId, tabId)
}
