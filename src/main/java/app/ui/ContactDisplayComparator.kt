/*
 * Orders contacts by the initial from ContactInitials: an initial starting with a letter sorts
 * before an empty or non-letter one, equal initials fall back to lowercase display names, and
 * other initials compare as plain strings.
 */
package app.ui

import com.ss.android.ugc.aweme.im.contacts.api.model.IMContact
import java.util.Locale

internal object ContactDisplayComparator : Comparator<IMContact> {
    override fun compare(contact: IMContact, contact1: IMContact): Int {
        val char = ContactInitials.initialLetterOf(contact).firstOrNull()
        val isLetter1 = char != null && Character.isLetter(char)
        val char1 = ContactInitials.initialLetterOf(contact1).firstOrNull()
        val isLetter2 = char1 != null && Character.isLetter(char1)
        val displayName = SelectorItemHelper.resolveDisplayName(contact)
        val displayName1 = SelectorItemHelper.resolveDisplayName(contact1)
        return when {
            // So initials "B" and "#" return -1, even though "#" is smaller as a string.
            isLetter1 && !isLetter2 -> -1
            !isLetter1 && isLetter2 -> 1
            ContactInitials.initialLetterOf(contact) == ContactInitials.initialLetterOf(contact1) -> displayName.lowercase(Locale.ROOT).compareTo(displayName1.lowercase(Locale.ROOT))
            else -> ContactInitials.initialLetterOf(contact).compareTo(ContactInitials.initialLetterOf(contact1))
        }
    }
}
