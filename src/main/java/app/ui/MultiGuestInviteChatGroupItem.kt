/*
 * Pairs a chat group with a list item type; the one-argument constructor sets the type to 5.
 */
package app.ui

import com.bytedance.android.live.liveinteract.multilive.model.ListByTypeResponse

data class MultiGuestInviteChatGroupItem(
    val itemType: Int,
    val chatGroupInfo: ListByTypeResponse.ChatGroupInfo
) {
    constructor(chatGroupInfo: ListByTypeResponse.ChatGroupInfo) : this(5, chatGroupInfo)
}
