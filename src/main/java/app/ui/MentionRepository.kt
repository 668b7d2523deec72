/*
 * Declares the storage and query operations for @ mentions, conversation member ids and member
 * lookups that the panel and query coroutines call.
 */
package app.ui

import kotlin.jvm.internal.AwS107S1200000_33

interface MentionRepository {
    fun getMentionCount(conversationId: String): Int

    /**
     * 获取选中 @ 成员的数量
     */
    fun countMentionsOf(conversation: Conversation3) : Int

    fun resetMentionState(conversationId: String, observer: GroupMemberListener)

    /**
     * Suspends. The panel stores filtered mention ids for a conversation through this call.
     */
    suspend fun saveMentionIds(conversationId: String, mentionIds: List<String>)

    /**
     * Null is allowed. The shown callers turn it into an empty list with orEmpty.
     */
    suspend fun getConversationMemberIds(conversationId: String): List<String>?

    fun indexOfMention(messageId: Long?, conversationId: String): Int

    /**
     * Takes two separate dispatcher holders, one named for IO work and one for main-thread work.
     */
    fun observeMentions(
        conversationId: String,
        listener: GroupMemberListener,
        ioDispatcher: CoroutineContextHolder4,
        mainDispatcher: CoroutineContextHolder4,
    )

    fun isMentioned(conversation: Conversation3, itemId: Long?, isLoop: Boolean): Boolean

    fun removeMention(conversationId: String, observer: GroupMemberListener)

    fun bindConversation(conversation: Conversation3, onCleared: AwS107S1200000_33)

    /**
     * Returns a ContactModel directly and also takes a QueryListener callback.
     */
    fun queryContact(scope: QueryScope, params: QueryParams, callback: QueryListener): ContactModel

    /**
     * queryUserCoroutine2 calls this with AT_MOST_DB for group chats, and the result comes back
     * through the LoadMemberCallback.
     */
    fun queryMembers(scope: QueryScope, message: ChatMessage4, callback: LoadMemberCallback)
}
