/*
 * Backs a paged gift grid in which each page holds 8 slots and empty slots are filled with
 * placeholder items. submitItems lays out the items, diffs them against the previous list, and
 * replaces `items`; holders are then created by view type and bound per position. Selection is
 * tracked three ways: `selectedGiftId` survives rebinding, while `currentItem` and `currentHolder`
 * point at the live selection. Tapping a new item moves the highlight, and tapping the
 * already-selected item runs the lock, risk and send checks or opens a route. Holders receive this
 * adapter as their action listener, and most listener calls are forwarded to `listCallback`.
 */
package app.ui

import Y.LiveCallbackConsumer2
import android.content.Context
import android.text.TextUtils
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.android.livesdk.api.revenue.level.IUserLevelService
import com.bytedance.android.livesdk.dataChannel.RoomChannel
import com.bytedance.android.livesdk.gift.base.platform.core.manager.GiftManager
import com.bytedance.android.livesdk.model.Gift
import com.bytedance.android.livesdk.revenue.level.api.service.IFansClubService
import com.bytedance.android.livesdk.watch.OrientationChangeEvent
import com.bytedance.android.livesdkapi.depend.model.live.Room
import com.bytedance.ies.sdk.datachannel.DataChannel
import com.ss.android.ugc.tiktok.lite.R
import kotlin.jvm.internal.AwS553S0100000_26
import java.util.LinkedList

/**
 * When `listCallback` is null, forwarded callbacks do nothing, and the Boolean queries isOpen and
 * isLocked return false.
 */
