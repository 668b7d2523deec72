/*
 * Handles item clicks for four adapters in one listener, choosing the behaviour by the branch
 * given at construction. holder holds the adapter, effect holds the item or view holder, and
 * position is the item's index. Branch 0 reports a thumbnail pick, branch 1 toggles a live effect
 * and moves the highlighted row, branch 2 forwards to the sound effect adapter, and branch 3
 * applies a filter or, when the check at its start fails, shows a dialog instead.
 */
package Y

import common.EffectAdapter
import common.EffectClickState
import common.EffectRenderer
import common.EffectRepositoryProvider
import common.EffectTrigger
import common.EmptyEffectFactory
import common.FilterAdapter
import common.FilterViewHolder
import common.SoundEffectAdapter
import common.ThumbnailAdapter
import common.ThumbnailViewHolder

import android.text.TextUtils
import android.view.View

import com.bytedance.android.live.effect.api.soundeffect.SoundEffect
import com.bytedance.android.livesdkapi.depend.model.LiveEffect
import com.bytedance.mt.protector.impl.collections.ListProtector

import kotlin.jvm.internal.AwS362S0200000_3

class ACListenerS42S0201000_3 : View.OnClickListener {
    @JvmField
    val branch: Int
    @JvmField
    var holder: Any?
    @JvmField
    var effect: Any?
    @JvmField
    var position = 0

    /**
     * The adapter is stored as holder, so branch code casts it back to its adapter type.
     */
    constructor(adapter: FilterAdapter, effect: LiveEffect, position: Int, viewHolder: FilterViewHolder, branch: Int) {
        this.branch = branch
        holder = adapter
        this.effect = effect
        this.position = position
    }

    constructor(holder: Any?, position: Int, effect: Any?, branch: Int) {
        this.branch = branch
        this.holder = holder
        this.position = position
        this.effect = effect
    }

    /**
     * Any other branch value ignores the click.
     */
    override fun onClick(v: View?) {
        when (branch) {
            0 -> {
                onClick0(v)
            }
            1 -> {
                onClick1(v)
            }
            2 -> {
                onClick2(v)
            }
            3 -> {
                onClick3(v)
            }
        }
    }

    /**
     * Here effect holds a ThumbnailViewHolder, whose absoluteAdapterPosition becomes the selection
     * before the whole list is redrawn.
     */
    private fun onClick0(v: View?) {
        val adapter = holder as ThumbnailAdapter
        adapter.onItemClick.invoke(
            ListProtector.get(adapter.bitmaps, position), position
        )
        (holder as ThumbnailAdapter).selectedPosition = (effect as ThumbnailViewHolder).absoluteAdapterPosition
        (holder as ThumbnailAdapter).notifyDataSetChanged()
    }

    private fun onClick1(v: View?) {
        val adapter = holder as EffectAdapter
        // Tapping the selected resource clears it to "0"; for example, with "12" selected, tapping
        // 12 gives "0" and tapping 15 gives "15".
        adapter.selectedResourceId =
            if ((adapter.selectedResourceId == (effect as LiveEffect).resourceId)) "0"
            else (effect as LiveEffect).resourceId

        // No selection callback is made for the none effect or for one still downloading.
        if (!(effect as LiveEffect).isNoneEffect() && !(effect as LiveEffect).isDownloading()) {
            val onItemSelected = (holder as EffectAdapter).onItemSelected
            onItemSelected?.invoke(effect as LiveEffect)
        }
        // The only tap skipped here is one on position 0 while index 0 is already selected; a
        // cleared selection plays an empty effect.
        if (position != 0 || (holder as EffectAdapter).selectedIndex != 0) {
            val onPlayEvent = (holder as EffectAdapter).onPlayEvent
            onPlayEvent?.invoke(
                if ((holder as EffectAdapter).selectedResourceId == "0") EmptyEffectFactory.create() else effect as LiveEffect,
                EffectTrigger.CLICK
            )
            val selectedIndex = (holder as EffectAdapter).selectedIndex
            // With selectedIndex 3, tapping 5 redraws rows 3 and 5 and selects 5; tapping 5 again
            // redraws rows 0 and 5 and selects 0.
            if (selectedIndex != position) {
                (holder as EffectAdapter).notifyItemChanged(selectedIndex)
                (holder as EffectAdapter).notifyItemChanged(position)
                (holder as EffectAdapter).selectedIndex = position
            } else {
                (holder as EffectAdapter).notifyItemChanged(0)
                (holder as EffectAdapter).notifyItemChanged(position)
                (holder as EffectAdapter).selectedIndex = 0
            }
        }
    }

    private fun onClick2(v: View?) {
        (holder as SoundEffectAdapter).onEffectClick(v, effect as SoundEffect, position)
    }

    private fun onClick3(v: View?) {

        // A global block flag or a missing listener makes the tap do nothing.
        if (EffectClickState.isBlocked) {
            return
        }
        val adapter = holder as FilterAdapter
        if (adapter.listener == null) {
            return
        }
        // The filter is applied when reportEvent returns true or the effect is already downloaded;
        // otherwise the reporter shows a dialog carrying the adapter and effect.
        if (adapter.reporter.reportEvent(effect as LiveEffect) || (effect as LiveEffect).isDownloaded()) {
            adapter.clearSelection(adapter.currentIndex)
            adapter.setSelected(position)
            adapter.currentIndex = position
            // The size check keeps the lookup within the list before the item's new tag is
            // cleared.
            if (adapter.items.size > position && ListProtector.get(adapter.items, position).effect != null) {
                ListProtector.get(adapter.items, position).setNewTag(false)
                // Clear the "new" mark of the cached effect with the same id
                val repository = EffectRepositoryProvider.get()
                val id = ListProtector.get(adapter.items, position).effect?.id
                // The repository's cached copy with the same non-empty id also has its new tag
                // cleared, and the manager is given its tagsUpdatedAt.
                if (!repository.effects.isEmpty() && !TextUtils.isEmpty(id)) {
                    val cached: LiveEffect? = repository.effects.firstOrNull {
                        val candidate = it.effect
                        candidate != null && candidate.id == id
                    }
                    if (cached != null) {
                        cached.setNewTag(false)
                        val tagsUpdatedAt = cached.effect?.tagsUpdatedAt
                        repository.effectManager?.updateTag(id, tagsUpdatedAt, null)
                    }
                }
            }
            // Rendering starts before the listener is told, and the listener was checked non-null
            // at the start of this branch.
            EffectRenderer.startRender(
                effect as LiveEffect, 0L, false, "livefiltercomposerexperiment"
            )
            (holder as FilterAdapter).listener!!.onSelected(position)
        } else {
            adapter.reporter.showDialog(
                AwS362S0200000_3(
                    adapter,
                    effect as LiveEffect,
                    42
                ), effect as LiveEffect
            )
        }
    }
}
