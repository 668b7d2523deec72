/*
 * Watches IM messages for group system notices about added members and records, for each
 * conversation, the time and name of the newest added member through ImSettingsHelper.
 * handleGroupMemberAdded checks the message step by step and returns early at the first mismatch.
 * When the current user is among the added users, it instead calls ImSettingsHelper.isSettingMatch
 * with last_enter_chat_timestamp and "-1". Of the FeedRenderer callbacks, only onMessagesUpdated
 * and onMessagesAdded do work, each launching a coroutine on the lazily created workScope.
 */
package app.ui

import com.ss.android.ugc.aweme.im.message.content.GroupSystemContent
import com.ss.android.ugc.aweme.im.message.content.adapter.getOrParseJsonContent

/**
 * 群系统消息监听器：处理 msgType 为 1031 的 GroupSystemContent 消息，
 * 记录最近被添加成员的时间与名称。
 */
object GroupMemberAddedListener : FeedRenderer {

    val mainScope: Lazy<*> =
        LazyFactory.create(LazyMode.SYNCHRONIZED, SystemNoticeContextFactory())

    val workScope: Lazy<TaskScope> =
        LazyFactory.create(LazyMode.SYNCHRONIZED, DefaultExceptionHandlerFactory())

    var isEnabled: Boolean = false

    /**
     * 处理入群消息的完整逻辑。
     *
     * @param message 消息对象
     */
    fun handleGroupMemberAdded(message: ImMessage) {
        // Only msgType 1031 goes on, and its parsed content must then be a GroupSystemContent.
        if (message.msgType != 1031) return
        val content = getOrParseJsonContent(message)
        if (content !is GroupSystemContent) return
        val type = content.type
        // Only content types 103105 and 103201 pass; for example, type 103106 returns without
        // recording anything.
        if (type != 103105 && type != 103201) return
        val conversationId = message.conversationId ?: return
        val objectUsers = content.objectUsers ?: return
        val firstUser = objectUsers.firstOrNull() ?: return
        // Compares each added user's uid with the current session's user id, using "" when that id
        // is null; the check below treats a null result the same as false.
        val containsSelf = content.objectUsers?.any {
            it.uid == ((ServiceLocator.instance.get() as UserSession).curUserId ?: "")
        }
        if (containsSelf != true) {
            val createdAtStr = message.createdAt.toString()
            // Only the first added user is recorded, even when several were added; the name falls
            // back from nickName to displayName to "".
            val memberName = firstUser.nickName ?: firstUser.displayName ?: ""
            ImSettingsHelper.reportEvent(
                conversationId,
                mapOfPairs(
                    "last_added_member_timestamp" to createdAtStr,
                    "last_added_member_name" to memberName
                )
            )
            return
        }
        // 当前用户在被添加的成员之中
        ImSettingsHelper.isSettingMatch(conversationId, "last_enter_chat_timestamp", "-1")
    }

    override fun onMessagesLoaded(messages: List<ImMessage>, scrollToEnd: Boolean) = Unit

    override fun onMessageSent(message: ImMessage) = Unit

    override fun onMessageDeleted(message: ImMessage) = Unit

    override fun onMessagesRemoved(messages: List<ImMessage>) = Unit

    override fun onMessagesUpdated(oldMessages: List<ImMessage>, newMessages: List<ImMessage>) {
        // Both active callbacks launch on workScope.value with the new message list, so the first
        // such call creates the scope.
        CoroutineLauncher.launch(workScope.value, null, null, ResolveMsgGapCoroutine(newMessages, null), 3)
    }

    override fun onMessageRead(message: ImMessage) = Unit

    override fun onMessagesAdded(messages: List<ImMessage>, offset: Int, backward: AdapterDataSet) {
        CoroutineLauncher.launch(workScope.value, null, null, GetMessageCoroutine(messages, null), 3)
    }

    override fun onMessageIndexChanged(message: ImMessage, index: Int) = Unit

    override fun onContentTypeChanged(index: Int, contentType: ContentType, message: ImMessage) = Unit

    override fun onMessageStatusChanged(message: ImMessage, statusChanged: Boolean) = Unit

    override fun onRangeLoaded(offset: Int, sessionId: String, messages: List<*>, hasMore: Long?) = Unit

    override fun onLoadResult(messages: List<ImMessage>, reason: LoadResult) = Unit

    override fun onCardUpdated(event: CardUpdateEvent, messages: List<ImMessage>, items: Map<String, Map<String, String>>, batchSize: Int) = Unit

    override fun onCardLoaded(event: CardUpdateEvent, offset: Int, params: FeedLoadParams) = Unit

    override fun onCardPayloadUpdated(event: CardUpdateEvent, message: ImMessage, oldStates: Map<String, List<MessageContent>>, newStates: Map<String, List<MessageContent>>, oldPayload: Long?, newPayload: Long?) = Unit

    override fun onSessionChanged(sessionId: String) = Unit

    override fun onRendererAttached(renderer: FeedRenderer) = Unit

    override fun onRendererDetached(renderer: FeedRenderer) = Unit
}
