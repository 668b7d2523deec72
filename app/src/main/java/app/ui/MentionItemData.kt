/*
 * Holds one row of a mention list: an IMUser plus its selection state, total member count and
 * alias-display flag. Equality, hashing and the string form are written by hand over all four
 * fields, so two rows compare equal only when every field matches.
 */
package app.ui

import com.ss.android.ugc.aweme.im.contacts.api.model.IMUser

class MentionItemData(
    val user: IMUser,
    val isSelected: Boolean,
    val totalMemberSize: Int,
    val shouldDisplayAlias: Boolean,
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MentionItemData) return false

        if (user != other.user) return false
        if (isSelected != other.isSelected) return false
        if (totalMemberSize != other.totalMemberSize) return false
        if (shouldDisplayAlias != other.shouldDisplayAlias) return false

        return true
    }

    /**
     * Folds the fields in the same order equals checks them, multiplying by 31 at each step, so
     * rows that are equal always produce the same hash.
     */
    override fun hashCode(): Int {
        var result = user.hashCode()
        result = 31 * result + isSelected.hashCode()
        result = 31 * result + totalMemberSize
        result = 31 * result + shouldDisplayAlias.hashCode()
        return result
    }

    override fun toString(): String {
        return "MentionItemData(user=$user, isSelected=$isSelected, totalMemberSize=$totalMemberSize, shouldDisplayAlias=$shouldDisplayAlias)"
    }
}
