/*
 * Builds a blocked, muted and pinned status for chat list rows under ChatStatusDecorationKey. User
 * and single chats read the blocked flag from the IMUser accessory, while group chats ask the
 * registered service. A Decoration passed in is updated in place, and a new one is created only
 * when none exists. The getters return fixed fields, and only the key list is built lazily.
 */
package app.ui

import com.ss.android.ugc.aweme.im.contacts.api.model.IMUser
import com.ss.android.ugc.aweme.inbox.filter.FilterTabType

class ChatListChatStatusDecorator : ChatListDecorator {
    @JvmField
    val itemCategory: ChatListCategory = DefaultCategory

    @JvmField
    val tagName: String = "ChatListChatStatusDecorator"

    @JvmField
    val decoratorName: String = "chat_status_decorator"

    @JvmField
    val removable: Boolean = true

    @JvmField
    val keys: Lazy<List<DecorationKey<*, *>>> = lazy(ChatStatusDecoratorKeys())

    override fun getHandlerName(): String {
        return decoratorName
    }

    override fun getCategory(): ChatListCategory {
        return itemCategory
    }

    override fun getItemKeys(): List<DecorationKey<*, *>> {
        return keys.value
    }

    override fun isRemovable(): Boolean {
        return removable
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
        val statusKey = ChatStatusDecorationKey
        // Any other key gets null, so this decorator adds nothing for it.
        if (key != statusKey) return null
        // Rows whose item is not a Conversation get no status at all.
        val conversation = wrapper.item as? Conversation ?: return null
        val muted = conversation.isMute
        // Muted conversations show the mute state everywhere except in the spam tab
        val shouldMute = if (muted) {
            // If the context is not a DmKey, tabType is null, and null is not SPAM, so a muted
            // chat still shows as muted.
            val page = context as? DmKey
            val tabType = page?.filterTab
            tabType != FilterTabType.SPAM
        } else false
        // A stick-top score of 1 or more counts as pinned, and a score of 0 or less does not.
        val pinned = StickTopScore.getScore(conversation) > 0
        val type = wrapper.type
        if (type == UserChatType || type == SingleChatType) {
            val accessory = wrapper.accessories[UserAccessoryKey]
            val imUser = accessory?.payload as? IMUser
            // A missing accessory or a payload that is not an IMUser gives blocked = false.
            val blocked = imUser?.let { it.isBlock() } ?: false
            val status = ChatStatus(blocked, shouldMute, pinned)
            // Reusing the caller's decoration keeps its identity and only swaps in the new value.
            return if (decoration == null) Decoration(statusKey, status) else {
                decoration.value = status
                decoration
            }
        }
        if (type == GroupChatType) {
            // With the flag on, the decoration is still created or overwritten, but its value
            // becomes null, which clears any earlier group status.
            val status = if (UsHoldoutAdaptationFlag2.enabled) {
                null
            } else {
                ChatStatus(ServiceRegistry5.getService().isBlocked(conversation), shouldMute, pinned)
            }
            return if (decoration == null) Decoration(statusKey, status) else {
                decoration.value = status
                decoration
            }
        }
        // Entry rows and other types fall through to here and get no status.
        return null
    }
}
