/*
 * Forms the shared base for effect-list adapters: item-state callbacks from the base adapter show
 * or hide the cover, lock icon and circular progress of BaseEffectViewHolder rows, while this
 * class tracks selection. startEffectLoad records an effect as pending and hands it to
 * EffectUtils; when markDownloadSuccess later reports that same effect's position, toggleSelection
 * selects it, but only if onSelectionChanged is set. toggleSelection deselects the current row,
 * then either clears the selection when the same effect is chosen again or makes the new one
 * current. Subclasses supply click handling and lock refresh.
 */
package app.ui

import androidx.recyclerview.widget.RecyclerView
import com.bytedance.android.live.effect.sticker.data.StickerEffectViewModel
import com.bytedance.android.live.liveinteract.api.MultiLiveRTCLayoutChannel
import com.bytedance.android.livesdk.dataChannel.BroadcastSceneGlobalChannel
import com.bytedance.android.livesdkapi.depend.model.LiveEffect
import com.bytedance.ies.sdk.datachannel.DataChannel
import com.bytedance.ies.sdk.datachannel.DataChannelGlobal
import android.view.View

abstract class EffectListAdapter(
    val channel: DataChannel?,
    val stickerModel: StickerEffectViewModel
) : BaseEffectAdapter<RecyclerView.ViewHolder, LiveEffect>() {

    var isSelectionLocked = false
    /**
     * Set by startEffectLoad and cleared by toggleSelection; it links a finished download back to
     * the effect the user asked for.
     */
    var pendingEffect: LiveEffect? = null
    var currentEffect: LiveEffect? = null

    var onSelectionChanged: ((LiveEffect?) -> Unit)? = null

    var lockEnabled: Boolean = false

    abstract fun refreshLockState()
    abstract fun onItemClick(effect: LiveEffect, view: View)

    final override fun onItemUnselect(position: Int, holder: RecyclerView.ViewHolder, payload: Any?) {
        val vh = holder as? BaseEffectViewHolder
        ViewUtils.setInvisible(vh?.coverView)
    }

    final override fun onItemHidden(position: Int, holder: RecyclerView.ViewHolder, payload: Any?) {
        val vh = holder as? BaseEffectViewHolder
        ViewUtils.setGone(vh?.lockIcon)
    }

    final override fun onDownloadFailed(position: Int, holder: RecyclerView.ViewHolder, effect: Any?) {
        val vh = holder as? BaseEffectViewHolder
        ViewUtils.setInvisible(vh?.circleProgress)
    }

    /**
     * The payload must be a LiveEffect or the cast throws; a negative progress refreshes the row
     * state without moving the progress bar.
     */
    final override fun onIntPayload(holder: RecyclerView.ViewHolder, payload: Any?, progress: Int) {
        val effect = payload as LiveEffect
        val vh = holder as? BaseEffectViewHolder ?: return
        updateItemState(vh, effect)
        if (progress >= 0) {
            vh.circleProgress.setProgress(progress)
        }
    }

    final override fun onItemShown(position: Int, holder: RecyclerView.ViewHolder, payload: Any?) {
        val vh = holder as? BaseEffectViewHolder
        ViewUtils.setVisible(vh?.coverView)
    }

    /**
     * Ids are positions, so they are not stable per effect when the list is reordered.
     */
    final override fun getItemId(position: Int): Long = position.toLong()

    final override fun getItemViewType(position: Int): Int {
        return effects[position].LJLIIIL().value
    }

    final override fun markDownloadSuccess(position: Int) {
        // The base class is notified before the bounds check, so it sees out-of-range positions
        // too.
        super.markDownloadSuccess(position)
        if (position < 0 || position >= effects.size) return
        val pending = pendingEffect
        if (EffectModelUtils.isSameEffect(pending, effects[position])) {
            // Without a selection listener a finished download is not auto-selected, and
            // pendingEffect stays set.
            if (onSelectionChanged != null) {
                toggleSelection(effects[position])
            }
        }
    }

    final override fun onItemLoading(position: Int, holder: RecyclerView.ViewHolder, payload: Any?) {
        val vh = holder as? BaseEffectViewHolder
        vh?.inflateExtra()
        val lockIcon = vh?.lockIcon
        ViewUtils.setVisible(lockIcon)
    }

    final override fun onItemReset(position: Int, holder: RecyclerView.ViewHolder, payload: Any?) {
        val vh = holder as? BaseEffectViewHolder
        ViewUtils.setInvisible(vh?.circleProgress)
    }

    final override fun onDownloadStarted(position: Int, holder: RecyclerView.ViewHolder, payload: Any?) {
        val vh = holder as? BaseEffectViewHolder ?: return
        ViewUtils.setVisible(vh.circleProgress)
        vh.circleProgress.setProgress(0)
    }

    fun updateItemState(holder: RecyclerView.ViewHolder, effect: LiveEffect) {
        // A non-LJIJI effect accepted by the sticker model or detected as a composer effect has
        // both flags rewritten before the progress view is updated.
        if (!effect.LJIJI() && (stickerModel.UF2(effect) || EffectUtils2.isComposerEffect(effect))) {
            effect.LJJLIIIJLLLLLLLZ(true)
            effect.LJLIIL(false)
        }
        val vh = holder as? BaseEffectViewHolder ?: return
        val progressView = vh.circleProgress ?: return
        // 8 and 0 are View.GONE and View.VISIBLE; for example, LIZLLL() returning false hides the
        // progress view, and the previous visibility is passed on so the change can be animated.
        val visibility = if (!effect.LIZLLL()) 8 else 0
        val old = progressView.visibility
        progressView.visibility = visibility
        AttachInfoRecomputeHelper.animateVisibility(old, visibility, progressView)
    }

    fun startEffectLoad(effect: LiveEffect) {
        // LJIJI effects never become pending; the sticker check runs before LJIL, so a
        // sticker-type effect always takes the first path.
        if (effect.LJIJI()) return
        pendingEffect = effect
        if (EffectTypeChecker.isStickerType(effect)) {
            EffectUtils.applyEffect(effect, this, stickerModel, channel, null, null)
            return
        }
        if (effect.LJIL()) {
            EffectUtils.applyEffectForLive(effect, this, channel, null, null)
            return
        }
        EffectUtils.applyEffectDefault(effect, this, stickerModel, channel)
    }

    // A lockable effect is locked while the broadcast scene or the multi-live layout reports a link.
    fun isEffectLocked(effect: LiveEffect): Boolean {
        // Effects that are not lockable return here before any channel is queried.
        if (!effect.LLJZ()) return false
        val linking = ViewUtils.isTrue(
            DataChannelGlobal.LLILLJJLI
                .cd0(BroadcastSceneGlobalChannel::class.java)?.isLink()
        )
        val linkEnabled = ViewUtils.isTrue(
            channel?.cd0(MultiLiveRTCLayoutChannel::class.java)?.linkEnabled()
        )
        return linking || linkEnabled
    }

    fun toggleSelection(effect: LiveEffect) {
        pendingEffect = null
        if (currentEffect != null) {
            // indexOf gives -1 when the current effect is no longer in the list.
            deselectAt(effects.indexOf(currentEffect))
        }
        // Choosing the current effect again acts as a toggle: the row is already deselected, and
        // listeners receive null.
        if (effect == currentEffect) {
            currentEffect = null
            onSelectionChanged?.invoke(null)
            return
        }
        currentEffect = effect
        onSelectionChanged?.invoke(effect)
        selectEffect(effect)
    }

}
