/*
 * Orders items for sorting in one of three ways picked by switchIndex, and reference is cast to a
 * different owner type in each mode. Mode 0 ranks preload tasks so that the ones starting on the
 * reference's layout come first, and otherwise orders them by sortOrder. Modes 1 and 2 rank cache
 * keys by the lastUsedTime of their entry in reference.entries. Any other index reports every pair
 * as equal.
 */
package Y

import X.AbstractFileScanDiskCache
import X.CompareUtils
import X.DiskCacheManager
import X.LayoutOrderSource
import X.PreloadTask24

class CacheOrderComparator(val reference: Any?, val switchIndex: Int) : Comparator<Any?> {

    private fun compareByLayoutOrder(a: Any?, b: Any?): Int {
        val inputA = a as PreloadTask24
        val inputB = b as PreloadTask24
        
        // With reference layout L, a on L and b on M gives -1, so a comes first. If both or
        // neither are on L, sortOrder 3 against 5 gives -2.
        return if (inputA.info.beginningLayout == inputB.info.beginningLayout) {
            inputA.info.sortOrder.let { sortA ->
                inputB.info.sortOrder.let { sortB ->
                    sortA - sortB
                }
            }
        } else if (inputA.info.beginningLayout == (reference as LayoutOrderSource).beginningLayout) {
            -1
        } else if (inputB.info.beginningLayout == (reference as LayoutOrderSource).beginningLayout) {
            1
        } else {
            inputA.info.sortOrder.let { sortA ->
                inputB.info.sortOrder.let { sortB ->
                    sortA - sortB
                }
            }
        }
    }

    private fun compareByLastUsedScan(key1: Any?, key2: Any?): Int {
        // reference is AbstractFileScanDiskCache
        val src = reference as AbstractFileScanDiskCache
        val entry1 = src.entries[key1]
        // A key with no entry counts as last used at time 0, so it compares like an entry that was
        // never touched.
        val time1 = entry1?.lastUsedTime ?: 0L
        
        val entry2 = src.entries[key2]
        val time2 = entry2?.lastUsedTime ?: 0L
        
        return CompareUtils.compare(time1, time2)
    }

    private fun compareByLastUsedManager(key1: Any?, key2: Any?): Int {
        // reference is DiskCacheManager
        val src = reference as DiskCacheManager
        val entry1 = src.entries[key1]
        val time1 = entry1?.lastUsedTime
        
        val entry2 = src.entries[key2]
        val time2 = entry2?.lastUsedTime
        
        // Unlike the scan variant, a missing entry stays null here instead of becoming 0, and
        // CompareUtils decides where it goes.
        return CompareUtils.compare(time1 as? Long, time2 as? Long)
    }

    override fun compare(o1: Any?, o2: Any?): Int {
        return when (switchIndex) {
            0 -> compareByLayoutOrder(o1, o2)
            1 -> compareByLastUsedScan(o1, o2)
            2 -> compareByLastUsedManager(o1, o2)
            else -> 0
        }
    }
}
