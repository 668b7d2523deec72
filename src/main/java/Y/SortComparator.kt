/*
 * Orders values of many unrelated types, and the kind passed to the constructor picks one fixed
 * branch of compare for the life of the instance. Each branch casts both arguments to the type it
 * expects, so an argument of any other type makes the cast throw. Some branches run identical
 * code, and a kind outside 0 to 25 makes every pair compare equal.
 */
package Y

import X.BitRateInfo
import X.CompareUtils
import X.ComposeHost
import X.IndexHolder
import X.IndexedItem
import X.NamedItem
import X.OrderedItem
import X.RankType
import X.RankedItem
import X.ScoreItem
import X.WeightedItem
import android.util.Pair
import com.ss.android.ugc.aweme.feed.model.live.DeletedLiveInfo
import com.ss.android.ugc.aweme.plugin.IPluginService
import com.ss.android.ugc.playerkit.simapicommon.model.SimBitRate
import com.ss.videoarch.strategy.dataCenter.strategyData.model.CCTKCongestionInfo
import java.util.Comparator
import org.json.JSONObject

// Several comparators in one class; [kind] selects which ordering is used.
class SortComparator(val kind: Int): Comparator<Any?> {
    override fun compare(a: Any?, b: Any?): Int {
        return when (kind) {
            0 -> {
                val ah = a as Pair<*, *>?
                val bh = b as Pair<*, *>?
                when {
                    // Nulls sort before any pair, and two nulls compare equal. Otherwise pairs are
                    // ordered by the index of their first element, which must be an IndexHolder.
                    ah == null -> {
                        when {
                            bh == null -> 0
                            else -> -1
                        }
                    }
                    bh == null -> 1
                    else -> ((ah.first as IndexHolder).index as Int) - ((bh.first as IndexHolder).index as Int)
                }
            }
            // Kinds 1 and 2 are identical. Both values are converted to Int first, so fractions
            // are dropped: 2.9 and 2.1 both become 2 and compare equal.
            1 -> CompareUtils.compareValues((a as Number).toInt(), (b as Number).toInt())
            2 -> CompareUtils.compareValues((a as Number).toInt(), (b as Number).toInt())
            3 -> (a as NamedItem).name.compareTo((b as NamedItem).name)
            // Kinds 4 and 5 order by bit rate from high to low. For rates 500 and 800, the result
            // is 800 - 500 = 300, which is positive, so the 800 entry comes first.
            4 -> {
                val rate = a as SimBitRate
                (b as SimBitRate).getBitRate() - rate.getBitRate()
            }
            5 -> {
                val rate = a as SimBitRate
                (b as SimBitRate).getBitRate() - rate.getBitRate()
            }
            // Both reverseIndex values are negated, which reverses the order compareValues would
            // give for the raw values.
            6 -> CompareUtils.compareValues(-(a as DeletedLiveInfo).reverseIndex, -(b as DeletedLiveInfo).reverseIndex)
            7 -> {
                // Highest bit rate first.
                val bitRate = (a as SimBitRate).bitRate
                val otherBitRate = (b as SimBitRate).bitRate
                when {
                    bitRate > otherBitRate -> -1
                    bitRate < otherBitRate -> 1
                    else -> 0
                }
            }
            8 -> (a as CCTKCongestionInfo).timestamp.compareTo((b as CCTKCongestionInfo).timestamp)
            // optInt yields 0 when vbitrate is missing, so such objects sort as if their rate were
            // 0, in ascending order.
            9 -> (a as JSONObject).optInt("vbitrate") - (b as JSONObject).optInt("vbitrate")
            10 -> (a as ScoreItem).score.compareTo((b as ScoreItem).score)
            11 -> {
                val first = a as BitRateInfo?
                val second = b as BitRateInfo?
                when {
                    // A null on either side compares equal to anything. Otherwise the smaller size
                    // comes first.
                    first == null || second == null -> 0
                    else -> first.size - second.size
                }
            }
            // Kinds 12 and 23 apply the kind 4 rule to the SimBitRate held as each pair's second
            // element, so the highest rate comes first.
            12 -> {
                val pair = a as Pair<*, *>
                ((b as Pair<*, *>).second as SimBitRate).getBitRate() - (pair.second as SimBitRate).getBitRate()
            }
            // Kinds 13 and 14 sort map entries by the declaration order of their RankType key.
            13 -> ((a as Map.Entry<*, *>).key as RankType).ordinal - ((b as Map.Entry<*, *>).key as RankType).ordinal
            14 -> ((a as Map.Entry<*, *>).key as RankType).ordinal - ((b as Map.Entry<*, *>).key as RankType).ordinal
            // Kinds 15 and 18 sort Long values from largest to smallest, because
            // second.compareTo(first) reverses the natural order. A null on either side compares
            // equal.
            15 -> {
                val first = a as Long?
                val second = b as Long?
                when {
                    first == null || second == null -> 0
                    else -> second.compareTo(first)
                }
            }
            16 -> {
                // Higher order first.
                val first = a as OrderedItem
                val second = b as OrderedItem
                when {
                    first.order == second.order -> 0
                    first.order > second.order -> -1
                    else -> 1
                }
            }
            // b is passed before a, so weights come out in the reverse of the order compareValues
            // gives for (a, b). Kind 19 does the same with strategyId.
            17 -> CompareUtils.compareValues((b as WeightedItem).weight, (a as WeightedItem).weight)
            18 -> {
                val first = a as Long?
                val second = b as Long?
                when {
                    first == null || second == null -> 0
                    else -> second.compareTo(first)
                }
            }
            19 -> CompareUtils.compareValues((b as IPluginService.NUStrategy).strategyId, (a as IPluginService.NUStrategy).strategyId)
            20 -> {
                val first = a as ComposeHost
                val second = b as ComposeHost
                val weight = first.layoutNode.layoutParams.weight
                val otherWeight = second.layoutNode.layoutParams.weight
                when {
                    // Lower layout weight comes first. Equal weights fall back to sortKey, so
                    // hosts with the same weight still get a fixed order.
                    weight == otherWeight -> first.sortKey().compareTo(second.sortKey())
                    else -> weight.compareTo(otherWeight)
                }
            }
            21 -> {
                val first = a as ComposeHost
                val second = b as ComposeHost
                val compare = first.group.compareTo(second.group)
                when {
                    // Within the same group, hash codes break ties, so the order among such hosts
                    // depends on hashCode rather than on their content.
                    compare == 0 -> first.hashCode().compareTo(second.hashCode())
                    else -> compare
                }
            }
            22 -> (a as IndexedItem).index.compareTo((b as IndexedItem).index)
            23 -> {
                val pair = a as Pair<*, *>
                ((b as Pair<*, *>).second as SimBitRate).getBitRate() - (pair.second as SimBitRate).getBitRate()
            }
            // Kinds 24 and 25 run the same ascending comparison by rank.
            24 -> CompareUtils.compareValues((a as RankedItem).rank, (b as RankedItem).rank)
            25 -> CompareUtils.compareValues((a as RankedItem).rank, (b as RankedItem).rank)
            else -> 0
        }
    }
}
