/*
 * Models one contact row, either a user or a group chat, for a diff-based list. Identity rests on
 * contactId alone. Content equality compares the displayed fields, while equals and hashCode cover
 * every constructor property, so the three checks differ in strictness.
 */
package app.ui

import com.ss.android.ugc.aweme.base.model.UrlModel
import com.ss.android.ugc.aweme.im.contacts.api.model.IMContact

internal class ContactListItem2(
    val type: ContactOwner,
    val nickname: String?,
    val contactId: String?,
    val avatar: UrlModel?,
    val source: ContactSource3,
    val sourceId: String,
    val rank: Int,
    val isSuggested: Boolean,
    val contact: IMContact?,
) : DiffItem2 {

    /**
     * Users resolve their key through ImSettingsHelper.getSettingString, while group chats use
     * contactId directly and fall back to an empty string when it is null.
     */
    val contactKey: String?
        get() {
            val type = type
            // This when has no else, so a new ContactOwner value will not compile until it gets a
            // branch here and in toString.
            return when (type) {
                ContactOwner.USER -> ImSettingsHelper.getSettingString(contactId)
                ContactOwner.GROUP_CHAT -> contactId ?: ""
            }
        }

    override fun toString(): String {
        val type = type
        return when (type) {
            ContactOwner.USER -> "user=$contactId"
            ContactOwner.GROUP_CHAT -> "group chat=$contactId"
        }
    }

    /**
     * rank and contact are left out, so a rank change alone is not treated as changed content.
     */
    override fun areContentsTheSame(other: DiffItem2): Boolean {
        if (other !is ContactListItem2) {
            return false
        }
        return type == other.type &&
                sourceId == other.sourceId &&
                source == other.source &&
                isSuggested == other.isSuggested &&
                nickname == other.nickname &&
                contactId == other.contactId &&
                avatar == other.avatar
    }

    /**
     * Two items whose contactIds are both null count as the same item.
     */
    override fun areItemTheSame(other: DiffItem2): Boolean {
        if (other !is ContactListItem2) {
            return false
        }
        return contactId == other.contactId
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is ContactListItem2) return false
        if (this.type != other.type) return false
        if (this.nickname != other.nickname) return false
        if (this.contactId != other.contactId) return false
        if (this.avatar != other.avatar) return false
        if (this.source != other.source) return false
        if (this.sourceId != other.sourceId) return false
        if (this.rank != other.rank) return false
        if (this.isSuggested != other.isSuggested) return false
        if (this.contact != other.contact) return false
        return true
    }

    override fun getChangePayload(other: DiffItem2): Any? = null

    /**
     * This hash uses the same nine fields as equals, multiplying by 31 at each step and counting
     * null fields as 0, so equal items always share a hash.
     */
    override fun hashCode(): Int {
        return (((((((type.hashCode() * 31 +
                (nickname?.hashCode() ?: 0)) * 31 +
                (contactId?.hashCode() ?: 0)) * 31 +
                (avatar?.hashCode() ?: 0)) * 31 +
                source.hashCode()) * 31 +
                sourceId.hashCode()) * 31 +
                rank.hashCode()) * 31 +
                isSuggested.hashCode()) * 31 +
                (contact?.hashCode() ?: 0)
    }
}
