/*
 * Resolves the title text for chat list rows under NameDecorationKey. User and single chats use
 * the user's alias, then the display name, then a string resource. Group chats ask the registered
 * service for a name from the conversation. Entry rows use their own title. When the caller passes
 * a Decoration, it is updated in place instead of replaced.
 */
package app.ui

import com.ss.android.ugc.aweme.im.contacts.api.model.IMUser
import com.ss.android.ugc.tiktok.lite.R

class ChatListNameDecorator : ChatListDecorator {
    @JvmField
    val itemCategory: ChatListCategory = DefaultCategory

    @JvmField
    val tagName: String = "ChatListNameDecorator"

    @JvmField
    val decoratorName: String = "name_decorator"

    @JvmField
    val removable: Boolean = true

    /**
     * Filled from NameDecoratorKeys on first access through getItemKeys.
     */
    @JvmField
    val keys: Lazy<List<DecorationKey<*, *>>> = lazy(NameDecoratorKeys())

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
        val nameKey = NameDecorationKey
        if (key == nameKey) {
            val type = wrapper.type
            if (type == UserChatType || type == SingleChatType) {
                val accessory = wrapper.accessories[UserAccessoryKey]
                val payload = accessory?.payload
                val user = payload as? IMUser
                // The fallback chain always ends in a non-null string. If the user is missing, or
                // both the alias and the display name are null, the resource string is used.
                val alias = user?.let { AliasGenerator2.getAlias(it) }
                    ?: user?.displayName
                    ?: OfflineChecker2.appContextHolder.applicationContext.getString(R.string.glv)
                return if (decoration == null) {
                    Decoration(nameKey, alias)
                } else {
                    decoration.value = alias
                    decoration
                }
            }
            if (type == GroupChatType) {
                val item: Any? = wrapper.item
                // A group item that is not a Conversation is passed to the service as null.
                val display = ServiceRegistry5.getService().getDisplayName(item as? Conversation)
                return if (decoration == null) {
                    Decoration(nameKey, display)
                } else {
                    decoration.value = display
                    decoration
                }
            }
            if (type == EntryType) {
                val entry = wrapper.item as? ChatListEntry
                // An entry without a title returns null instead of writing a null name into a
                // decoration.
                val title = entry?.title ?: return null
                return if (decoration == null) {
                    Decoration(nameKey, title)
                } else {
                    decoration.value = title
                    decoration
                }
            }
        }
        // Other keys, and row types not listed above, get no name from this decorator.
        return null
    }
}
