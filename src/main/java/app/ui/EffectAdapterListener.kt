/*
 * Turns row events from the effect list into changes on the EffectListAdapter8 it wraps, reading
 * and writing that adapter's items, selectedKey, downloadPending and pendingAction. onItemAction
 * does the main work. Action 5 on an effect that is not yet downloaded starts or defers a download
 * action and returns early. Action 5 on a downloaded effect moves or clears the selection and then
 * applies the effect.
 */
package app.ui

import com.bytedance.mt.protector.impl.collections.ListProtector
import com.ss.android.ugc.aweme.effect.EffectModel
import com.ss.android.ugc.aweme.effect.download.EffectDownloadController
import com.ss.android.ugc.effectmanager.effect.model.Effect
import kotlin.jvm.internal.AwS415S0200000_21

class EffectAdapterListener(val adapter: EffectListAdapter8) : EffectAdapterListener2 {

    /**
     * Positions pass through unchanged, so adapter positions and indices into items are the same
     * numbers.
     */
    override fun toAdapterPosition(v: Int): Int = v
    override fun onItemClicked(v: Int, model: EffectModel) {
        adapter.itemCallback?.invoke(model, v)
    }
    override fun getSelectedKey(): String? {
        return adapter.selectedKey
    }

    override fun getEffectAt(pos: Int): Effect? {
        return ListProtector.get(adapter.items, pos).effect
    }

    override fun canPreview(): Boolean {
        return true
    }

    override fun isReorderable(): Boolean {
        return true
    }
    override fun canSelectKey(key: String?): Boolean {
        val target = adapter
        if (!target.config.enableFavorite) return false
        // Returns false when favorites are disabled or the key is null; otherwise keyFilter
        // decides.
        return key?.let { target.keyFilter.invoke(it) } ?: false
    }

    override fun onItemAction(
        actionId: Int,
        position: Int,
        model: EffectModel
    ): Boolean {
        val target = adapter
        // Rejects out-of-range positions before items is indexed.
        if (position >= target.items.size) return false
        val effect = ListProtector.get(target.items, position).effect
        // Only action 5 on a downloaded effect reaches the selection code below; every other path
        // returns true early.
        if (5 == actionId) {
            target.downloadPending = true
            // Reading value forces the lazy initialization.
            target.lazyTracker.value
            if (EffectDownloadController.isDownloaded(effect)) {
                EffectIconHandler.prefetchIcon(effect, "editEffect_icon")
                target.setItemStatus(position, 16)
                target.notifyItemChanged(position)
            } else {
                val action = AwS415S0200000_21(target, effect, 1)
                // With the flag off, the action is kept in pendingAction and DeferredAction is
                // registered to run it later.
                if (FeatureFlags119.isEnabled()) {
                    action.invoke()
                } else {
                    target.pendingAction = action
                    (target.deferredAction.value as DeferredAction).register()
                    ContextHelper2.setFlag(target.context, true)
                }
                target.panelListener?.selectEffectByKey(model.key)
                return true
            }
        } else {
            if (1 == actionId) {
                // Action 1 clears a downloadPending set by an earlier action 5; both branches
                // return true.
                if (target.downloadPending) {
                    target.downloadPending = false
                    return true
                }
            }
            return true
        }
        // A downloaded effect was clicked: toggle or move the selection.
        val isSelected = model.key == target.selectedKey
        val panel = target.panelListener
        if (isSelected && panel != null && panel.onSelectedItemClicked(model)) {
            target.selectedKey = null
            target.notifyItemChanged(position)
        } else if (target.panelListener?.onItemSelected(model, position, false) == true) {
            // The old index is looked up before selectedKey is overwritten, so both the old row
            // and the new row get refreshed.
            val previousIndex = target.items.indexOfFirst { it.model.key == target.selectedKey }
            target.selectedKey = model.key
            target.notifyItemChanged(previousIndex)
            target.notifyItemChanged(position)
        }
        target.lazyTracker.value
        EffectApplyHelper.getApplier()?.applyEffect(effect)
        return true
    }
}
