/*
 * RecyclerView adapter for a gift panel that holds the gift items, creates and binds view holders
 * by item type, and forwards each GiftPanelCallback call to an optional GiftPanelDelegate. Holders
 * reach the adapter because bindViewHolder sets it as their callback. With no delegate, those
 * calls do nothing or return 0, false, null or an empty list. updateItems copies the old list into
 * previousItems before replacing items, then dispatches a diff built from this adapter.
 * previewEnlarged links updateEnlargedPreview, which animates visible holders, with
 * bindViewHolder, which gives holders bound later the same scale.
 */
package app.ui

import android.os.SystemClock
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.view.animation.DecelerateInterpolator
import android.view.animation.OvershootInterpolator
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.android.livesdk.dataChannel.RoomChannel
import com.bytedance.android.livesdk.gift.model.GiftsInfo
import com.bytedance.android.livesdk.livesetting.gift.GiftPanelOptimiseMetrics
import com.bytedance.android.livesdk.livesetting.gift.LiveGiftInteractiveEnlargedPreviewSettings
import com.bytedance.android.livesdk.livesetting.gift.LiveGiftPanelStableIdsSettings
import com.bytedance.android.livesdk.livesetting.gift.LiveGiftScrollingFluencySettings
import com.bytedance.android.livesdkapi.depend.model.live.Room
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.bytedance.ies.sdk.datachannel.DataChannel
import com.ss.android.ugc.tiktok.lite.R
import java.util.LinkedList

open class GiftPanelAdapter3(items: LinkedList<BaseGiftItem2<out LinkBase>>, channel: DataChannel?) : RecyclerAdapter(), GiftPanelCallback {
    /**
     * Read once at construction. When true, it skips bind-time sampling and the dev log lines in
     * bind and recycle.
     */
    public val fluencyEnabled = LiveGiftScrollingFluencySettings.isEnabled()
    public var delegate: GiftPanelDelegate? = null
    /**
     * Set only by updateEnlargedPreview. It is read on every bind, so a selected holder that
     * scrolls into view later still gets the enlarged scale.
     */
    public var previewEnlarged = false
    public val channel: DataChannel?
    public val items: LinkedList<BaseGiftItem2<out LinkBase>>
    /**
     * Filled by updateItems with the list as it was just before each replacement.
     */
    public val previousItems = LinkedList<BaseGiftItem2<out LinkBase>>()
    public val room: Room?

    init {
        // The caller's list is kept by reference, so updateItems clears and refills this same
        // instance, and BagItemViewHolder receives it too.
        this.items = items
        this.channel = channel
        // room stays null when there is no channel, and getOwnerUserId then returns 0.
        this.room = channel?.cd0(RoomChannel::class.java) as Room?
        if (LiveGiftPanelStableIdsSettings.getEnabled()) {
            // With stable ids on, getItemId supplies the ids: the gift id when it is positive,
            // otherwise -1.
            setHasStableIds(true)
        }
    }

    public override fun onGiftClick(index: Int, giftId: Long, view: View, callback: () -> Unit, isSelected: Boolean): Unit {
        val delegate = delegate
        if (delegate != null) {
            delegate.onGiftClick(index, giftId, view, callback, isSelected)
        }
    }

    public override fun getPanelTag(): String? {
        val delegate = delegate
        val panelTag: String?
        if (delegate != null) {
            panelTag = delegate.getPanelTag()
        } else {
            panelTag = null
        }
        return panelTag
    }

    /**
     * Returns 0 without a delegate. That is a valid position, unlike the -1 that indexOfId returns
     * for no match.
     */
    public override fun indexOfGift(giftId: Long): Int {
        val delegate = delegate
        var indexOfGift: Int
        if (delegate != null) {
            indexOfGift = delegate.indexOfGift(giftId)
        } else {
            indexOfGift = 0
        }
        return indexOfGift
    }

    public override fun isLoading(): Boolean {
        val delegate = delegate
        val isLoading: Boolean
        if (delegate != null) {
            isLoading = delegate.isLoading()
        } else {
            isLoading = false
        }
        return isLoading
    }

    public override fun addItem(item: BaseGiftItem2<out LinkBase>): Unit {
        val delegate = delegate
        if (delegate != null) {
            delegate.addItem(item)
        }
    }

    /**
     * The animate flag is ignored, and the delegate always gets refreshPanel(false, false).
     */
    public override fun hidePanel(animate: Boolean): Unit {
        val delegate = delegate
        if (delegate != null) {
            delegate.refreshPanel(false, false)
        }
    }

