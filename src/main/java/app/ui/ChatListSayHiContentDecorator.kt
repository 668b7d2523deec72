/*
 * Replaces the content line of single chats whose last shown message has type 15. For a blocked
 * user it shows one fixed string. For anyone else it shows a string formatted with the user's
 * display name. It reuses the caller's Decoration when one exists. Every other key, row type or
 * message type returns null.
 */
package app.ui

import com.ss.android.ugc.aweme.im.contacts.api.model.IMUser
import com.ss.android.ugc.tiktok.lite.R

class ChatListSayHiContentDecorator : ChatListDecorator {
    @JvmField
    val itemCategory: ChatListCategory = DefaultCategory

    @JvmField
    val tagName: String = "ChatListSayHiContentDecorator"

    @JvmField
    val decoratorName: String = "say_hi_content_decorator"

    @JvmField
    val removable: Boolean = true

    @JvmField
    val keys: Lazy<List<DecorationKey<*, *>>> = lazy(SayHiDecoratorKeys())

    override fun getHandlerName(): String = decoratorName

    override fun getCategory(): ChatListCategory = itemCategory

    override fun getItemKeys(): List<DecorationKey<*, *>> = keys.value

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
        val contentKey = ContentDecorationKey
        // Only SingleChatType is checked here, so user chats of UserChatType never get this
        // content.
        if (key == contentKey && wrapper.type == SingleChatType) {
            val item = wrapper.item as? Conversation
            val msgType = item?.lastShowMessage?.msgType
            val accessory = wrapper.accessories[UserAccessoryKey]
            val payload = accessory?.payload
            val imUser = payload as? IMUser

            // Message type 15 is the say-hi message
            if (msgType != null && msgType == 15) {
                // Comparing with true treats a null isBlocked() result the same as not blocked.
                val string = if (imUser != null && imUser.isBlocked() == true) {
                    OfflineChecker2.appContextHolder.applicationContext.getString(R.string.eqa)
                } else {
                    val baseString = OfflineChecker2.appContextHolder.applicationContext.getString(R.string.jwq)
                    // If the user or the name is missing, an empty string is passed to the format
                    // call in place of the name.
                    val displayName = imUser?.displayName ?: ""
                    ViewUtils2.format(baseString, displayName)
                }

                // The same string is written to a new or existing decoration, so later calls
                // overwrite the earlier text.
                return if (decoration == null) {
                    Decoration(contentKey, string)
                } else {
                    decoration.value = string
                    decoration
                }
            }
        }
        // Messages of other types keep whatever content other decorators produce, because this
        // path contributes null.
        return null
    }
}
