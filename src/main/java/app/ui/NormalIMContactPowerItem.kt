/*
 * Wraps one contact at a list position as a diffable share-list item, along with refresh flags, a
 * selection list, activity status and UI state. Identity is keyed per contact type, while content
 * and payload depend on the UI state. Position and the other fields never affect equality.
 */
package app.ui

import com.ss.android.ugc.aweme.im.contacts.api.model.IMContact
import com.ss.android.ugc.aweme.im.contacts.api.model.IMConversation
import com.ss.android.ugc.aweme.im.contacts.api.model.IMUser
import com.ss.android.ugc.aweme.im.contacts.api.model.IMUserBaseInfo
import com.ss.android.ugc.aweme.im.contacts.api.model.MAFIMUser

data class NormalIMContactPowerItem(
    override val contact: IMContact,
    override val position: Int,
    val needRefreshState: Boolean,
    val needRefreshAuthorUid: String,
    val selectedList: List<IMContact>,
    val activityStatusVO: ActivityStatusData,
    val uiState: ShareItemUIState,
) : ContactItem2 {

    /**
     * Any two BatchContact items count as unchanged; for the listed IM types only uiState is
     * compared, so a user whose fields changed but whose uiState matches is unchanged.
     */
    override fun areContentsTheSame(other: DiffItem2): Boolean = when (other) {
        is NormalIMContactPowerItem -> when (val c = contact) {
            is BatchContact -> true
            is IMConversation, is ContactModel, is IMUser, is IMUserBaseInfo, is MAFIMUser ->
                uiState == other.uiState
            else -> c == other.contact
        }
        else -> false
    }

    /**
     * Items match by a stable key: conversationId for conversations, uid or userId for users, and
     * any BatchContact matches any other BatchContact.
     */
    override fun areItemTheSame(other: DiffItem2): Boolean = when (other) {
        is NormalIMContactPowerItem -> when (val c = contact) {
            is BatchContact -> other.contact is BatchContact
            is IMConversation -> other.contact is IMConversation && other.contact.conversationId == c.conversationId
            is ContactModel -> other.contact is ContactModel && other.contact.uid == c.uid
            is IMUser -> other.contact is IMUser && other.contact.uid == c.uid
            is IMUserBaseInfo -> (other.contact as? IMUserBaseInfo)?.userId == c.userId
            is MAFIMUser -> other.contact is MAFIMUser && other.contact.uid == c.uid
            else -> c == other.contact
        }
        else -> false
    }

    // Equality only considers the contact and its UI state
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (NormalIMContactPowerItem::class.java != other?.javaClass) return false
        other as NormalIMContactPowerItem
        return contact == other.contact && uiState == other.uiState
    }

    override fun getChangePayload(other: DiffItem2): Any? = when (other) {
        is NormalIMContactPowerItem -> {
            // Returns 1 as the payload when the two uiState values differ, and null otherwise.
            val changed = if (uiState != other.uiState) 1 else 0
            if (changed != 0) changed else null
        }
        else -> null
    }

    /**
     * Hashes the same two fields equals compares, so equal items hash alike.
     */
    override fun hashCode(): Int = contact.hashCode() * 31 + uiState.hashCode()
}