    public override fun removeItem(item: BaseGiftItem2<out LinkBase>): Unit {
        val delegate = delegate
        if (delegate != null) {
            delegate.removeItem(item)
        }
    }

    public override fun updateItem(item: BaseGiftItem2<out LinkBase>): Unit {
        val delegate = delegate
        if (delegate != null) {
            delegate.updateItem(item)
        }
    }

    public override fun refreshItem(item: BaseGiftItem2<out LinkBase>): Unit {
        val delegate = delegate
        if (delegate != null) {
            delegate.refreshItem(item)
        }
    }

    public override fun bindItemAt(index: Int, item: BaseGiftItem2<out LinkBase>, callback: () -> Unit): Unit {
        val delegate = delegate
        if (delegate != null) {
            delegate.bindItemAt(index, item, callback)
        }
    }

    /**
     * Never returns null: an empty list stands in when the delegate is missing or returns null.
     */
    public override fun getPendingGiftIds(): List<Long> {
        val delegate = delegate
        var pendingGiftIds: List<Long>?
        if (delegate != null) {
            pendingGiftIds = delegate.getPendingGiftIds()
        } else {
            pendingGiftIds = null
        }
        return pendingGiftIds ?: ArrayList<Long>()
    }

    public override fun insertItem(item: BaseGiftItem2<out LinkBase>): Unit {
        val delegate = delegate
        if (delegate != null) {
            delegate.insertItem(item)
        }
    }

    public override fun replaceItem(index: Int, giftId: Long, item: BaseGiftItem2<out LinkBase>): Unit {
        val delegate = delegate
        if (delegate != null) {
            delegate.replaceItem(index, giftId, item)
        }
    }

    public override fun setListener(listener: Function2<BaseGiftItem2<out LinkBase>, Int, Unit>): Unit {
        val delegate = delegate
        if (delegate != null) {
            delegate.setListener(listener)
        }
    }

    public override fun dismissItem(item: BaseGiftItem2<out LinkBase>): Unit {
        val delegate = delegate
        if (delegate != null) {
            delegate.dismissItem(item)
        }
    }

    public override fun clearItems(): Unit {
        val delegate = delegate
        if (delegate != null) {
            delegate.clearItems()
        }
    }

    public override fun getGiftIds(): List<Long> {
        val delegate = delegate
        var giftIds: List<Long>?
        if (delegate != null) {
            giftIds = delegate.getGiftIds()
        } else {
            giftIds = null
        }
        return giftIds ?: ArrayList<Long>()
    }

    /**
     * The index is dropped because the delegate identifies the gift by id alone.
     */
    public override fun setGiftSelected(index: Int, giftId: Long, selected: Boolean): Unit {
        val delegate = delegate
        if (delegate != null) {
            delegate.setGiftSelected(giftId, selected)
        }
    }

    public override fun getCurrentGiftId(): Long {
        val delegate = delegate
        var currentGiftId: Long
        if (delegate != null) {
            currentGiftId = delegate.getCurrentGiftId()
        } else {
            currentGiftId = 0
        }
        return currentGiftId
    }

    /**
     * The delegate gets an empty callback, so nothing runs after the selection completes.
     */
    public override fun selectItem(index: Int, giftId: Long, panelItem: BaseGiftItem2<out LinkBase>): Unit {
        Logger26.log("GiftPanelSwipe", "Select new item, position: " + index + ", giftId: " + giftId + ", panel: " + panelItem.getId())
        val delegate = delegate
        if (delegate != null) {
            delegate.selectGift(index, giftId, panelItem, {})
        }
    }

