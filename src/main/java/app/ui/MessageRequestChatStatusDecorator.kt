/*
 * Builds a blocked, muted and pinned status for message-request rows under
 * RequestChatStatusDecorationKey. Unlike the chat list status decorator, it always returns a new
 * Decoration and never touches the one passed in. It applies no spam-tab rule to mute, and it
 * cannot be removed.
 */
package app.ui

import com.ss.android.ugc.aweme.im.contacts.api.model.IMUser

class MessageRequestChatStatusDecorator : ChatListDecorator {

    @JvmField
    val itemCategory: ChatListCategory = DefaultCategory

    @JvmField
    val tagName: String = "MessageRequestChatStatusDecorator"

    @JvmField
    val decoratorName: String = "chat_status_decorator"

    /**
     * An eager list, unlike the lazily built key lists of the other decorators.
     */
    @JvmField
    val keys: List<DecorationKey<*, *>> = listOf(RequestChatStatusDecorationKey)

    override fun getHandlerName(): String {
        return decoratorName
    }

    override fun getCategory(): ChatListCategory {
        return itemCategory
    }

    override fun getItemKeys(): List<DecorationKey<*, *>> {
        return keys
    }

    override fun getTag(): String {
        return tagName
    }

    override fun decorate(
        context: ChatListContext,
        wrapper: ChatListItem<*>,
        key: DecorationKey<*, *>,
        decoration: Decoration<*, *>?
    ): Decoration<*, *>? {
        // The row-type check runs before the key check, so non-request rows return null for every
        // key.
        if (wrapper.type !is MessageRequestType) return null
        val statusKey = RequestChatStatusDecorationKey
        if (key != statusKey) return null

        val convo = wrapper.item as? Conversation ?: return null
        val user = wrapper.accessories[MessageRequestUserKey]?.payload as? IMUser
        // A missing accessory or a payload that is not an IMUser counts as not blocked.
        val isBlocked = user != null && user.isBlock()
        val isMuted = convo.isMute
        // Only a positive stick-top score marks the row as pinned.
        val pinned = StickTopScore.getScore(convo) > 0

        val status = ChatStatus(isBlocked, isMuted, pinned)
        // The decoration passed in is ignored, so each call returns a fresh object.
        return Decoration(statusKey, status)
    }

    override fun isRemovable(): Boolean {
        return false
    }
}
