/*
 * Holds one chat message as an immutable value: ids for message, conversation and session, server
 * and client sequence numbers, sender, status, the raw body, and extension fields for templates,
 * actions, images and replies. As a data class it gets value equality, hashCode, copy and
 * componentN from its constructor properties.
 */
package app.ui

/**
 * Only activeTemplateType, thinkInfoExpanded, aigcStandardRatio and inputSkillMode may be null;
 * every property is val, so a changed message comes from copy(field = ...).
 */
data class MessageEntity constructor(
    val uuid: String,
    val messageId: String,
    val serverSeq: Long,
    val subServerSeq: Long,
    val conversationId: String,
    val subConversationId: String,
    val subSessionId: String,
    val botId: Long,
    val actionId: Long,
    val clientStatus: Int,
    val messageType: Int,
    val senderType: Int,
    val senderBotId: Long,
    val senderUserId: Long,
    val senderIsSelf: Boolean,
    val serverTime: Long,
    val clientSeq: Long,
    val sessionId: String,
    val version: Int,
    val body: String,
    val serverStatus: Int,
    val log: Long,
    val activeActionBar: Int,
    val activeTemplateType: Int?,
    val hashTags: String,
    val activeAiImageSubBar: Int,
    val imageShortcutKey: String,
    val retryTime: Int,
    val replyUUID: String,
    val replyMessageId: String,
    val read: Boolean,
    val channel: Int,
    val updateAction: String,
    val lynxData: String,
    val pushReceiveTime: Long,
    val thinkInfoExpanded: Boolean?,
    val genStyle: Int,
    val versionId: String,
    val versionSeq: Long,
    val isHidden: Boolean,
    val retried: Int,
    val hidePushMessageImageButton: Int,
    val modeSource: String,
    val aigcStandardRatio: Int?,
    val inputSkillMode: String?,
    val imageTemplateId: String,
    val imageTabId: String,
    val imageTemplateTab: String,
    val imageStyleName: String,
    val editInfo: String,
    val referenceInfo: String,
    val isPushMsg: Boolean
) {
    companion object {
        /**
         * Compile-time zero that callers can use as a fallback int.
         */
        const val DEFAULT_INT = 0
    }
}
