/*
 * Compares two Effect lists for RecyclerView's DiffUtil. Each list is copied with one shared
 * placeholder Effect inserted at index 0, so both sizes are one more than the inputs. Item
 * identity depends only on whether a row matches the selected effect's id, while contents compare
 * effect ids directly.
 */
package app.ui

import androidx.recyclerview.widget.DiffUtil
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.ss.android.ugc.effectmanager.effect.model.Effect

class EffectDiffCallback3(
    val effect: Effect?,
    oldList: List<Effect>,
    newList: List<Effect>
) : DiffUtil.Callback() {
    val placeholder = lazy {
        Effect().apply {
            setUnzipPath("placeholder")
        }
    }

    val oldList = ArrayList(oldList).apply {
        ListProtector.add(this, 0, placeholder.value)
    }

    val newList = ArrayList(newList).apply {
        ListProtector.add(this, 0, placeholder.value)
    }

    public override fun getOldListSize(): Int = oldList.size

    public override fun getNewListSize(): Int = newList.size

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        val oldEffect = ListProtector.get(oldList, oldItemPosition)
        val newEffect = ListProtector.get(newList, newItemPosition)
        // With no selected effect every pair counts as the same item. Otherwise two rows match
        // when both or neither carry the selected id: ids 5 and 7 with selection 9 match, and ids
        // 9 and 7 do not.
        return effect == null || (oldEffect.effectId == effect.effectId) == (newEffect.effectId == effect.effectId)
    }

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        val oldEffect = ListProtector.get(oldList, oldItemPosition)
        val newEffect = ListProtector.get(newList, newItemPosition)
        return oldEffect.effectId == newEffect.effectId
    }
}
