/*
 * Orders items by consulting the target object, which is either an orientation holder, an index
 * map, or a reference list whose positions define the order. kind picks the branch, and target is
 * a var, so it can be replaced after construction; later comparisons then use the new value. A
 * kind outside 0 to 5 makes every pair compare equal.
 */
package Y

import X.CompareUtils
import X.KeyedItem
import X.Orientation
import X.OrientationHolder
import X.TabEntry
import android.graphics.Rect
import com.bytedance.android.live.effect.api.soundeffect.SoundEffect
import com.ss.android.ugc.aweme.poi.revisit.view.PoiRevisitNavTabFilterCell
import com.ss.android.ugc.effectmanager.effect.model.Effect
import com.ss.android.ugc.effectmanager.effect.model.EffectCategoryModel
import java.util.Comparator

// Several comparators in one class that order items against [target]; [kind] selects which one is used.
class TargetComparator(var target: Any?, val kind: Int): Comparator<Any?> {
    override fun compare(a: Any?, b: Any?): Int {
        return when (kind) {
            0 -> {
                val first = a as Rect
                val second = b as Rect
                // Vertical orientation orders by top, then left, and horizontal orders by left,
                // then top. For two rects with top 10 and lefts 5 and 20 in vertical mode, before
                // is true and the rect at left 5 comes first.
                val before = when ((target as OrientationHolder).orientation) {
                    Orientation.VERTICAL -> when {
                        first.top == second.top -> first.left < second.left
                        else -> first.top < second.top
                    }
                    Orientation.HORIZONTAL -> when {
                        first.left == second.left -> first.top < second.top
                        else -> first.left < second.left
                    }
                }
                // Rects with the same top and left compare equal even when their width or height
                // differ.
                if (first.top == second.top && first.left == second.left) 0 else if (before) -1 else 1
            }
            1 -> {
                // Keys without a known position go last.
                val first = ((target as PoiRevisitNavTabFilterCell).filterIndexMap[a] as Int?) ?: Int.MAX_VALUE
                val second = ((target as PoiRevisitNavTabFilterCell).filterIndexMap[b] as Int?) ?: Int.MAX_VALUE
                CompareUtils.compareValues(first, second)
            }
            // Order follows each key's position in target. A key not in the list gets indexOf -1,
            // and kinds 2 to 4 compare that -1 like any other index.
            2 -> CompareUtils.compareValues((target as List<*>).indexOf((a as KeyedItem).key()), (target as List<*>).indexOf((b as KeyedItem).key()))
            3 -> CompareUtils.compareValues((target as List<*>).indexOf((a as SoundEffect).id), (target as List<*>).indexOf((b as SoundEffect).id))
            4 -> CompareUtils.compareValues((target as EffectCategoryModel).effects.indexOf((a as Effect).effectId), (target as EffectCategoryModel).effects.indexOf((b as Effect).effectId))
            5 -> {
                val first = (target as List<*>).indexOf((a as TabEntry).key)
                val second = (target as List<*>).indexOf((b as TabEntry).key)
                when {
                    // Unlike kinds 2 to 4, keys missing from the list go last. For example, first
                    // 2 and second -1 give -1, so a comes first, and two missing keys compare
                    // equal.
                    second == -1 -> if (first == -1) 0 else -1
                    first == -1 -> 1
                    else -> first.compareTo(second)
                }
            }
            else -> 0
        }
    }
}
