/*
 * Turns a flat contact list into an indexed one by sorting contacts with ConversationComparator
 * and placing a SectionHeaderItem before each run of equal initialLetter. For example, sorted
 * initials A, A, B give header A, A, A, header B, B. The feature setting is read once per
 * instance, on first use.
 */
package app.ui

import com.bytedance.mt.protector.impl.collections.ListProtector
import com.ss.android.ugc.aweme.im.contacts.api.model.IMConversation

class ContactSectionGrouper(
    pref: BaseInviteTemplate,
    private val config: SelectAGroupDataSourceConfig
) : CursorDelayLoader(
    TabKey.TAB_KEY_SELECT_A_GROUP,
    pref,
    config
) {

    private val comparator = ConversationComparator

    private val selectGroupEnabled by lazy {
        SettingsVox()
            .getValue("show_single_alphabet_index_open_tier", false)
    }

    override fun groupContacts(contacts: List<SelectorItem2>): List<SelectorItem2> {
        // With the setting off, the input list is returned unchanged, non-contact items included.
        if (!selectGroupEnabled) {
            return contacts
        }
        // Any item that is not a SelectorContactItem is dropped once grouping is on.
        val dataList = contacts.filterIsInstance<SelectorContactItem>()

        return buildList {
            val sortedList = dataList.sortedWith(comparator)
            sortedList.forEachIndexed { index, contact ->
                val contactData = contact.extras["contact"] as? IMConversation
                val sectionKey = contactData?.initialLetter.orEmpty()

                // A header opens each run of contacts sharing the same initial letter
                if (index > 0 && (ListProtector.get(sortedList, index - 1).extras["contact"] as? IMConversation)?.initialLetter == sectionKey) {
                    add(contact)
                } else {
                    add(SectionHeaderItem(sectionKey))
                    add(contact)
                }
            }
        }
    }
}