    /**
     * Acts only for event 17 while the enlarged-preview setting is on. It walks only the attached
     * children, so holders that are offscreen or recycled pick up the state through
     * previewEnlarged in bindViewHolder. Each child is skipped unless it is a GiftPanelViewHolder2
     * with a selected item and a preview view.
     */
    public fun updateEnlargedPreview(event: Int, recyclerView: RecyclerView, enlarged: Boolean): Unit {
        if (event == 17 && LiveGiftInteractiveEnlargedPreviewSettings.getEnabled()) {
            previewEnlarged = enlarged
            val childCount = recyclerView.getChildCount()
            for (index in 0 until childCount) {
                val childViewHolder = recyclerView.getChildViewHolder(recyclerView.getChildAt(index))
                if (childViewHolder is GiftPanelViewHolder2) {
                    val holder = childViewHolder
                    if (enlarged) {
                        val item = holder.item
                        if (item == null) {
                            continue
                        }
                        if (item.selected) {
                            val previewView = holder.previewView
                            if (previewView == null) {
                                continue
                            }
                            // The scale is the ratio of two dimensions. For example, 60px over
                            // 48px gives 1.25. Setting the pivot at the bottom edge makes the
                            // preview grow upward.
                            val scale = DisplayUtils3.getDimensionPx(R.dimen.aom).toFloat() / DisplayUtils3.getDimensionPx(R.dimen.aow).toFloat()
                            previewView.setPivotY(previewView.getHeight().toFloat())
                            previewView.animate().scaleX(scale).scaleY(scale).setDuration(200L).setInterpolator(DecelerateInterpolator()).start()
                        }
                    } else {
                        val item2 = holder.item
                        if (item2 == null) {
                            continue
                        }
                        if (item2.selected) {
                            val previewView = holder.previewView
                            if (previewView == null) {
                                continue
                            }
                            // Shrinking back to 1.0 uses a slight overshoot, over the same 200 ms
                            // as the enlarge.
                            previewView.animate().scaleX(1.0F).scaleY(1.0F).setDuration(200L).setInterpolator(OvershootInterpolator(1.1F)).start()
                        }
                    }
                }
            }
        }
    }

    /**
     * viewType comes from getItemViewType, which is the item's type. Most types first try
     * inflateOrNull, which may hand back an already inflated view, and fall back to normal
     * inflation against the unwrapped context. Types 1 and 17 share a layout, and 15 and 20 share
     * a holder class with different layouts. Any other type, including 0, gets a dummy holder.
     */
    public fun createItemHolder(viewType: Int, parent: ViewGroup): GiftPanelViewHolder2 {
        when (viewType) {
            1 -> return GiftPanelViewHolder(ViewInflater6.instance.inflateOrNull(R.layout.grx) ?: ViewUtils5.inflate(ViewUtils5.unwrapContext(parent.getContext()), R.layout.grx, parent, false))
            17 -> return InteractiveGiftViewHolder(ViewInflater6.instance.inflateOrNull(R.layout.grx) ?: ViewUtils5.inflate(ViewUtils5.unwrapContext(parent.getContext()), R.layout.grx, parent, false))
            9 -> return FirstRechargeViewHolderV2(ViewInflater6.instance.inflateOrNull(R.layout.grt) ?: ViewUtils5.inflate(ViewUtils5.unwrapContext(parent.getContext()), R.layout.grt, parent, false))
            10 -> return GiftPanelBannerViewHolder(ViewInflater6.instance.inflateOrNull(R.layout.gsa) ?: ViewUtils5.inflate(ViewUtils5.unwrapContext(parent.getContext()), R.layout.gsa, parent, false))
            12 -> {
                Logger26.log("BAGS", "createViewHolder called with: TYPE_MATCH_ITEM")
                // This holder receives the live items list, not a copy, so it sees later
                // updateItems changes.
                return BagItemViewHolder(ViewUtils5.inflate(ViewUtils5.unwrapContext(parent.getContext()), R.layout.gs8, parent, false), items)
            }
            22 -> return GiftPanelSkeletonViewHolder(ViewInflater6.instance.inflateOrNull(R.layout.gsb) ?: ViewUtils5.inflate(ViewUtils5.unwrapContext(parent.getContext()), R.layout.gsb, parent, false))
            15 -> return GiftGroupHeaderViewHolder(ViewUtils5.inflate(ViewUtils5.unwrapContext(parent.getContext()), R.layout.gry, parent, false))
            20 -> return GiftGroupHeaderViewHolder(ViewUtils5.inflate(ViewUtils5.unwrapContext(parent.getContext()), R.layout.gs7, parent, false))
            18 -> return GiftPanelNoticeViewHolder(ViewUtils5.inflate(ViewUtils5.unwrapContext(parent.getContext()), R.layout.gs2, parent, false))
            16 -> return LiveGiftFavFreqHeaderViewHolder(ViewUtils5.inflate(ViewUtils5.unwrapContext(parent.getContext()), R.layout.grw, parent, false))
            19 -> return FirstRechargeViewHolderV3(ViewInflater6.instance.inflateOrNull(R.layout.gru) ?: ViewUtils5.inflate(ViewUtils5.unwrapContext(parent.getContext()), R.layout.gru, parent, false))
            223 -> return GiftSeriesHeaderViewHolder(ViewUtils5.inflate(ViewUtils5.unwrapContext(parent.getContext()), R.layout.gs1, parent, false))
            else -> return LiveGiftDummyViewHolderV2(ViewUtils5.inflate(ViewUtils5.unwrapContext(parent.getContext()), R.layout.gsa, parent, false))
        }
    }

