/*
 * Holds lazily created entry lists. findEntry scans the entry list for the first entry whose
 * entryId equals the given one. A null ID therefore matches an entry with a null entryId, and an
 * ID that no entry has returns null.
 */
package app.ui

import com.ss.android.ugc.aweme.ecommerce.preloader.model.ECPreloadEntry

object PreloadEntryRegistry {
    @JvmField
    val EMPTY_ENTRIES = arrayOfNulls<ECPreloadEntry>(0)

    @JvmField
    val entriesLoader: DeferredValue2 = LazyFactory2.create(PreloadEntriesLoader())

    @JvmField
    val entryListLoader: DeferredValue2 = LazyFactory2.create(EntryListProvider())

    @JvmField
    val activeEntriesLoader: DeferredValue2 = LazyFactory2.create(ApiListProvider())

    @JvmField
    val finishedEntries: DeferredValue2 = LazyFactory2.create(EventListProvider())

    @JvmStatic
    fun getActiveEntries(): ArrayList<*> {
        val entries = activeEntriesLoader.getValue() as ArrayList<*>
        return entries
    }

    @JvmStatic
    fun findEntry(entryId: String?): ECPreloadEntry? {
        for (item in entryListLoader.getValue() as ArrayList<*>) {
            val entry = item as ECPreloadEntry
            if (entry.entryId == entryId) {
                return entry
            }
        }
        return null
    }
}
