/*
 * Supplies one Comparator in which kind picks a key from animation-queue blocks, chat messages,
 * stickers, reactions or buttons and compares the two keys through CompareUtils.compare; kind 6 is
 * the exception and compares its fields directly. Passing o2 before o1 gives the reverse of the
 * o1-first order. Unlisted kinds return 0.
 */
package Y

import app.ui.ActionType10
import app.ui.AnimationQueueExecutableBlock
import app.ui.ButtonItem
import app.ui.ChatMessage4
import app.CompareUtils
import app.ui.ExternalElementKey
import app.ui.ReactionSheetData
import app.ui.SortableItem2
import app.ui.StickerSortEntry
import app.ui.StickerSortRecord
import app.ui.ValueTriple

import com.ss.android.ugc.aweme.im.strategy.businessconfig.ActionBarButtonStrategyConf

import java.util.Comparator

/** Several sort orders in one class; [kind] picks the one in use. */
class AComparatorS26S0000000_10(val kind: Int) : Comparator<Any?> {
    override fun compare(o1: Any?, o2: Any?): Int {
        return when (kind) {
            0 -> CompareUtils.compare((o2 as AnimationQueueExecutableBlock).config.level, (o1 as AnimationQueueExecutableBlock).config.level)

            1 -> CompareUtils.compare((o1 as ExternalElementKey).value, (o2 as ExternalElementKey).value)
            // Kinds 2 and 3 order by the Double third component in opposite directions; kind 4
            // uses the second component instead.
            2 -> CompareUtils.compare((o2 as ValueTriple<*, *, Double>).third, (o1 as ValueTriple<*, *, Double>).third)
            3 -> CompareUtils.compare((o1 as ValueTriple<*, *, Double>).third, (o2 as ValueTriple<*, *, Double>).third)
            4 -> CompareUtils.compare((o2 as ValueTriple<*, Double, *>).second, (o1 as ValueTriple<*, Double, *>).second)
            5 -> CompareUtils.compare((o2 as SortableItem2<*>).sortKey, (o1 as SortableItem2<*>).sortKey)
            // Nulls last, then by order index and creation time, both descending.
            6 -> {
                // Equal messages, including two nulls, return 0 first; a null first argument
                // returns 1, so nulls go last. Example: orderIndex 5 sorts before 3, and when
                // orderIndex ties, createdAt 20 sorts before 10.
                val first = o1 as ChatMessage4?
                val second = o2 as ChatMessage4?
                if (first == second) 0 else if (first == null) 1 else if (second == null) (-1) else second.orderIndex.compareTo(first.orderIndex).let { if (it == 0) second.createdAt.compareTo(first.createdAt) else it }
            }
            7 -> CompareUtils.compare((o2 as ChatMessage4).createdAt, (o1 as ChatMessage4).createdAt)
            8 -> CompareUtils.compare((o1 as ActionBarButtonStrategyConf).sequence, (o2 as ActionBarButtonStrategyConf).sequence)
            // Kinds 9 and 10 apply the same swapped priority order to two different record types.
            9 -> CompareUtils.compare((o2 as StickerSortRecord).priority, (o1 as StickerSortRecord).priority)
            10 -> CompareUtils.compare((o2 as StickerSortEntry).priority, (o1 as StickerSortEntry).priority)
            11 -> CompareUtils.compare((o1 as ReactionSheetData).sortIndex, (o2 as ReactionSheetData).sortIndex)
            // isSelf is compared with o2 first, the opposite of an o1-first Boolean comparison.
            12 -> CompareUtils.compare((o2 as ReactionSheetData).isSelf, (o1 as ReactionSheetData).isSelf)
            13 -> CompareUtils.compare((o2 as ReactionSheetData).sortIndex, (o1 as ReactionSheetData).sortIndex)
            // actionType must be an ActionType10, and buttons follow its declaration order through
            // ordinal; any other type throws ClassCastException.
            14 -> CompareUtils.compare(((o1 as ButtonItem).actionType as ActionType10).ordinal, ((o2 as ButtonItem).actionType as ActionType10).ordinal)
            else -> 0
        }
    }
}
