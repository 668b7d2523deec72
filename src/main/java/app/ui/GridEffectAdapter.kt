/*
 * Binds a grid of live effects in which a selected composer effect's cell switches between a plain
 * icon (rootView) and an expanded tag view. setEffects diffs the new list against the held
 * effects, swaps the contents, dispatches the updates and then restores the selection. The select
 * and unselect callbacks route to handleShortcutSelect and handleUnselect, which show or hide the
 * background and may post ToShowShortCutPanelPallet. loadEffectIcon and bindEffectTag are opposite
 * transitions: each loads the icon through ImageLoader2, fades one view out and the other in, and
 * records the result with setShowingTag and FlagFalseStateQ. Icon sizes pass through
 * resolveIconSize, whose cache in LiveBroadcastPictureMemOpt is shared by every holder.
 */
package app.ui

import Y.ACListenerS104S0200000_3
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.android.live.effect.api.ToShowShortCutPanelPallet
import com.bytedance.android.live.effect.sticker.data.StickerEffectViewModel
import com.bytedance.android.livesdk.livesetting.broadcast.LiveBroadcastPictureMemOpt
import com.bytedance.android.livesdkapi.depend.model.LiveEffect
import com.bytedance.android.livesdkapi.depend.model.effect.LiveEffectOld
import com.bytedance.ies.abmock.SettingsManager
import com.bytedance.ies.sdk.datachannel.DataChannel
import com.ss.android.ugc.tiktok.lite.R

/**
 * dataChannel may be null, and every read or post through it is skipped then; the panel-related
 * branches also need FlagStateS to read exactly true.
 */
