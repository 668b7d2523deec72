/*
 * Sorts selector contact items by the contact's initialLetter, with a missing initial counted as
 * empty. Equal initials are ordered by the lowercase displayName, compared with Locale.ROOT.
 */
package app.ui

import com.ss.android.ugc.aweme.im.contacts.api.model.IMConversation

import java.util.Locale

object ContactLetterFallbackComparator : Comparator<SelectorContactItem> {

    override fun compare(o1: SelectorContactItem, o2: SelectorContactItem): Int {
        val c1 = o1.extras["contact"] as? IMConversation
        val c2 = o2.extras["contact"] as? IMConversation

        val c1IsLetter = c1?.initialLetter?.firstLetter()?.let {
            Character.isLetter(it)
        } ?: false

        val c2IsLetter = c2?.initialLetter?.firstLetter()?.let {
            Character.isLetter(it)
        } ?: false

        // Letter-initial items win first. For example "B" against "#" returns -1, and two items
        // with no contact fall through and compare as equal.
        if (c1IsLetter) {
            if (!c2IsLetter) {
                return -1
            }
        } else {
            if (c2IsLetter) {
                return 1
            }
        }

        return if (c1?.initialLetter == c2?.initialLetter) {
            c1?.displayName.orEmpty().lowercase(Locale.ROOT).compareTo(c2?.displayName.orEmpty().lowercase(Locale.ROOT))
        } else {
            c1?.initialLetter.orEmpty().compareTo(c2?.initialLetter.orEmpty())
        }
    }
}