abstract class GiftListAdapter3(
    val context: Context,
    var listCallback: GiftListCallback?
) : RecyclerAdapter(), GiftActionListener {

    /**
     * Each holder copies this reference once, in createViewHolder. bindItem and the room lookup in
     * selectItem read the current value instead.
     */
    var dataChannel: DataChannel? = null
    /**
     * Set by selectItem. onBindViewHolder compares every rebound item's id against it, so the
     * highlight survives recycling and list replacement.
     */
    var selectedGiftId = 0L
    var previewTracker: GiftPreviewTracker? = null

    /**
     * One-shot marker. consumePendingGiftId resets it to 0 when it matches.
     */
    var pendingGiftId = 0L
    /**
     * Holds the laid-out list, placeholders included, so adapter positions index straight into it.
     * Its length is always a multiple of 8 after a non-null submit.
     */
    val items = LinkedList<BaseGiftItem2<out BaseModel>>()
    /**
     * Passed only to treasure-box holders (view type 10).
     */
    val viewCache = ItemReservedHolder()

    override fun isOpen(): Boolean = listCallback?.isOpen() ?: false
    override fun setBusy(busy: Boolean) { listCallback?.setBusy(busy) }
    override fun sendGift(giftId: Long, x: Float, y: Float, type: Int, heartMode: Boolean, sendMode: AwS553S0100000_26) {
        listCallback?.sendGift(giftId, x, y, type, heartMode, sendMode)
    }

    @JvmField
    var currentHolder: GiftItemViewHolder3? = null
    override fun getCurrentItem() = currentItem
    override fun isLocked(): Boolean = listCallback?.isLocked() ?: false
    override fun setCurrentHolder(holder: GiftItemViewHolder3?) { this.currentHolder = holder }

    @JvmField
    var currentItem: BaseGiftItem2<*>? = null
    /**
     * Read from GiftCountdownManager when the adapter is constructed. It is pushed to holders on
     * selection in item-countdown mode, and whenever the selected item is rebound.
     */
    var remainingMs: Long = GiftCountdownManager.remainingMs

    /**
     * Null item or holder makes this a no-op. A tap on a different item only moves the selection.
     * A repeat tap on the current item runs the send or route flow below.
     */
    override fun selectItem(item: BaseGiftItem2<*>?, holder: GiftItemViewHolder3?, fromClick: Boolean) {
        if (item == null || holder == null) return
        listCallback?.clearToast()
        listCallback?.setBusy(false)
        this.selectedGiftId = item.id

        // Compared by identity, so a new instance with the same id counts as a new selection.
        if (this.currentItem !== item) {
            GiftShowFlags.instance.isCall = false
            GiftReporterHolder.REPORTER.clearReport()

            if (item is PreviewGiftItem || item.type == 17) {
                previewTracker?.trackGiftPreview(false, item.id, if (item is PreviewGiftItem) (item as BaseGiftItem).itemType else item.previewType())
            }
            
            // The old selection is cleared before the new one is marked, so at most one item stays
            // flagged as selected.
            currentItem?.selected = false
            currentHolder?.unbind()
            currentHolder?.updateIconVisibility()
            
            item.selected = true
            holder.refreshButtons()
            this.currentItem = item
            this.currentHolder = holder
            
            if (GiftCountdownManager.countdownType == CountdownMode2.ItemCountdown) {
                holder.updateCountdown(remainingMs)
            }
        } else {
            // Event 208 and the gift-click analytics fire when the call is not from a click. A
            // click reports 209 instead.
            if (!fromClick) {
                if (CommonEventParams.isEnabled()) CommonEventParams.report(208, false)
                val m = item.model
                if (m is Gift) {
                    val giftId = (m as Gift).id.toLong()
                    Analytics3.reportGiftClick(GiftManager.inst().findGiftById(giftId), true)
                }
            } else {
                if (CommonEventParams.isEnabled()) CommonEventParams.report(209, true)
            }

            // Without a callback, the repeat-selection flow stops after the analytics above.
            listCallback?.let { listener ->
                val m = item.model
                // Only Gift models can be locked. The lock comes from the sub-info flag; or lock
                // type 3 while the user level status is 2; or a level-up gift. Any lock skips the
                // send branch entirely.
                var isConfigLocked = false
                if (m is Gift) {
                    val config = (m as Gift).giftSubInfo
                    if (config != null && config.mLock) {
                        isConfigLocked = true
                    } else {
                        val levelService = ServiceLocator26.getService(IUserLevelService::class.java)
                        val levelInfo = levelService.userLevelInfo
                        val isLevelOpen = levelInfo != null && levelInfo.levelStatus == 2

                        if (config != null && config.mLockType == 3 && isLevelOpen) {
                            isConfigLocked = true
                        } else if (GiftLevelUpUtils.isLevelUpGift(item)) {
                            isConfigLocked = true
                        }
                    }
                }

                // Preview items and type 17 items, in idle countdown mode and unlocked, take this
                // branch. Every path through it returns.
                if ((item is PreviewGiftItem || item.type == 17) && GiftCountdownManager.countdownType == CountdownMode2.Idle && !isConfigLocked) {
                    // An open state blocks sending. The risk toast reason is reported (empty when
                    // no risk data exists), and the error message is shown only if it is
                    // non-empty.
                    if (isOpen()) {
                        val risk = listener.getRiskControl()
                        Analytics3.reportToast(risk?.toastReason ?: "")
                        if (risk != null && !TextUtils.isEmpty(risk.errorMsg)) {
                            ToastUtils.show(risk.errorMsg)
                        }
                        return
                    }
                    
                    val coinIncentiveService = CoinIncentiveServiceHelper.getCoinIncentiveService()
                    if (coinIncentiveService != null && !(coinIncentiveService as UgPointsGiftUtils).canSendGift(item)) {
                        return
                    }

                    val mode = m
                    if (mode is Gift && !(mode as Gift).isRestricted()) {
                        currentHolder?.handleSend(item.id)
                    }

                    // Lock type 5 applies when the fans club is not open and the gift is not
                    // limited for the room owner (owner id 0 when there is no room). In that case
                    // an orientation event is posted, a callback is scheduled 400 ms later on the
                    // main thread, and the click is not reported.
                    var isFansClubOpen = ServiceLocator26.getService(IFansClubService::class.java).isFansClubOpen()
                    var room: Room? = null
                    val channel = dataChannel
                    if (channel != null) room = channel.get(RoomChannel::class.java) as Room?

                    val m2 = item.model
                    if (m2 is Gift) {
                        val config = (m2 as Gift).giftSubInfo
                        if (config != null && config.mLockType == 5 && !isFansClubOpen) {
                            val limited = GiftManager.inst().isGiftLimited(item.id, room?.ownerUserId ?: 0L)
                            if (!limited) {
                                dataChannel?.post(OrientationChangeEvent::class.java)
                                ReactiveStream.timer(400, java.util.concurrent.TimeUnit.MILLISECONDS)
                                    .subscribeOn(IoScheduler2.io())
                                    .observeOn(MainScheduler.mainThread())
                                    .subscribe(LiveCallbackConsumer2(this, 222), ErrorConsumers2.DEFAULT)
                                return
                            }
                        }
                    }
                    
                    // Source is "call" only if the flag was set after the last selection change,
                    // because changing selection resets it to false.
                    listener.reportGiftClick(item, if (GiftShowFlags.instance.isCall) "call" else "click", if (holder.isFlagged()) "1" else "0")
                    return
                }
                
                // Both route branches open route 0. Send tracking happens only when a monitor is
                // present.
                if (item is GiftItem3 && GiftCountdownManager.countdownType == CountdownMode2.Idle) {
                    if (MonitorHolder3.getMonitor() != null) {
                        val giftId = item.getGiftId()
                        GiftSendTracker2.trackSend(item.previewType(), giftId)
                    }
                    MonitorHolder3.instance.getRouter().openRoute(0, context, null, null, null, false)
                } else if (item is RouteEntryItem && GiftCountdownManager.countdownType == CountdownMode2.Idle) {
                    if (MonitorHolder3.getMonitor() != null) {
                        val giftId = item.getGiftId()
                        GiftSendTracker2.trackSend(item.previewType(), giftId)
                    }
                    MonitorHolder3.instance.getRouter().openRoute(0, context, null, null, null, false)
                }
            }
        }
    }
    
    /**
     * Succeeds once per value: with pending 42, consume(42) returns true and a second consume(42)
     * returns false. Note that consume(0) returns true whenever nothing is pending.
     */
    override fun consumePendingGiftId(giftId: Long): Boolean {
        if (pendingGiftId == giftId) {
            pendingGiftId = 0L
            return true
        }
        return false
    }

    /**
     * Linear scan returning the first matching position, or -1. Placeholders are included in the
     * scan.
     */
    fun indexOfId(itemId: Long): Int {
        for (i in items.indices) {
            if (items[i].id == itemId) return i
        }
        return -1
    }

    /**
     * Skips type-0 entries, the ones onBindViewHolder leaves unbound.
     */
    fun indexOfSelectableId(itemId: Long): Int {
        for (i in items.indices) {
            val item = items[i]
            if (item.id == itemId && item.type != 0) return i
        }
        return -1
    }

    /**
     * viewType is the item's type, from getItemViewType. Types 1 and 17 share a layout, and any
     * unlisted type falls back to the text holder.
     */
    open fun createViewHolder(viewType: Int, parent: ViewGroup?): GiftItemViewHolder3 {
        val holder: GiftItemViewHolder3 
        when (viewType) {
            1 -> holder = GiftItemViewHolder2(ViewUtils5.inflate(ViewUtils5.getInflater(context), R.layout.gs0, parent, false))
            17 -> holder = GiftPlaceholderViewHolder(ViewUtils5.inflate(ViewUtils5.getInflater(context), R.layout.gs0, parent, false))
            19 -> holder = FirstRechargeLandscapeViewHolderV3(ViewUtils5.inflate(ViewUtils5.getInflater(context), R.layout.gru, parent, false))
            9 -> holder = LandscapeHost(ViewUtils5.inflate(ViewUtils5.getInflater(context), R.layout.grt, parent, false))
            10 -> holder = TreasureBoxViewHolder(ViewUtils5.inflate(ViewUtils5.getInflater(context), R.layout.gsa, parent, false), viewCache)
            else -> holder = TextGiftViewHolder(ViewUtils5.inflate(ViewUtils5.getInflater(context), R.layout.gs_, parent, false))
        }
        holder.setActionListener(this)
        holder.dataChannel = this.dataChannel
        return holder
    }

    /**
     * A null list dispatches a diff to an empty list. Otherwise the count is rounded up to whole
     * pages: 10 items gives pageCount 1 + 9/8 = 2 and 16 slots. 0 items gives 1 + (-1)/8 = 1,
     * because integer division truncates, so one page of 8 placeholders.
     */
    fun submitItems(newItems: List<BaseGiftItem2<out BaseModel>>?) {
        val updatedItems: List<BaseGiftItem2<out BaseModel>> = if (newItems == null) {
           EmptyList2
        } else {
            val pageCount = 1 + (newItems.size - 1) / 8
            val totalItems = 8 * pageCount
            val placeholders = arrayOfNulls<BaseGiftItem2<*>>(totalItems)
            for (i in 0 until totalItems) {
                placeholders[i] = GiftPlaceholderItem()
            }
            // Each page of 8 is filled column by column: first four items on even slots, next four on odd slots
            for (i in newItems.indices) {
                val page = i / 8
                val pos = i % 8
                // Example: i = 13 gives page 1 and pos 5, so the item lands at 8 + (5-4)*2 + 1 =
                // 11. Pos 0..3 map to slots 0, 2, 4, 6 and pos 4..7 to slots 1, 3, 5, 7.
                val targetPos = page * 8 + (if (pos < 4) pos * 2 else (pos - 4) * 2 + 1)
                if (targetPos < totalItems) {
                    placeholders[targetPos] = newItems[i]
                }
            }
            ListUtils17.toImmutableList<BaseGiftItem2<*>>(ArrayUtils.asList(placeholders))
        }
        // The diff is computed while `items` still holds the old list. The list is replaced only
        // afterwards, with the same contents the diff targeted.
        DiffCalculator.calculate(GiftDiffCallback2(this.items, updatedItems), true).dispatchUpdatesTo(this)
        this.items.clear()
        this.items.addAll(updatedItems)
    }

    override fun getItemCount(): Int = items.size
    override fun getItemId(position: Int): Long = items[position].id
    override fun getItemViewType(position: Int): Int = items[position].type

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder?, position: Int) {
        val h = holder as GiftItemViewHolder3
        val item = ListUtils17.getOrNull(position, items)
        
        if (item != null) {
            // Type-0 items are never bound. Only their view's visibility is changed, so the slot
            // keeps its place in the grid.
            if (item.type != 0) {
                // Recycling can move the selected item to another holder, so binding it reclaims
                // `currentHolder` and `currentItem`. Preview tracking is sent with true here,
                // versus false on a tap.
                if (selectedGiftId == item.id) {
                    currentHolder = h
                    item.selected = true
                    currentItem = item
                    h.refreshButtons()
                    currentHolder?.updateCountdown(remainingMs)
                    
                    if (item is PreviewGiftItem || item.type == 17) {
                        previewTracker?.trackGiftPreview(true, item.id, if (item is PreviewGiftItem) (item as BaseGiftItem).itemType else item.previewType())
                    }
                } else {
                    item.selected = false
                }
                // The holder receives the page index; position 11, for example, is page 1.
                h.bindItem(item, dataChannel, position / 8, position)
            } else {
                ViewUtils5.setVisibility(4, h.itemView)
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder?, position: Int, payloads: MutableList<Any>?) {
        val h = holder as GiftItemViewHolder3
        // This payload reloads only the image and skips a full rebind.
        if (payloads?.contains("GIFT_ADAPTER_PAYLOAD_LEFT_ICON") == true) {
            h.loadImage()
        } else {
            super.onBindViewHolder(h, position, payloads)
        }
    }

    override fun onViewDetachedFromWindow(holder: RecyclerView.ViewHolder?) {
        val h = holder as GiftItemViewHolder3
        super.onViewDetachedFromWindow(h)
        // Runs after the superclass detach handling, on every detach.
        h.onDestroy()
    }
}