class GridEffectAdapter(
    val dataChannel: DataChannel?,
    model: StickerEffectViewModel
) : StickerListAdapter(dataChannel, model) {

    /**
     * The payload must be a LiveEffect, or the cast throws; only tag holders are expanded to the
     * tag view.
     */
    override fun onItemMutate(holder: RecyclerView.ViewHolder, payload: Any) {
        val effect = payload as LiveEffect
        if (holder is EffectTagViewHolder) {
            bindEffectTag(holder, effect)
        }
    }

    /**
     * Collapses an expanded cell: the showing flag is cleared first, and the icon is reloaded only
     * while the tag view is still visible.
     */
    override fun onItemRefresh(holder: RecyclerView.ViewHolder, payload: Any) {
        val effect = payload as LiveEffect
        if (holder is EffectTagViewHolder) {
            effect.setShowingTag(false)
            if (EffectViewAnimator.isVisible(holder.tagView)) {
                loadEffectIcon(holder, effect)
            }
        }
    }

    override fun onItemDeleted(index: Int, holder: RecyclerView.ViewHolder, payload: Any) {
        bindEffectItem(holder, payload as LiveEffect, index)
    }

    /**
     * The diff is computed against the old effects before they are replaced, and dispatched only
     * after the swap, so the notifications describe the new contents.
     */
    fun setEffects(newEffects: List<LiveEffect>, selectedItem: LiveEffect?, keepSelection: Boolean) {
        val copied = ArrayList<LiveEffect>()
        copied.addAll(newEffects)
        val diffResult = DiffCalculator.diff(EffectDiffCallback(effects, copied), true)
        effects.clear()
        effects.addAll(copied)
        diffResult.dispatchTo(this)

        // Selection bookkeeping runs only for a non-null selectedItem, and its position is updated
        // only when keepSelection is set.
        if (selectedItem != null) {
            notifySelectedChanged(false, false)
            if (keepSelection) {
                updateEffectPosition(selectedItem)
            }
        }
        // With no selection, a fresh LiveEffectOld is selected in place of null.
        selectEffect(selectedItem ?: LiveEffectOld())
    }

    /**
     * Only the selected composer effect has special cases. If it shows its tag and FlagStateS is
     * true, the tag is rebound and no icon is loaded. If it does not show its tag and the flag is
     * true, the panel event is posted and the icon still loads. For example, a selected composer
     * effect showing its tag with the flag false falls through to a plain icon load.
     */
    override fun bindEffectIcon(holder: EffectViewHolder, effect: LiveEffect) {
        if (selectedEffect == effect && EffectOrderUtils.isComposerEffect(effect)) {
            if (effect.isShowingTag()) {
                if (dataChannel?.getValue(FlagStateS::class.java) == true) {
                    bindEffectTag(holder, effect)
                    return
                }
            } else if (dataChannel?.getValue(FlagStateS::class.java) == true) {
                dataChannel.postEvent(ToShowShortCutPanelPallet::class.java, true)
            }
        }
        loadEffectIcon(holder, effect)
    }

    /**
     * After the base selection, the background is made visible for background holders. A composer
     * effect on a tag holder that is not showing its tag also posts the panel event when
     * FlagStateS is true.
     */
    override fun handleShortcutSelect(holder: RecyclerView.ViewHolder, effect: LiveEffect, position: Int) {
        super.handleShortcutSelect(holder, effect, position)
        val backgroundView = if (holder is BackgroundViewHolder) holder.backgroundView else null
        EffectViewAnimator.setVisible(backgroundView)

        if (holder is EffectTagViewHolder &&
            EffectOrderUtils.isComposerEffect(effect) &&
            EffectViewAnimator.isFalse(effect.isShowingTag())
        ) {
            if (dataChannel?.getValue(FlagStateS::class.java) == true) {
                dataChannel.postEvent(ToShowShortCutPanelPallet::class.java, true)
            }
        }
    }

    /**
     * Hides the background and, when the tag view is visible, returns the cell to its plain icon.
     */
    override fun handleUnselect(holder: RecyclerView.ViewHolder, effect: LiveEffect, position: Int) {
        super.handleUnselect(holder, effect, position)
        val backgroundView = if (holder is BackgroundViewHolder) holder.backgroundView else null
        EffectViewAnimator.setInvisible(backgroundView)
        if (holder is EffectTagViewHolder && EffectViewAnimator.isVisible(holder.tagView)) {
            loadEffectIcon(holder, effect)
        }
    }

    /**
     * A background holder's visibility follows whether the selected effect, not this item, passes
     * isEffectVisible. Tag holders use the base binding, and any other holder type is left
     * unbound.
     */
    override fun bindEffectItem(holder: RecyclerView.ViewHolder, effect: LiveEffect, position: Int) {
        if (holder is BackgroundViewHolder) {
            val backgroundView = holder.backgroundView
            val isComposer = EffectTypeChecker.isEffectVisible(selectedEffect)
            EffectViewAnimator.setVisibleOrGone(backgroundView, isComposer)
            ViewUtils5.setClickListener(ACListenerS104S0200000_3(this, holder, 19), holder.itemView)
        } else if (holder is EffectTagViewHolder) {
            super.bindEffectItem(holder, effect, position)
        }
    }

    /**
     * While the tag view is visible, a selection collapses it and posts the panel event, returning
     * false without calling the base method. Otherwise the base method is always called with
     * selected set to true.
     */
    override fun handleSelectItem(effect: LiveEffect, holder: RecyclerView.ViewHolder, selected: Boolean): Boolean {
        if (holder is EffectTagViewHolder && EffectViewAnimator.isVisible(holder.tagView)) {
            loadEffectIcon(holder, effect)
            dataChannel?.postEvent(ToShowShortCutPanelPallet::class.java, true)
            return false
        }
        return super.handleSelectItem(effect, holder, true)
    }

    /**
     * Holders that are not tag holders are ignored. The target size starts from rootView's current
     * width and height, which resolveIconSize may replace with the cached size.
     */
    fun loadEffectIcon(holder: EffectViewHolder, effect: LiveEffect) {
        if (holder !is EffectTagViewHolder) {
            return
        }
        val iconSize = resolveIconSize(holder, holder.rootView.width, holder.rootView.height)
        val iconWidth = iconSize.first
        val iconHeight = iconSize.second

        // Only when leaving the tag view does rootView fade in from alpha 0 over 350 ms while the
        // tag fades out and FlagFalseStateQ is cleared. The other branch shows the icon at full
        // alpha with no animation and leaves the flag untouched.
        if (EffectViewAnimator.isVisible(holder.tagView)) {
            // Swap the tag back to the plain icon with a fade-in.
            ViewUtils5.setAlpha(holder.rootView, 0f)
            EffectViewAnimator.setVisible(holder.rootView)

            val builder = ImageLoader2.newBuilder().withUrlList(
                "live_effect_grid_list",
                if (effect.icon != null) effect.icon!!.urlList else null
            )
            builder.rgb565Override = false
            builder.placeholderResId = R.drawable.eg_
            builder.setPlaceholderScaleType(ImageView.ScaleType.FIT_XY)
            builder.overrideWidth = iconWidth
            builder.overrideHeight = iconHeight
            builder.listener = EffectDownloadListener2(effect, this)
            builder.into(holder.rootView)

            holder.tagView?.let { ViewFadeOutHelperAlt.fadeOut(it) }

            // ViewPropertyAnimator starts on its own, so no start call is needed.
            holder.rootView.animate().alpha(1f).setDuration(350L).setInterpolator(LinearInterpolator())
            dataChannel?.putValue(FlagFalseStateQ::class.java, false)
        } else {
            ViewUtils5.setAlpha(holder.rootView, 1f)
            EffectViewAnimator.setVisible(holder.rootView)

            val builder = ImageLoader2.newBuilder().withUrlList(
                "live_effect_grid_list",
                if (effect.icon != null) effect.icon!!.urlList else null
            )
            builder.rgb565Override = false
            builder.placeholderResId = R.drawable.eg_
            builder.setPlaceholderScaleType(ImageView.ScaleType.FIT_XY)
            builder.overrideWidth = iconWidth
            builder.overrideHeight = iconHeight
            builder.listener = EffectDownloadListener2(effect, this)
            builder.into(holder.rootView)
        }
        // Both branches end with the effect marked as not showing its tag.
        effect.setShowingTag(false)
    }

    /**
     * inflateTag runs first so that tagView can exist. A tag view that is already visible returns
     * early, so repeated binds neither reload nor re-animate it.
     */
    fun bindEffectTag(holder: EffectViewHolder, effect: LiveEffect) {
        if (holder !is EffectTagViewHolder) {
            return
        }
        holder.inflateTag()
        if (EffectViewAnimator.isVisible(holder.tagView)) {
            return
        }
        // The tag is made transparent before it becomes visible so that it can fade in.
        holder.tagView?.let {
            ViewAttachTracker.trackView(it)
            it.setAlpha(0f)
        }
        EffectViewAnimator.setVisible(holder.tagView)

        // Nothing more is done until the tag's icon view exists.
        val iconWidth = holder.tagView?.iconView?.width ?: return
        val iconHeight = holder.tagView?.iconView?.height ?: return
        // The size starts from the icon view's measured size, which the cached size may override.
        val iconSize = resolveIconSize(holder, iconWidth, iconHeight)
        val loadWidth = iconSize.first
        val loadHeight = iconSize.second

        val builder = ImageLoader2.newBuilder().withUrlList(
            "live_effect_grid_list",
            if (effect.icon != null) effect.icon!!.urlList else null
        )
        builder.rgb565Override = false
        builder.placeholderResId = R.drawable.eg_
        builder.setPlaceholderScaleType(ImageView.ScaleType.FIT_XY)
        builder.overrideWidth = loadWidth
        builder.overrideHeight = loadHeight
        builder.listener = EffectDownloadListener2(effect, this)
        builder.into(holder.tagView?.iconView)

        // rootView fades out while the tag fades in over 350 ms, mirroring loadEffectIcon.
        ViewFadeOutHelperAlt.fadeOut(holder.rootView)
        holder.tagView?.animate()?.alpha(1f)?.setDuration(350L)?.setInterpolator(LinearInterpolator())

        // Marks the tag as shown and sets FlagFalseStateQ to true, the state that loadEffectIcon
        // later clears.
        effect.setShowingTag(true)
        dataChannel?.putValue(FlagFalseStateQ::class.java, true)
    }

    /**
     * Applies only to composer selections. The bounds check also covers indexOf returning -1 when
     * the selection is not in the list, and the "item_normal" payload requests a partial rebind.
     */
    fun notifySelectedItemChanged() {
        if (EffectOrderUtils.isComposerEffect(selectedEffect)) {
            val index = effects.indexOf(selectedEffect)
            if (index >= 0 && index < effects.size) {
                notifyItemChanged(index, "item_normal")
            }
        }
    }

    override fun onItemSelect(position: Int, holder: RecyclerView.ViewHolder, payload: Any) {
        handleShortcutSelect(holder, payload as LiveEffect, position)
    }

    override fun onItemUnselect(position: Int, holder: RecyclerView.ViewHolder, payload: Any) {
        handleUnselect(holder, payload as LiveEffect, position)
    }

    /**
     * The NONE view type gets the background layout, and every other type gets a tag holder.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val holder: RecyclerView.ViewHolder
        if (viewType == EffectType2.NONE.value) {
            val layoutInflater = ViewUtils5.getLayoutInflater(parent.context)
            holder = BackgroundViewHolder(ViewUtils5.inflateLayout(layoutInflater, R.layout.gel, parent, false))
        } else {
            val layoutInflater = ViewUtils5.getLayoutInflater(parent.context)
            holder = EffectTagViewHolder(ViewUtils5.inflateLayout(layoutInflater, R.layout.gek, parent, false))
        }
        // A failure while resolving the tag is swallowed, and the holder is still returned.
        try {
            holder.itemView?.setTag(R.id.ec2, ViewTagHelper.resolveTag(parent))
        } catch (throwable: Throwable) {
        }
        holder.itemView.setTag(R.id.xrv, parent.hashCode())
        try {
            // A freshly inflated item view must not already be attached; detach it if it is.
            if (holder.itemView.parent != null) {
                // The setting defaults to true both when it is absent and when reading it throws.
                // The crash is reported, and the view is detached so that RecyclerView can attach
                // it.
                val catchCrash = try {
                    SettingsManager.getInstance()
                    SettingsManager.getBooleanValue("catch_onCreateViewHolder_crash", true)
                } catch (exception: Exception) {
                    true
                }
                if (catchCrash) {
                    ErrorReporter22.report(
                        StringBuffer("onCreateViewHolder getParent() != null crash hook, holder ")
                            .append(holder.javaClass.name)
                            .append(" parent ")
                            .append(parent::class.java.name)
                            .append(" viewType ")
                            .append(viewType)
                            .toString()
                    )
                    val currentParent = holder.itemView.parent as ViewGroup?
                    if (currentParent != null) {
                        ViewUtils5.detachFromParent(holder.itemView, currentParent)
                    }
                }
            }
        } catch (exception: Exception) {
            // Exceptions from this block are passed to both reporters and never rethrown.
            ExceptionReporter2.report(exception)
            ErrorReporter5.report(exception)
        }
        // Each creation records the latest holder class name in CrashContext.
        CrashContext.holderClassName = holder.javaClass.name
        return holder
    }

    companion object {
        /**
         * With the option off, the given size is returned unchanged. Otherwise, the first holder
         * whose rootView layout params have a positive width and height fills the shared cache.
         * For example, params of 120×120 cache (120, 120), and a later call with (300, 280) also
         * returns (120, 120). Params of MATCH_PARENT (-1) or WRAP_CONTENT (-2) cache nothing, and
         * the given size passes through.
         */
        fun resolveIconSize(holder: EffectViewHolder, width: Int, height: Int): Pair<Int, Int> {
            if (!LiveBroadcastPictureMemOpt.fitEffectPanelIconSize()) {
                return Pair(width, height)
            }
            // The first valid root layout size is cached and reused for every later icon load.
            if (LiveBroadcastPictureMemOpt.effectIconSize == null) {
                val rootWidth = holder.rootView.layoutParams.width
                val rootHeight = holder.rootView.layoutParams.height
                if (rootWidth > 0 && rootHeight > 0) {
                    LiveBroadcastPictureMemOpt.effectIconSize = Pair(rootWidth, rootHeight)
                }
            }
            val size = LiveBroadcastPictureMemOpt.effectIconSize
            val finalWidth = size?.first ?: width
            val finalHeight = LiveBroadcastPictureMemOpt.effectIconSize?.second ?: height
            return Pair(finalWidth, finalHeight)
        }
    }
}