    /**
     * Pending item animations are dispatched before the change is posted. A linear scan then finds
     * the first item whose id matches. Only that position is notified, and it is marked used first
     * if the coin incentive service exists. If nothing matches, nothing is notified.
     */
    public fun notifyGiftChanged(giftId: Long, recyclerView: CoHostRecyclerView?): Unit {
        if (recyclerView != null) {
            val itemAnimator = recyclerView.getItemAnimator()
            if (itemAnimator != null) {
                itemAnimator.dispatchPending()
            }
        }
        val iterator = items.iterator()
        var index = 0
        while (iterator.hasNext()) {
            val nextIndex = index + 1
            val element = iterator.next()
            // The index turns negative only after Int overflow, and then the helper throws. The
            // same guard appears in indexOfId and indexOfFirstSelected.
            if (index < 0) {
                ListUtils16.throwCountOverflow()
            }
            val item = (element as BaseGiftItem2<*>?)
            if (item != null && item.getId() == giftId) {
                if (CoinIncentiveServiceHelper.getService() != null) {
                    UgPointsGiftUtils.markGiftUsed(item)
                }
                notifyItemChanged(index)
                return
            }
            index = nextIndex
        }
    }

    /**
     * A null item returns early and leaves the holder showing whatever it was last bound to. A
     * type 0 item becomes INVISIBLE (4), so it keeps its grid space but is not bound.
     */
    public fun bindViewHolder(position: Int, holder: GiftPanelViewHolder2): Unit {
        val giftItem = items.get(position) as BaseGiftItem2<*>?
        if (giftItem == null) {
            return
        }
        if (giftItem.type == 0) {
            ViewUtils5.setVisibility(4, holder.itemView)
        } else {
            // The callback is set before bind so that anything the holder calls during bind
            // already reaches this adapter.
            holder.callback = this
            holder.bind(giftItem, channel, position)
            if (previewEnlarged) {
                val item = holder.item
                if (item != null && item.selected) {
                    val repository = GiftRepositoryHolder.repository
                    // The enlarged scale is reapplied only while the repository's panel type is
                    // 17, matching the event 17 check in updateEnlargedPreview.
                    if (repository.panelType == 17) {
                        val previewView = holder.previewView
                        if (previewView != null) {
                            val scale = DisplayUtils3.getDimensionPx(R.dimen.aom).toFloat() / DisplayUtils3.getDimensionPx(R.dimen.aow).toFloat()
                            // Apply the enlarged scale once the view has been laid out
                            HandlerHook.viewPost(previewView, Runnable {
                                previewView.setPivotY(previewView.getHeight().toFloat())
                                previewView.setScaleX(scale)
                                previewView.setScaleY(scale)
                            })
                        }
                    }
                }
            }
        }
    }

    /**
     * Returns null when position is at or past the end. A negative position is not guarded and
     * makes LinkedList.get throw.
     */
    public fun getItemAt(position: Int): BaseGiftItem2<out LinkBase>? {
        return if (items.size > position) items.get(position) else null
    }

    /**
     * Returns -1 when nothing matches. With a null id, the first null element matches, since a
     * null element's id reads as null.
     */
    public fun indexOfId(id: Long?): Int {
        val iterator = items.iterator()
        var index = 0
        while (iterator.hasNext()) {
            val nextIndex = index + 1
            val element = iterator.next()
            if (index < 0) {
                ListUtils16.throwCountOverflow()
            }
            if ((element as BaseGiftItem2<*>?)?.getId() == id) {
                return index
            }
            index = nextIndex
        }
        return -1
    }

    /**
     * Returns -1 when nothing is selected. Null elements count as unselected.
     */
    public fun indexOfFirstSelected(): Int {
        val iterator = items.iterator()
        var index = 0
        while (iterator.hasNext()) {
            val nextIndex = index + 1
            val element = iterator.next()
            if (index < 0) {
                ListUtils16.throwCountOverflow()
            }
            if ((element as BaseGiftItem2<*>?)?.selected ?: false) {
                return index
            }
            index = nextIndex
        }
        return -1
    }

    /**
     * A null list is ignored and leaves the adapter unchanged. The old contents must be copied
     * into previousItems before items is cleared; otherwise both lists would hold the new data and
     * the diff would find no change.
     */
    public fun updateItems(items: LinkedList<BaseGiftItem2<out LinkBase>>?): Unit {
        if (items == null) {
            return
        }
        previousItems.clear()
        previousItems.addAll(this.items)
        this.items.clear()
        this.items.addAll(items)
        DiffCalculator.calculate(MatchItemDiffCallback(this), true).dispatchUpdatesTo(this)
    }

