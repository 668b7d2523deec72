/*
 * Two comparators share one class: kind 0 orders by a rank map with a tie-break from a times map,
 * and kind 1 refines another comparator with the view model's member sort order. Any other kind
 * treats every pair as equal.
 */
package app.ui

import com.ss.android.ugc.aweme.mention.viewmodel.MentionPanelViewModel
import java.util.Comparator

class RankingComparator(var captured0: Any?, var captured1: Any?, val kind: Int) : Comparator<Any?> {
    /**
     * Ranks are compared with B first, reversing the order compareValues gives for A then B. Equal
     * ranks, including both being missing, fall through to the times map.
     */
    fun compare0(`$s`: RankingComparator, a: Any?, a1: Any?): Int {
        val ranks = `$s`.captured0 as Map<*, *>
        val intA = ranks[a] as Int?
        val intB = ranks[a1] as Int?
        if (intA == intB) {
            // Equal rank: newer value first
            val times = `$s`.captured1 as Map<*, *>
            val timeA = times[a] as Long?
            return CompareUtils.compareValues(times[a1] as Long?, timeA)
        }
        return CompareUtils.compareValues(intB, intA)
    }

    /**
     * Ties are broken by memberSortOrder looked up by entry key, with missing keys counting as 0;
     * the Map.Entry casts happen only on a tie.
     */
    fun compare1(`$s`: RankingComparator, a: Any?, b: Any?): Int {
        var compare = (`$s`.captured0 as Comparator<Any?>).compare(a, b)
        if (compare == 0) {
            val viewModel = `$s`.captured1 as MentionPanelViewModel
            val orderA = viewModel.memberSortOrder[(a as Map.Entry<*, *>).key]
            val orderB = (`$s`.captured1 as MentionPanelViewModel).memberSortOrder[(b as Map.Entry<*, *>).key]
            compare = CompareUtils.compareValues(orderA ?: 0L, orderB ?: 0L)
        }
        return compare
    }

    override fun compare(a: Any?, b: Any?): Int {
        return when (this.kind) {
            0 -> compare0(this, a, b)
            1 -> compare1(this, a, b)
            else -> 0
        }
    }
}
