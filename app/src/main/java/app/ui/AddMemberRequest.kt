/*
 * Carries the target conversation, the user ids to add and business extras for an add-member call,
 * with optional conversation details.
 */
package app.ui

data class AddMemberRequest(
    val conversationId: String,
    val uidList: List<Long>,
    val bizExt: Map<String, String>,
    val enableFakeWrite: Boolean = true,
    val inboxType: Int? = null,
    val conversationShortId: Long? = null,
    val conversationType: Int? = null
)