    public override fun getItemCount(): Int {
        return items.size
    }

    /**
     * The id is -1 for an out-of-range index or a gift id of 0 or below. For example, a header
     * item and a null slot would share -1.
     */
    public override fun getItemId(index: Int): Long {
        val item = ListUtils17.getOrNull(index, items) as BaseGiftItem2<*>?
        var giftId: Long
        if (item != null) {
            giftId = item.getGiftId()
        } else {
            giftId = 0
        }
        return if (giftId > 0L) giftId else -1L
    }

    /**
     * A null element reports type 0, which createItemHolder maps to the dummy holder and
     * bindViewHolder hides.
     */
    public override fun getItemViewType(index: Int): Int {
        return items.get(index)?.type ?: 0
    }

    public override fun getOwnerUserId(): Long {
        return room?.getOwnerUserId() ?: 0L
    }

    /**
     * Bind time is measured only when neither the fluency setting nor the optimised metric is on.
     * It is reported with the elapsed milliseconds as time and the holder's log tag as type.
     */
    public override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int): Unit {
        val holder2 = holder as GiftPanelViewHolder2
        if (fluencyEnabled || GiftPanelOptimiseMetrics.isOptimised()) {
            bindViewHolder(position, holder2)
        } else {
            val startMillis = SystemClock.uptimeMillis()
            bindViewHolder(position, holder2)
            val bindTime = SystemClock.uptimeMillis() - startMillis
            val logTag = holder2.getLogTag()
            // Bind time is reported for a 5% sample, or always when no sampler is available
            if (TextUtils.isEmpty("gift_view_holder_create_time") || LogSamplerHolder.sampler?.hit(0.05f) != false) {
                val event = EventLogFactory.create("gift_view_holder_bind_time")
                event.putLong(bindTime, "time")
                event.putString(logTag, "type")
                event.report()
            }
        }
        if (!fluencyEnabled) {
            Logger26.log("devuser", "onBindViewHolder V2: ")
        }
    }

    /**
     * The left-icon payload refreshes only the left icon and skips a full bind. Any other payload
     * list, including an empty one, goes to the superclass.
     */
    public override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int, payloads: MutableList<Any>): Unit {
        val holder2 = holder as GiftPanelViewHolder2
        if (payloads.contains("GIFT_ADAPTER_PAYLOAD_LEFT_ICON")) {
            holder2.initLeftIcon()
            return
        }
        super.onBindViewHolder(holder2, position, payloads)
    }

    /**
     * Logs the level-up guide once a GiftPanelViewHolder is attached, if its item is a level-up
     * gift that is selected and can level up. Attaching the same holder again logs again.
     */
    public override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder): Unit {
        val holder2 = holder as GiftPanelViewHolder2
        super.onViewAttachedToWindow(holder2)
        if (holder2 is GiftPanelViewHolder) {
            val levelUpGiftInfo: GiftsInfo.LevelUpGiftInfo? = GiftLevelUpUtils.levelUpGiftInfo
            val item = holder2.item
            if (GiftLevelUpUtils.isLevelUpGiftId(item?.getGiftId())) {
                val item2 = holder2.item
                if (item2 != null && item2.selected && item2.canLevelUp()) {
                    LevelUpGuideLogger.logGuideShow("gift_panel")
                }
            }
        }
    }

    /**
     * Disposing the icon load stops a late result, such as GiftIconConsumer setting lastImage,
     * from landing on a holder that is about to show another item. The preview controller and
     * image references are cleared so the recycled holder does not keep them alive.
     */
    public override fun onViewRecycled(holder: RecyclerView.ViewHolder): Unit {
        val holder2 = holder as GiftPanelViewHolder2
        super.onViewRecycled(holder2)
        holder2.disposable.dispose()
        val previewView = holder2.previewView
        if (previewView != null) {
            previewView.setController(null)
        }
        holder2.lastImage = null
        if (holder2.enlargedImage !== null) {
            holder2.enlargedImage = null
        }
        if (holder2.image !== null) {
            holder2.image = null
        }
        if (holder2.contextHybrid !== null) {
            holder2.contextHybrid = null
        }
        if (!fluencyEnabled) {
            Logger26.log("devuser", "onViewRecycled V2: ")
        }
    }
}
