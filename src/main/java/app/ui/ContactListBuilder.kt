/*
 * Produces the base contact list for the share panel. It first moves the post's author to the top
 * when gated conditions hold, then may prepend a header for an aggregated suggestions group. The
 * results are recorded in ContactContext for later sections and callers.
 */
package app.ui

import com.ss.android.ugc.aweme.im.contacts.api.model.IMContact
import com.ss.android.ugc.aweme.im.contacts.api.model.IMUser
import com.ss.android.ugc.aweme.sharer.model.SharePackage

object ContactListBuilder : SuggestionSection {

    override fun addItems(contactContext: ContactContext, addedList: List<IMContact>, contacts: List<IMContact>, configSource: SharePanelConfigSource, isLongPressPanel: Boolean, sp: SharePackage) {
        // Works on a copy so that the caller's contacts list is never reordered.
        val initialList = ArrayList(contacts)
        val followStatus: Int? = sp.extras?.getInt("follow_status")
        val authorId: String? = sp.extras?.getString("author_id")

        // targetAuthorId is null unless the gate is on, follow_status is 2, the author is not the
        // current user and the item is a video or photo post.
        val targetAuthorId = authorId.takeIf {
            ImMufPostSharePanelGate.imMufPostSharePanel.value > 0 &&
            followStatus == 2 &&
            !UserUtils.isSelfUid(authorId) &&
            (sp.itemType == "aweme" || sp.itemType == "aweme_photo")
        }
        val authorIndex = initialList.indexOfFirst { it is IMUser && it.uid == targetAuthorId }
        val withAuthor = if (authorIndex > -1) {
            if (authorIndex > 0) {
                // Moves the author to the front: an author at index 3 goes to index 0, and the
                // entries that were at 0 to 2 shift to 1 to 3.
                initialList.add(0, initialList.removeAt(authorIndex))
            }
            // The author counts as found even when it was already at index 0.
            Triple(initialList, true, targetAuthorId)
        } else {
            Triple(initialList, false, targetAuthorId)
        }
        val (listAfterAuthor, initialIsAuthor, authorId2) = withAuthor
        contactContext.authorFound = initialIsAuthor
        contactContext.authorUid = authorId2

        // Aggregation is skipped when the author was pinned, on the long-press panel, for other
        // check styles, when a default selection is set, or when the config forbids aggregation.
        if (!initialIsAuthor && !isLongPressPanel && configSource.panelUIConfig.selectedStyle == CheckMarkStyle.MASK_WITH_CHECK_MARK &&
            sp.extras?.getString("key_default_select_id") == null && !configSource.panelUIConfig.forbidAggregation) {
            val aggList = ShareSortedListManager.shareContacts
            val aggSize = aggList.size
            // Fewer than two sorted contacts never form a suggestions group.
            if (aggSize >= 2) {
                if (listAfterAuthor.size > 0) {
                    val aggMode = ShopSetting.setting.value
                    if (aggMode == 1) {
                        val contacts = ShareSortedListManager.shareContacts
                        ListUtils.orderSubmitCallback(listAfterAuthor, { it in contacts }, true)
                        // The layout becomes the group header at index 0, then the suggested
                        // contacts starting at index 1, then the rest of the list.
                        listAfterAuthor.add(0, ContactListContact(contacts))
                        listAfterAuthor.addAll(1, contacts)
                        val aggInsertedCount = contacts.size
                        contactContext.hasSuggestions = true
                        contactContext.suggestionCount = aggInsertedCount
                        contactContext.suggestions = contacts
                        val max = sp.extras?.getInt("contact_max_size", -1)
                        // Keeps the header plus max entries: with max 5 and 9 entries, indices 6
                        // to 8 are removed and 6 remain.
                        if (max != null && max != -1 && listAfterAuthor.size >= max + 1) {
                            listAfterAuthor.subList(max + 1, listAfterAuthor.size).clear()
                        }
                    } else if (aggMode == 2) {
                        val contacts = ShareSortedListManager.shareContacts
                        // Mode 2 inserts only the header, without copying the suggested contacts
                        // into the list.
                        listAfterAuthor.add(0, ContactListContact(contacts))
                        val aggInsertedCount = contacts.size
                        contactContext.hasSuggestions = true
                        contactContext.suggestionCount = aggInsertedCount
                        contactContext.suggestions = contacts
                    }
                }
                // These are written whenever there are at least two sorted contacts, even if the
                // list was empty or the mode was neither 1 nor 2.
                contactContext.hasSuggestions = true
                contactContext.suggestionCount = aggSize
                contactContext.suggestions = aggList
            }
        }
        (addedList as ArrayList<IMContact>).addAll(listAfterAuthor)
    }
}
