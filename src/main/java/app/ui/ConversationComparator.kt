/*
 * Orders selector items by the IMConversation stored under their "contact" extra. An item without
 * one counts as having no letter initial and an empty name, so it sorts after letter-initial
 * conversations.
 */
package app.ui

import com.ss.android.ugc.aweme.im.contacts.api.model.IMConversation
import java.util.Locale

internal object ConversationComparator : Comparator<SelectorContactItem> {
    override fun compare(c: SelectorContactItem, c1: SelectorContactItem): Int {
        val conversation1 = c.extras["contact"] as? IMConversation
        val conversation2 = c1.extras["contact"] as? IMConversation
        val isLetter1 = conversation1?.initialLetter?.firstOrNull()?.let { Character.isLetter(it) } == true
        val isLetter2 = conversation2?.initialLetter?.firstOrNull()?.let { Character.isLetter(it) } == true
        return when {
            isLetter1 && !isLetter2 -> -1
            !isLetter1 && isLetter2 -> 1
            // Two items that both lack a conversation have null initials, reach this branch and
            // compare equal as two empty names.
            conversation1?.initialLetter == conversation2?.initialLetter -> (conversation1?.displayName ?: "").lowercase(Locale.ROOT).compareTo((conversation2?.displayName ?: "").lowercase(Locale.ROOT))
            else -> (conversation1?.initialLetter ?: "").compareTo(conversation2?.initialLetter ?: "")
        }
    }
}
