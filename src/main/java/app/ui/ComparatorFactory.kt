/*
 * Supplies sort orders for many element shapes, picked by the kind given at construction. Each
 * branch casts both arguments to an expected type (CommentTabInfo, User, Map.Entry, Pair, String,
 * Aweme and others), extracts one key and passes the two keys to CompareUtils.compareValues.
 * Branches that pass b's key first invert the order and give a descending sort. A kind with no
 * branch reports every pair as equal, and an element of the wrong type makes its cast throw
 * ClassCastException.
 */
package app.ui

import com.bytedance.mt.protector.impl.string2number.CastLongProtector
import com.ss.android.ugc.aweme.commercialize.model.AnoleComponentModel
import com.ss.android.ugc.aweme.ecommerce.base.osp.repository.dto.OSPPageModuleConfig
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.feed.model.CommentTabInfo
import com.ss.android.ugc.aweme.feed.model.live.DeletedLiveInfo
import com.ss.android.ugc.aweme.profile.model.User
import com.ss.android.ugc.aweme.slash.component.navigation.ElevatorNaviGroup
import java.util.Comparator

/**
 * The comparator keeps no state besides kind, so one instance can be reused across sorts.
 */
class ComparatorFactory(private val kind: Int) : Comparator<Any?> {
    override fun compare(a: Any?, b: Any?): Int =
        when (kind) {
            // Lower CommentTabInfo priority sorts first.
            0 -> CompareUtils.compareValues((a as CommentTabInfo).priority, (b as CommentTabInfo).priority)
            // Entries with longer list values come first, because b's list size is passed as the
            // first argument.
            1 -> CompareUtils.compareValues(((b as Map.Entry<*, *>).value as List<*>).size, ((a as Map.Entry<*, *>).value as List<*>).size)
            2 ->
                // Follow status rank: 0 -> -1, 1 -> 1, 4 -> 0, anything else -> 2
                CompareUtils.compareValues(
                    when ((a as User).followStatus) {
                        // With these ranks, users with statuses 1, 7, 0, 4 sort as 0, 4, 1, 7.
                        0 -> -1
                        1 -> 1
                        4 -> 0
                        else -> 2
                    },
                    when ((b as User).followStatus) {
                        0 -> -1
                        1 -> 1
                        4 -> 0
                        else -> 2
                    },
                )
            3 -> CompareUtils.compareValues((a as EnterInfoCompanion).template, (b as EnterInfoCompanion).template)
            4 -> {
                val la = (a as Map.Entry<*, *>).key as String
                val lb = (b as Map.Entry<*, *>).key as String
                // Keys that are not integers count as 0, so keys "10", "abc", "9" sort as "abc",
                // "9", "10": by number, not by text.
                CompareUtils.compareValues(la.toIntOrNull() ?: 0, lb.toIntOrNull() ?: 0)
            }
            // Uses the same descending list-size order as kind 1.
            5 -> CompareUtils.compareValues(((b as Map.Entry<*, *>).value as List<*>).size, ((a as Map.Entry<*, *>).value as List<*>).size)
            6 -> CompareUtils.compareValues((a as Pair<*, *>).first as String, (b as Pair<*, *>).first as String)
            7 -> CompareUtils.compareValues((a as Map.Entry<*, *>).key as Int, (b as Map.Entry<*, *>).key as Int)
            8 -> CompareUtils.compareValues((a as Pair<*, *>).first as Long, (b as Pair<*, *>).first as Long)
            9 -> CompareUtils.compareValues((a as Pair<*, *>).second as Int, (b as Pair<*, *>).second as Int)
            // Puts the longest string first; kind 30 sorts the same strings shortest first.
            10 -> CompareUtils.compareValues((b as String).length, (a as String).length)
            // every element ranks equally
            11 -> CompareUtils.compareValues(0, 0)
            12 -> CompareUtils.compareValues((a as Pair<*, *>).second as String, (b as Pair<*, *>).second as String)
            // Puts a higher RankedKey.rank first.
            13 -> CompareUtils.compareValues(((b as Map.Entry<*, *>).key as RankedKey).rank, ((a as Map.Entry<*, *>).key as RankedKey).rank)
            14 -> CompareUtils.compareValues((b as Map.Entry<*, *>).value as Int, (a as Map.Entry<*, *>).value as Int)
            15 -> CompareUtils.compareValues((b as Pair<*, *>).second as Float, (a as Pair<*, *>).second as Float)
            16 -> {
                @Suppress("UNCHECKED_CAST")
                val lhs = a as Pair<*, Pair<*, Float>>
                @Suppress("UNCHECKED_CAST")
                val rhs = b as Pair<*, Pair<*, Float>>
                // Sorts ascending by the Float nested in the pair's second element; kinds 17 to 20
                // read the same Float but sort descending.
                CompareUtils.compareValues(lhs.second.second, rhs.second.second)
            }
            17 -> {
                @Suppress("UNCHECKED_CAST")
                val rhs = b as Pair<*, Pair<*, Float>>
                @Suppress("UNCHECKED_CAST")
                val lhs = a as Pair<*, Pair<*, Float>>
                CompareUtils.compareValues(rhs.second.second, lhs.second.second)
            }
            18 -> {
                @Suppress("UNCHECKED_CAST")
                val rhs = b as Pair<*, Pair<*, Float>>
                @Suppress("UNCHECKED_CAST")
                val lhs = a as Pair<*, Pair<*, Float>>
                CompareUtils.compareValues(rhs.second.second, lhs.second.second)
            }
            19 -> {
                @Suppress("UNCHECKED_CAST")
                val rhs = b as Pair<*, Pair<*, Float>>
                @Suppress("UNCHECKED_CAST")
                val lhs = a as Pair<*, Pair<*, Float>>
                CompareUtils.compareValues(rhs.second.second, lhs.second.second)
            }
            20 -> {
                @Suppress("UNCHECKED_CAST")
                val rhs = b as Pair<*, Pair<*, Float>>
                @Suppress("UNCHECKED_CAST")
                val lhs = a as Pair<*, Pair<*, Float>>
                CompareUtils.compareValues(rhs.second.second, lhs.second.second)
            }
            // Sorts aid values in reverse order.
            21 -> CompareUtils.compareValues((b as Aweme).aid, (a as Aweme).aid)
            // Casts each element to Tuple and reads its first element as an Int, ascending.
            22 -> CompareUtils.compareValues((a as Tuple).first as Int, (b as Tuple).first as Int)
            23 -> CompareUtils.compareValues((a as Pair<*, *>).second as Int, (b as Pair<*, *>).second as Int)
            24 -> CompareUtils.compareValues((a as Pair<*, *>).second as Int, (b as Pair<*, *>).second as Int)
            25 -> CompareUtils.compareValues((b as Map.Entry<*, *>).value as Int, (a as Map.Entry<*, *>).value as Int)
            26 -> CompareUtils.compareValues((b as Map.Entry<*, *>).value as Float, (a as Map.Entry<*, *>).value as Float)
            27 -> CompareUtils.compareValues((b as Map.Entry<*, *>).value as Comparable<*>, (a as Map.Entry<*, *>).value as Comparable<*>)
            28 -> CompareUtils.compareValues((a as Map.Entry<*, *>).key as String, (b as Map.Entry<*, *>).key as String)
            // Both strings are parsed to Long by CastLongProtector, so "100" ranks ahead of "20"
            // and the larger number comes first.
            29 -> CompareUtils.compareValues(CastLongProtector.parseLong(b as String), CastLongProtector.parseLong(a as String))
            30 -> CompareUtils.compareValues((a as String).length, (b as String).length)
            31 -> CompareUtils.compareValues((b as Pair<*, *>).second as Float, (a as Pair<*, *>).second as Float)
            32 -> CompareUtils.compareValues((a as OSPPageModuleConfig).groupId, (b as OSPPageModuleConfig).groupId)
            // Compares whether each element equals "default". Under Boolean ordering false
            // precedes true, so "default" sorts after other values; kind 34 negates the test and
            // puts it first.
            33 -> CompareUtils.compareValues(a == "default", b == "default")
            34 -> CompareUtils.compareValues(a != "default", b != "default")
            // Puts the largest Long value first.
            35 -> CompareUtils.compareValues((b as Map.Entry<*, *>).value as Long, (a as Map.Entry<*, *>).value as Long)
            36 -> CompareUtils.compareValues((a as Map.Entry<*, *>).key as String, (b as Map.Entry<*, *>).key as String)
            37 -> CompareUtils.compareValues((a as Pair<*, *>).second as Float, (b as Pair<*, *>).second as Float)
            // Both casts accept null, so a null element yields a null groupLevel key.
            38 -> CompareUtils.compareValues((a as ElevatorNaviGroup?)?.groupLevel, (b as ElevatorNaviGroup?)?.groupLevel)
            39 -> CompareUtils.compareValues((a as Pair<*, *>).second as Float, (b as Pair<*, *>).second as Float)
            40 -> CompareUtils.compareValues(((b as Pair<*, *>).first as String).length, ((a as Pair<*, *>).first as String).length)
            41 -> { val lhs = a as DeletedLiveInfo; val rhs = b as DeletedLiveInfo
                // Negating reverseIndex puts larger indexes first: 3 and 5 become -3 and -5, and
                // -5 ranks lower.
                CompareUtils.compareValues(-lhs.reverseIndex, -rhs.reverseIndex)
            }
            // Reading b before a does not change the outcome; this compares exactly as kind 41
            // does.
            42 -> { val rhs = b as DeletedLiveInfo; val lhs = a as DeletedLiveInfo
                CompareUtils.compareValues(-lhs.reverseIndex, -rhs.reverseIndex)
            }
            43 -> CompareUtils.compareValues((a as SortableItem).sortValue, (b as SortableItem).sortValue)
            // Components with a lower zIndex sort first.
            44 -> CompareUtils.compareValues((a as Map.Entry<*, AnoleComponentModel>).value.zIndex, (b as Map.Entry<*, AnoleComponentModel>).value.zIndex)
            45 -> CompareUtils.compareValues((a as Pair<*, Int>).second as Int, (b as Pair<*, Int>).second as Int)
            else -> 0
        }
}
