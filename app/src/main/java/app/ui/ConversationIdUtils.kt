package app.ui

import com.bytedance.android.livesdk.userservice.UserService

/**
 * Checks and parsing of the ids that the messaging code passes around: conversation ids such as
 * "0:1:<uid>:<uid>" for a single chat, user ids as decimal strings, and the lists that carry them.
 */
object ConversationIdUtils {

    /** Whether [id] holds any text. */
    @JvmStatic
    fun isValidId(id: CharSequence?): Boolean = !id.isNullOrEmpty()

    /** Whether [ids] holds at least one id. */
    @JvmStatic
    fun isValidIdList(ids: Collection<*>?): Boolean = !ids.isNullOrEmpty()

    @JvmStatic
    fun isNotEmpty(list: Collection<*>?): Boolean = !list.isNullOrEmpty()

    @JvmStatic
    fun isNotEmptyList(list: Collection<*>?): Boolean = isNotEmpty(list)

    @JvmStatic
    fun hasItems(list: Collection<*>?): Boolean = isNotEmpty(list)

    @JvmStatic
    fun containsItems(list: Collection<*>?): Boolean = isNotEmpty(list)

    @JvmStatic
    fun hasIds(ids: Collection<*>?): Boolean = isNotEmpty(ids)

    @JvmStatic
    fun isEmptyList(list: Collection<*>?): Boolean = list.isNullOrEmpty()

    @JvmStatic
    fun isNullOrEmpty(list: Collection<*>?): Boolean = list.isNullOrEmpty()

    @JvmStatic
    fun <T> asList(items: Array<out T>?): List<T> = items?.asList() ?: emptyList()

    /** The id that [id] spells in decimal; 0 when it spells none. */
    @JvmStatic
    fun parseId(id: String?): Long = id?.trim()?.toLongOrNull() ?: 0L

    /** Each id of [ids] parsed as [parseId] does, index for index. */
    @JvmStatic
    fun parseIdList(ids: List<String?>?): List<Long> = ids?.map { parseId(it) } ?: emptyList()

    /**
     * The other member of a single chat: "0:1:42:7" gives 7 for the current user 42, and 42 for
     * the current user 7. 0 when the id names no other member.
     */
    @JvmStatic
    fun getPeerUid(conversationId: String?): Long {
        if (conversationId.isNullOrEmpty()) return 0L
        val self = UserService.getInstance().user().currentUserId
        val members = conversationId.split(':').drop(2).map { parseId(it) }.filter { it != 0L }
        return members.firstOrNull { it != self } ?: 0L
    }

    /** The peer of [getPeerUid] as a decimal string, or null when the id names none. */
    @JvmStatic
    fun parseUserId(conversationId: String?): String? =
        getPeerUid(conversationId).takeIf { it != 0L }?.toString()
}
