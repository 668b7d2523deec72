/*
 * Orders contacts by the sort key from ContactIdResolver: a key starting with a letter sorts
 * before an empty or non-letter key, equal keys are broken by lowercase display name, and other
 * keys compare as plain strings.
 */
package app.ui

import com.ss.android.ugc.aweme.im.contacts.api.model.IMContact
import java.util.Locale

internal object ContactNameComparator : Comparator<IMContact> {
    override fun compare(contact: IMContact, contact1: IMContact): Int {
        val char = ContactIdResolver.resolveSortKey(contact).firstOrNull()
        val isLetter1 = char != null && Character.isLetter(char)
        val char1 = ContactIdResolver.resolveSortKey(contact1).firstOrNull()
        val isLetter2 = char1 != null && Character.isLetter(char1)
        val displayName = ContactIdResolver.resolveDisplayName(contact)
        val displayName1 = ContactIdResolver.resolveDisplayName(contact1)
        return when {
            isLetter1 && !isLetter2 -> -1
            !isLetter1 && isLetter2 -> 1
            // Lowercasing with Locale.ROOT keeps the tie-break independent of the device language,
            // and "alice" and "Alice" compare equal.
            ContactIdResolver.resolveSortKey(contact) == ContactIdResolver.resolveSortKey(contact1) -> displayName.lowercase(Locale.ROOT).compareTo(displayName1.lowercase(Locale.ROOT))
            else -> ContactIdResolver.resolveSortKey(contact).compareTo(ContactIdResolver.resolveSortKey(contact1))
        }
    }
}
