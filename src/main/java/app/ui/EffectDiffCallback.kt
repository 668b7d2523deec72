/*
 * Compares two LiveEffect lists for a diff. Items count as the same when their resourceId values
 * are equal. Contents are equal only if both have the same number of composer configs, every pair
 * matches on tag, defaultValue, doubleDirection and maxValue, and the names match. No change
 * payload is supplied.
 */
package app.ui

import com.bytedance.android.livesdkapi.depend.model.LiveEffect
import com.bytedance.mt.protector.impl.collections.ListProtector

class EffectDiffCallback(
    val oldList: List<LiveEffect>,
    val newList: List<LiveEffect>
) : DiffCallbackBase() {
    override fun getOldListSize() = oldList.size
    override fun getNewListSize() = newList.size
    override fun areItemsTheSame(
        oldItemPosition: Int,
        newItemPosition: Int
    ) = ListProtector.get(oldList, oldItemPosition).resourceId ==
            ListProtector.get(newList, newItemPosition).resourceId

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        val oldEffect = ListProtector.get(oldList, oldItemPosition)
        val newEffect = ListProtector.get(newList, newItemPosition)

        // Needed because zip stops at the shorter list, so an extra trailing config would
        // otherwise go unnoticed.
        if (oldEffect.getComposerConfigs().size != newEffect.getComposerConfigs().size) {
            return false
        }

        oldEffect.getComposerConfigs().zip(newEffect.getComposerConfigs()) { old, new ->
            if (old.tag != new.tag || old.defaultValue != new.defaultValue ||
                old.doubleDirection != new.doubleDirection || old.maxValue != new.maxValue
            ) {
                // zip is inline, so this return leaves areContentsTheSame itself, not just the
                // lambda.
                return false
            }
        }
        if (oldEffect.name != newEffect.name) return false
        return true
    }

    override fun getChangePayload(oldItemPosition: Int, newItemPosition: Int): Any? {
        return null
    }
}
