/*
 * Removes one item from the recent inbox-search history and saves the result. NORMAL items are
 * looked up in the keyword list and every other type in the user list. Each branch loads its list
 * first, removes the first entry whose content equals the item's, and writes the whole list back
 * as JSON under its own store key.
 */
package app.ui

import com.ss.android.ugc.aweme.inbox.search.data.items.InboxSearchRecentStoreItem
import com.ss.android.ugc.aweme.utils.JsonParseUtils

internal fun deleteRecentItemJob(item: InboxSearchRecentStoreItem) {
    TraceLogger.begin("InboxSearchRecentRepository@1b61.deleteRecentItem\$1")
    when (item.type) {
        InboxSearchItemType.NORMAL -> {
            Logger.log("InboxSearchRecentRepository", StringBuilder().append("deleteRecentKeyWord, keyword = ").append(item.content).toString())
            // The list is loaded before it is searched, so the removal and the write-back act on
            // the loaded entries.
            InboxSearchRecentRepository.loadRecentKeywords()
            var found: InboxSearchRecentStoreItem? = null
            val keywordIterator = InboxSearchRecentRepository.keywordList.iterator()
            while (keywordIterator.hasNext()) {
                val next = keywordIterator.next()
                // Matching compares content only, so a different object with the same content
                // still matches, and only the first match is removed.
                if (next.content == item.content) {
                    found = next
                    break
                }
            }
            InboxSearchRecentRepository.keywordList.remove(found)
            InboxSearchRecentRepository.store().storeString("keyword_repo", JsonParseUtils.toJson(InboxSearchRecentRepository.keywordList))
        }
        else -> {
            Logger.log("InboxSearchRecentRepository", StringBuilder().append("deleteRecentUserOrGroup, id = ").append(item.content).toString())
            // Same steps as the keyword branch, applied to the user list and the user_repo key.
            InboxSearchRecentRepository.loadRecentUsers()
            var found: InboxSearchRecentStoreItem? = null
            val userIterator = InboxSearchRecentRepository.userList.iterator()
            while (userIterator.hasNext()) {
                val next = userIterator.next()
                if (next.content == item.content) {
                    found = next
                    break
                }
            }
            InboxSearchRecentRepository.userList.remove(found)
            InboxSearchRecentRepository.store().storeString("user_repo", JsonParseUtils.toJson(InboxSearchRecentRepository.userList))
        }
    }
    TraceLogger.end("InboxSearchRecentRepository@1b61.deleteRecentItem\$1")
}
