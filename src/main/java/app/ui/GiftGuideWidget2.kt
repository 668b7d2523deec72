/*
 * Manages the gift icon in the live-room toolbar, along with the guide bubbles, red dot and click
 * tracking attached to it. onPanelOpen builds or reuses a LiveGiftIconView, wires its state
 * helpers, picks the first gift icon and subscribes this widget to event-bus and data-channel
 * events. onPanelClose undoes that work and, when reuse is on, returns the view to the pool. The
 * bubble callbacks fill a GuideBubbleQueue, and onClick reads its items and current entry to build
 * the SendGiftEvent and the gift_icon_click tracking event. bubbleQueue, disposables, clickAllowed
 * and eventsRegistered are shared by these methods, so onPanelOpen must run before the others do
 * useful work, and onPanelClose resets them for the next open.
 */
package app.ui

import Y.ARunnableS102S0100000_17
import Y.AfS149S0200000_17
import Y.AfS155S0100000_2
import Y.AfS166S0100000_13
import Y.AfS170S0100000_17

import android.content.Context
import android.graphics.drawable.Drawable
import android.os.SystemClock
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import com.bytedance.android.live.base.model.ImageModel
import com.bytedance.android.live.base.model.user.User
import com.bytedance.android.live.gift.GuideBubbleVisibilityChannel
import com.bytedance.android.live.gift.IGiftService
import com.bytedance.android.live.gift.RechargeBackpackBubbleEvent
import com.bytedance.android.live.gift.ResetSilentTimerEvent
import com.bytedance.android.live.gift.SendGiftEvent
import com.bytedance.android.live.liveinteract.api.IInteractService
import com.bytedance.android.live.liveinteract.match.service.ILiveMatchService
import com.bytedance.android.livesdk.InteractiveGiftIconBubbleEvent
import com.bytedance.android.livesdk.MagicGiftIconBubbleEvent
import com.bytedance.android.livesdk.OutfitGiftIconBubbleEvent
import com.bytedance.android.livesdk.api.revenue.level.IUserLevelService
import com.bytedance.android.livesdk.api.revenue.level.event.UserLevelEvent
import com.bytedance.android.livesdk.api.revenue.multiimageloader.IMultiImageLoader
import com.bytedance.android.livesdk.dataChannel.RoomChannel
import com.bytedance.android.livesdk.dataChannel.UserIsAnchorChannel
import com.bytedance.android.livesdk.gift.base.platform.core.manager.GiftManager
import com.bytedance.android.livesdk.gift.base.platform.core.manager.GiftRetrofitApi
import com.bytedance.android.livesdk.gift.model.GiftIconInfo
import com.bytedance.android.livesdk.gift.model.GiftsInfo
import com.bytedance.android.livesdk.livesetting.gift.LiveGiftPanelLoadDurationSettings
import com.bytedance.android.livesdk.livesetting.other.LiveMultiImageLoaderSetting
import com.bytedance.android.livesdk.livesetting.other.LiveToolbarReuseOptimizeSetting
import com.bytedance.android.livesdk.livesetting.performance.LiveGradeInfoAndConfigApiOptSetting
import com.bytedance.android.livesdk.model.message.BubbleDecoration
import com.bytedance.android.livesdk.model.message.GiftGuideMessage
import com.bytedance.android.livesdk.model.message.GuideTarget
import com.bytedance.android.livesdk.model.message.StyleDictateParams
import com.bytedance.android.livesdk.model.message.common.Text
import com.bytedance.android.livesdk.userservice.UserService
import com.bytedance.android.livesdkapi.depend.model.live.LiveMode
import com.bytedance.android.livesdkapi.depend.model.live.Room
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.bytedance.ies.sdk.datachannel.DataChannel
import com.bytedance.ies.sdk.datachannel.DataChannelGlobal
import com.bytedance.tt.reliability.monitor.viewchecker.RemoveViewCausedNPEChecker
import com.facebook.fresco.animation.drawable.AnimatedDrawable2
import com.ss.android.ugc.tiktok.lite.R

import java.lang.ref.WeakReference
import java.util.Locale
import java.util.concurrent.TimeUnit

import kotlin.jvm.internal.AwS16S0300100_17
import kotlin.jvm.internal.AwS376S0200000_17
import kotlin.jvm.internal.AwS544S0100000_17
import kotlin.jvm.internal.AwS579S0100000_17

/**
 * Holds an optional DataChannel: onClick does nothing without it, and onPanelOpen skips its
 * channel observers when it is null. The widget is also the GuideBubbleListener given to pooled
 * icon views, so bubble events raised by the view come back into the listener methods below.
 */
class GiftGuideWidget2(val dataChannel: DataChannel?) : ToolbarCallback, GuideBubbleListener, ComponentTypeProvider {

    override fun getComponentType(): Int {
        return 169
    }

    override fun getDuration(): Long {
        return 500L
    }

    override fun isExpanded(): Boolean {
        return true
    }

    override fun setEnabledState(z: Boolean) {
    }

    override fun onShow() {
    }

    override fun onChannelChanged(dataChannel: DataChannel) {
    }

    override fun bindChannel(dataChannel: DataChannel) {
    }

    override fun isAnimating(): Boolean {
        return true
    }

    override fun onHide() {
    }

    override fun onMenuHidden() {
    }

    override fun onMenuShown() {
    }

    /**
     * Forces the HIGHLIGHT badge style and calls setGiftIcon with a null icon and false. Nothing
     * happens before onPanelOpen has created the icon view.
     */
    override fun refresh() {
        liveGiftIconView?.let {
            it.iconKindOverride = GiftBadgeStyle.HIGHLIGHT
            it.setGiftIcon(null, false)
        }
    }

    /**
     * Created or taken from the pool in onPanelOpen and kept until onPanelClose; it is null before
     * the first open.
     */
    var liveGiftIconView: LiveGiftIconView? = null
    /**
     * Recreated on every onPanelOpen, so bubbles queued during an earlier open are dropped.
     * onClick reads its items to derive guide_from, guide_reason and the request key.
     */
    var bubbleQueue: GuideBubbleQueue? = null
    /**
     * Timer that ends the current bubble's display period. onBubbleActive disposes it early, and
     * because it is also added to disposables, onPanelClose cancels it too.
     */
    var bubbleDisposable: Disposable? = null
    /**
     * Last bubble passed to onBubbleUpdated.
     */
    var currentBubble: GuideBubbleInfo? = null
    /**
     * onClick uses this as the request key when the unlock-gift popup is showing or was just
     * closed, unless a bubble in the queue supplies a key afterwards.
     */
    var lastGuideTime: Long = 0
    var eventsRegistered = false
    /**
     * Holds the event-bus subscriptions and timers started by this widget; it is cleared in
     * onPanelClose.
     */
    val disposables = DisposableBag()
    val pendingIds: MutableList<Int> = ArrayList()
    /**
     * When the level API optimisation is on, this lets the first click after each onPanelOpen
     * refresh user-level info. onClick sets it false and onPanelClose sets it true again.
     */
    var clickAllowed = true
    val openHandler = PreviewActionDispatcher(this, 11)
    val closeHandler = PreviewActionDispatcher(this, 12)
    val refreshTask = PreviewActionDispatcher(this, 10)
    /**
     * Handlers built once per widget with fixed codes. onPanelOpen wraps most of them in new
     * consumers for each subscription, so every open subscribes the same handler instances again.
     */
    val sendGiftHandler = AwS579S0100000_17(this, 475)
    val sendGiftSceneHandler = AwS579S0100000_17(this, 478)
    val guideHandler = AwS579S0100000_17(this, 470)
    val unlockHandler = AwS579S0100000_17(this, 471)
    val tipsHandler = AwS579S0100000_17(this, 477)
    val giftGuideHandler = AwS579S0100000_17(this, 476)
    val backpackHandler = AwS579S0100000_17(this, 474)
    val dismissHandler = AwS579S0100000_17(this, 473)
    val chainTrigger = GuideBubbleLambda(this)
    val bubbleClickHandler = AwS579S0100000_17(this, 472)

    /**
     * Steps run in a fixed order. The bubble queue is created first, because the red-dot setup
     * below reports a bubble into it through onBubbleUpdated. Next come the view's layout, child
     * views, state helpers and first icon, and then the view is added to the item. The event
     * subscriptions after the let block are made even when the item has no context and no view is
     * built.
     */
    override fun onPanelOpen(itemView2: ItemView2, channel: DataChannel?) {
        this.bubbleQueue = GuideBubbleQueue()
        itemView2.context?.let { ctx ->
            val z = LiveToolbarReuseOptimizeSetting.enableStrategy(LiveGiftIconView::class.java.simpleName)
            // With the reuse strategy on, a pooled view is taken with key 1 when
            // AudienceBooleanChannel is true and key 2 otherwise. onPanelClose releases with the
            // same rule, so a view goes back to the slot it came from. If the pool hands back
            // anything else, a new view is built.
            val fVar: LiveGiftIconView = if (z) {
                val pool = ObjectPool2.instance()
                val i = if (channel != null && channel.get(AudienceBooleanChannel::class.java) == true) 1 else 2
                val obj = pool.acquire(i, LiveGiftIconView::class.java)
                if (obj is LiveGiftIconView) {
                    // A pooled view may still point at the channel and listener of its last use,
                    // so both are set again before it is used.
                    obj.dataChannel = channel
                    obj.guideListener = this
                    obj
                } else {
                    LiveGiftIconView(ctx, channel, this)
                }
            } else {
                LiveGiftIconView(ctx, channel, this)
            }
            this.liveGiftIconView = fVar
            // A missing GiftLockFlag counts as false. The flag picks layout gmp over gmo and
            // decides whether the label text or the ring view is set up.
            val z2 = fVar.dataChannel.get(GiftLockFlag::class.java) as Boolean? ?: false
            fVar.isLandscapeLayout = z2
            fVar.iconKindOverride = IconStyleResolver2.resolveBottomStyle(fVar.dataChannel)
            val i2 = if (fVar.isLandscapeLayout) R.layout.gmp else R.layout.gmo
            // A pre-inflated view from LayoutInflaterHelper2 is used when one is returned.
            // Otherwise the layout is inflated against the icon view without attaching, and
            // addView attaches it.
            val inflate = LayoutInflaterHelper2.inflate(i2)
            val view = if (inflate == null) LiveUtils.inflate(i2, fVar, false) else inflate
            fVar.addView(view)
            fVar.setClipChildren(false)
            // The landscape layout sets its label text, and only the portrait layout looks up a
            // ring view.
            if (fVar.isLandscapeLayout) {
                (fVar.findViewById<View>(R.id.xhk) as TextView).text = DisplayUtils3.getStringResource(R.string.os_)
            } else {
                fVar.ringView = fVar.findViewById<View>(R.id.iih)
            }
            val avatarImageView4 = fVar.findViewById<View>(R.id.iid) as AvatarImageView4?
            fVar.avatarView = avatarImageView4
            if (avatarImageView4 != null) {
                // A fade duration of 0 makes avatar images appear at once instead of fading in.
                val hierarchy = avatarImageView4.hierarchy
                hierarchy?.setFadeDuration(0)
            }
            fVar.iconView = fVar.findViewById<View>(R.id.iie) as ImageView?
            fVar.dotView = fVar.findViewById(R.id.sbh)
            // The red dot shows only while guideEnabled is set and guideDisabled is not. onClick
            // sets guideDisabled after a click whose first queued bubble is COLOR_GIFT, so while
            // that flag stays set the dot is not shown on later opens.
            if (FeatureFlags124.guideEnabled.get() && !FeatureFlags124.guideDisabled.get()) {
                val j = FeatureFlags124.guideTimeMs.get()
                val view2 = fVar.dotView
                if (view2 != null) {
                    ViewUtils5.setVisibility(0, view2)
                }
                val view3 = fVar.dotView
                if (view3 != null) {
                    ViewUtils5.setAlpha(view3, 1f)
                }
                // The dot is described as a COLOR_GIFT bubble of kind DOT carrying guideTimeMs.
                // When the view's guideListener is this widget, the bubble lands in bubbleQueue,
                // where onClick can later count it as a DOT kind and, if it is first, as the
                // COLOR_GIFT reason.
                val guideBubbleInfo = GuideBubbleInfo(
                    GiftBubbleType.COLOR_GIFT,
                    BubbleKind.DOT,
                    j
                )
                val guideListener = fVar.guideListener
                guideListener?.onBubbleUpdated(guideBubbleInfo)
                GiftReddotReporter.reportRedDotShow(j)
            }
            // The helpers are wired to the view and the channel. The StateHolder6 is new on each
            // open, and its two event-bus subscriptions live in its own disposable, which
            // onPanelClose clears.
            val iconStateHelper2 = fVar.stateHelper
            val dataChannel2 = fVar.dataChannel
            iconStateHelper2.channel = dataChannel2
            iconStateHelper2.view = fVar
            val giftRecommendState = fVar.recommendState
            giftRecommendState.listener = fVar
            val comboStateHolder = StateHolder6(dataChannel2)
            fVar.stateHolder = comboStateHolder
            comboStateHolder.view = fVar
            val eventBus8 = EventBus10.instance()
            val observable8 = eventBus8.observe(GiftStageEvent::class.java)
            val consumer = AfS166S0100000_13(comboStateHolder, 113)
            comboStateHolder.disposable.add(observable8.subscribe(consumer))
            val eventBus9 = EventBus10.instance()
            val observable9 = eventBus9.observe(MatchItemUpdateEvent::class.java)
            val consumer2 = AfS166S0100000_13(comboStateHolder, 114)
            comboStateHolder.disposable.add(observable9.subscribe(consumer2))
            // Room id 0 is used when the channel has no room.
            val room = dataChannel2.get(RoomChannel::class.java) as Room?
            val roomId = room?.id ?: 0L
            val giftIcons: GiftsInfo? = GiftManager.inst().getGiftIconInfo(roomId)
            run notify@{
                if (giftIcons != null) {
                    val giftIconInfo: GiftIconInfo? = giftIcons.giftIconInfo
                    // The icon info is used only inside its validity window, compared in seconds.
                    // With mValidStartAt 100 and mValidEndAt 200, a time of 150 s passes, while
                    // 100 or 200 fail because both bounds are strict. Outside the window, or with
                    // no info, setGiftIcon gets null.
                    if (giftIconInfo != null && giftIconInfo.mValidStartAt < System.currentTimeMillis() / 1000 && giftIconInfo.mValidEndAt > System.currentTimeMillis() / 1000) {
                        val callback = comboStateHolder.view
                        if (callback != null) {
                            callback.setGiftIcon(
                                GiftManager.inst().getGiftIconInfo(roomId),
                                true
                            )
                        }
                        // Returning from the run block skips the null fallback below it.
                        return@notify
                    }
                }
                val callback2 = comboStateHolder.view
                if (callback2 != null) {
                    callback2.setGiftIcon(null, true)
                }
            }
            // A DAILY image request is queued and processed at once, unless the global room has
            // commerce goods.
            val commerceRoom = DataChannelGlobal.instance.get(GlobalRoomChannel::class.java) as Room?
            if (!(commerceRoom != null && commerceRoom.hasCommerceGoods)) {
                fVar.pendingQueue.add(GiftImageRequest(PendingGiftType.DAILY, null, 0L))
                fVar.processQueue()
            }
            fVar.matchIndex = 0
            itemView2.addView(this.liveGiftIconView)
        }
        // finishSetup runs even when no icon view was built.
        itemView2.finishSetup()
        // Each subscription wraps one handler field in a consumer and goes into disposables.
        // onPanelClose clears them, and each open adds a new set.
        val observableGiftGuide = EventBus10.instance().observe(GiftIconGuideEvent::class.java)
        val consumerGiftGuide = AfS155S0100000_2(this.sendGiftHandler, 108)
        this.disposables.add(observableGiftGuide.subscribe(consumerGiftGuide))
        val dispObserver = EventBus10.instance().observe(GiftBubbleHintEvent::class.java)
        val dispConsumer = AfS155S0100000_2(this.dismissHandler, 108)
        this.disposables.add(dispObserver.subscribe(dispConsumer))
        this.disposables.add(EventBus10.instance().observe(GiftGuideEvent::class.java).subscribe(AfS155S0100000_2(this.sendGiftSceneHandler, 108)))
        this.disposables.add(EventBus10.instance().observe(GiftGuideShowEvent::class.java).subscribe(AfS155S0100000_2(this.giftGuideHandler, 108)))
        this.disposables.add(EventBus10.instance().observe(GiftBubbleContent::class.java).subscribe(AfS155S0100000_2(this.unlockHandler, 108)))
        this.disposables.add(EventBus10.instance().observe(GuideTipsEvent::class.java).subscribe(AfS155S0100000_2(this.tipsHandler, 108)))
        this.disposables.add(EventBus10.instance().observe(GiftUnlockBubbleParams::class.java).subscribe(AfS155S0100000_2(this.backpackHandler, 108)))
        this.disposables.add(EventBus10.instance().observe(GiftGuideData::class.java).subscribe(AfS155S0100000_2(this.chainTrigger, 108)))
        this.disposables.add(EventBus10.instance().observe(RechargeBackpackBubbleEvent::class.java).subscribe(AfS170S0100000_17(this, 84)))
        this.disposables.add(EventBus10.instance().observe(GameplayBubbleConfig::class.java).subscribe(AfS155S0100000_2(this.bubbleClickHandler, 108)))
        this.disposables.add(EventBus10.instance().observe(GiftGuidePair::class.java).subscribe(AfS170S0100000_17(this, 85)))
        this.disposables.add(EventBus10.instance().observe(RechargePushBubbleData::class.java).subscribe(AfS170S0100000_17(this, 86)))
        // These observers are registered with this widget as owner, which lets onPanelClose remove
        // all of them with removeObservers(this). They are skipped when the widget has no channel.
        val channel1 = this.dataChannel
        if (channel1 != null) {
            channel1.observe(UserLevelEvent::class.java, this, this.guideHandler)
            channel1.observe(InteractiveGiftIconBubbleEvent::class.java, this, AwS579S0100000_17(this, 479))
            channel1.observe(MagicGiftIconBubbleEvent::class.java, this, AwS376S0200000_17(this, channel, 42))
            channel1.observe(OutfitGiftIconBubbleEvent::class.java, this, AwS376S0200000_17(this, channel, 41))
        }
        // The frame load timer starts only on the first open after construction, or after
        // onPanelClose has reset eventsRegistered.
        if (!this.eventsRegistered) {
            this.eventsRegistered = true
            FrameLoadTimer.markStart(getRoom(), "gift")
        }
        LiveUtils.isNotFalse(channel!!.get(AudienceBooleanChannel::class.java) as Boolean?)
        GiftIconMonitor.reportGiftIconState(getRoom(), this.dataChannel)
    }

    /**
     * Undoes onPanelOpen. It detaches the icon view, cancels its timers and subscriptions and
     * resets its state. When the reuse strategy is on, it also empties the view and returns it to
     * the pool. The widget-level observers and subscriptions are cleared in every case, even when
     * no icon view exists.
     */
    override fun onPanelClose(itemView2: ItemView2, channel: DataChannel?) {
        val fVar = this.liveGiftIconView
        if (fVar != null) {
            val parent = fVar.parent
            if (parent is ViewGroup) {
                ViewUtils5.removeFromParent(fVar, parent)
            }
            val bubbleTimer = fVar.bubbleTimer
            bubbleTimer?.dispose()
            // Resets the icon kind to DAILY and drops the event url, so the next use of this view
            // starts from the daily state.
            fVar.iconKind = GiftIconKind.DAILY
            fVar.eventUrl = null
            val comboStateHolder = fVar.stateHolder
            if (comboStateHolder != null) {
                // Dropping the view reference and the subscriptions from the StateHolder6 stops
                // the GiftStageEvent and MatchItemUpdateEvent handlers that onPanelOpen set up.
                comboStateHolder.view = null
                comboStateHolder.disposable.clear()
            }
            fVar.dismissDispatcher.clear()
            val iconStateHelper2 = fVar.stateHelper
            iconStateHelper2.flag = false
            iconStateHelper2.disposables.clear()
            val giftRecommendState = fVar.recommendState
            giftRecommendState.listener = null
            giftRecommendState.flag = false
            val mainHandler = MainHandlerProvider.get()
            val listenerTask: AwS544S0100000_17 = giftRecommendState.listenerTask
            mainHandler.removeCallbacks(ARunnableS102S0100000_17(listenerTask, 174))
            // With reuse on, the same view object comes back on the next open. So its per-use
            // fields are reset, a running animated avatar is stopped, pending image requests and
            // the hide-bubble task are dropped, and its children are removed. onPanelOpen inflates
            // and adds the layout again, so keeping the old children would stack two layouts.
            if (LiveToolbarReuseOptimizeSetting.enableStrategy(LiveGiftIconView::class.java.simpleName)) {
                fVar.lastGiftId = 0L
                fVar.processing = false
                fVar.guideShown = false
                fVar.matchIndex = 0
                val imageView = fVar.avatarView
                val drawable: Drawable? = imageView?.drawable
                if (drawable is AnimatedDrawable2) {
                    drawable.stop()
                }
                val queue = fVar.pendingQueue
                queue.clear()
                HandlerHook.viewRemoveCallbacks(fVar, fVar.hideBubbleTask)
                RemoveViewCausedNPEChecker.recordViewRemovedPoint(fVar, null)
                fVar.removeAllViews()
            }
            if (LiveToolbarReuseOptimizeSetting.enableStrategy(LiveGiftIconView::class.java.simpleName)) {
                val pool = ObjectPool2.instance()
                // Same pool key rule as in onPanelOpen, so the release goes to the slot that
                // matches the channel's AudienceBooleanChannel value.
                val i = if (channel != null && channel.get(AudienceBooleanChannel::class.java) == true) 1 else 2
                pool.release(i, fVar)
            }
        }
        this.dataChannel?.removeObservers(this)
        this.disposables.clear()
        // Resetting these lets the next onPanelOpen start the load timer again, and lets the next
        // click refresh level info again.
        this.eventsRegistered = false
        this.clickAllowed = true
    }

    /**
     * Acts only with a data channel. In order, it: refreshes user-level info when allowed; stamps
     * the unlock-gift popup state; builds a GiftPanelState2 whose source, request key, preselected
     * item and tab come from recent channel state and the bubble queue; posts it as a
     * SendGiftEvent unless GiftClickGuard blocks it; reports gift_icon_click; hides the red dot;
     * and resets the silent timer.
     */
    override fun onClick(view: View?) {
        if (this.dataChannel != null) {
            val clickAllowed2 = this.clickAllowed
            // When the API optimisation is off, level info is refreshed on every click. When it is
            // on, it is refreshed only while clickAllowed is true (the first click after an open)
            // or while GiftLevelUpUtils.flag is set. Both gates are cleared afterwards.
            if (!LiveGradeInfoAndConfigApiOptSetting.getConfig().enableGiftPanelUserLevelApiOpt || clickAllowed2 || GiftLevelUpUtils.flag) {
                ServiceManager.getService(IUserLevelService::class.java).updateLevelInfo("gift", false, "")
                this.clickAllowed = false
                GiftLevelUpUtils.flag = false
            }
            // Writes the popup state back with the current time as its third value, keeping the
            // showing flag and the first timestamp.
            val popupVisibility = this.dataChannel.get(UnlockGiftPopupChannel::class.java) as UnlockGiftPopupVisibility?
            if (popupVisibility != null) {
                val channel = this.dataChannel
                val time = System.currentTimeMillis()
                channel.put(
                    UnlockGiftPopupChannel::class.java,
                    UnlockGiftPopupVisibility(popupVisibility.showing, popupVisibility.timestamp, time)
                )
            }
            if (this.dataChannel != null) {
                val sendGiftEvent2 = GiftPanelState2(null as User?)
                sendGiftEvent2.source = "icon"
                sendGiftEvent2.sendTime = SystemClock.uptimeMillis()
                // When the unlock popup is showing, or its two stored timestamps are less than 500
                // apart, the key falls back to lastGuideTime. A current or queued bubble below
                // overwrites it, since the later assignment wins.
                val popupVisibility2 = this.dataChannel.get(UnlockGiftPopupChannel::class.java) as UnlockGiftPopupVisibility?
                if (popupVisibility2 != null && (popupVisibility2.showing || Math.abs(popupVisibility2.timestamp2 - popupVisibility2.timestamp) < 500L)) {
                    sendGiftEvent2.requestKey = this.lastGuideTime
                }
                // A match-item award popup counts only within 20000 ms of its timestamp and only
                // with an item type. The item is always preselected, but the source is renamed
                // only for BUBBLE or DETAIL_PAGE sources: type 7 gives no2_booster_get_bubble,
                // type 8 gives no3_booster_get_bubble, and any other type gives
                // match_item_get_bubble.
                val matchItemAwardFilter = this.dataChannel.get(GiftChannelKey::class.java) as MatchItemAwardPopupTimestamp?
                if (matchItemAwardFilter != null && System.currentTimeMillis() - matchItemAwardFilter.timestamp <= 20000L) {
                    val num = matchItemAwardFilter.itemType
                    if (num != null) {
                        val source = matchItemAwardFilter.source
                        if (source == EventPage2.BUBBLE || source == EventPage2.DETAIL_PAGE) {
                            sendGiftEvent2.source = if (num == 7) "no2_booster_get_bubble" else if (num == 8) "no3_booster_get_bubble" else "match_item_get_bubble"
                        }
                        sendGiftEvent2.preselected = AnchorMatchItem(
                            matchItemAwardFilter.itemType ?: 0,
                            matchItemAwardFilter.matchId,
                            true
                        )
                        // Clearing the key makes the award apply to one click only.
                        this.dataChannel.put(GiftChannelKey::class.java, null)
                    }
                }
                // The whole request-and-tracking path below runs only when onPanelOpen has created
                // a bubble queue.
                val bubbleQueue = this.bubbleQueue
                if (bubbleQueue != null) {
                    val current = bubbleQueue.current
                    if (current != null) {
                        // Request key priority, lowest first: lastGuideTime, then the queue's
                        // current bubble, then the first queued bubble, each overwriting the one
                        // before.
                        sendGiftEvent2.requestKey = current.startTime
                    }
                    var guideFrom: GuideFrom? = GuideFrom.NORMAL
                    // Examples: an empty queue stays NORMAL, [ANIMATION, ANIMATION] gives
                    // ANIMATION, and [BUBBLE, DOT, BUBBLE] finds two kinds and gives MIX. Kinds
                    // other than BUBBLE, ANIMATION and DOT are not counted.
                    if (bubbleQueue.items.size > 0) {
                        val iterator = bubbleQueue.items.iterator()
                        // number of distinct bubble kinds queued; more than one counts as a mix
                        var kindCount = 0
                        var hasBubble = false
                        var hasAnimation = false
                        var hasDot = false
                        while (iterator.hasNext()) {
                            val kind = iterator.next().kind
                            if (kind == BubbleKind.BUBBLE) {
                                if (!hasBubble) {
                                    kindCount++
                                    guideFrom = GuideFrom.BUBBLE
                                    hasBubble = true
                                }
                                continue
                            }
                            if (kind == BubbleKind.ANIMATION) {
                                if (!hasAnimation) {
                                    kindCount++
                                    guideFrom = GuideFrom.ANIMATION
                                    hasAnimation = true
                                }
                                continue
                            }
                            if (kind == BubbleKind.DOT && !hasDot) {
                                kindCount++
                                guideFrom = GuideFrom.DOT
                                hasDot = true
                            }
                        }
                        if (kindCount > 1) {
                            guideFrom = GuideFrom.MIX
                        }
                    }
                    // The reason comes only from the first queued bubble. A GIFT_CATCH_BEAN_GAME
                    // bubble changes the source to bean_guide instead and leaves the reason at
                    // NONE, as do types not listed.
                    var guideReason = GuideReason.NONE
                    val bubbleQueue2 = this.bubbleQueue
                    val firstBubble: GuideBubbleInfo?
                    if (bubbleQueue2 != null) {
                        firstBubble = bubbleQueue2.items.peekFirst()
                        if (firstBubble != null) {
                            when (firstBubble.type) {
                                GiftBubbleType.EVENT -> guideReason = GuideReason.EVENT
                                GiftBubbleType.COLOR_GIFT -> guideReason = GuideReason.COLOR_GIFT
                                GiftBubbleType.UNLOCK -> guideReason = GuideReason.UNLOCK
                                GiftBubbleType.UNLOCK_TEAM_CHALLENGE -> guideReason = GuideReason.UNLOCK_TEAM_CHALLENGE
                                GiftBubbleType.GIFT_GUIDE -> guideReason = GuideReason.GIFT_GUIDE
                                GiftBubbleType.RANDOM_GIFT -> guideReason = GuideReason.RANDOM_GIFT
                                GiftBubbleType.RANDOM_FIREWORKS -> guideReason = GuideReason.RANDOM_FIREWORKS
                                GiftBubbleType.GIFT_CATCH_BEAN_GAME -> sendGiftEvent2.source = "bean_guide"
                                GiftBubbleType.POPULARITY_RANKING_BONUS_TIME_GIFT_GUIDE -> guideReason = GuideReason.POPULARITY_RANKING_BONUS_TIME_BUBBLE_GUIDE
                                else -> {
                                }
                            }
                        }
                    } else {
                        firstBubble = null
                    }
                    if (firstBubble != null) {
                        sendGiftEvent2.requestKey = firstBubble.startTime
                        // A bubble's match item is preselected only when no award popup has
                        // already chosen one. The source then becomes match_item_use_bubble, or
                        // the backpack-gifts experiment value for BACKPACK_GIFTS bubbles. The same
                        // int serves as the item type and, widened to Long, as the second value.
                        if (sendGiftEvent2.preselected == null) {
                            val num3 = firstBubble.matchItemId
                            if (num3 != null) {
                                val intValue: Int = num3
                                sendGiftEvent2.preselected = AnchorMatchItem(
                                    intValue,
                                    intValue.toLong(),
                                    true
                                )
                                sendGiftEvent2.source = "match_item_use_bubble"
                                if (firstBubble.type == GiftBubbleType.BACKPACK_GIFTS) {
                                    sendGiftEvent2.source = GuideExperiment.GIFT_GUIDE_BACKPACK_GIFTS_BUBBLE.value
                                }
                            }
                        }
                    }
                    sendGiftEvent2.guideFrom = guideFrom?.desc ?: "normal"
                    sendGiftEvent2.animated = true
                    // A backpack tooltip for the current room, recorded less than 20 units of
                    // TimeUtils5.now() ago, opens the backpack tab and replaces any preselection
                    // with (-1, null, false). Its key is then cleared so it applies to one click
                    // only.
                    val backpackTips = this.dataChannel.get(BackpackToolTipsChannel::class.java) as BackpackToolTipsVisibility?
                    if (backpackTips != null) {
                        val roomId = backpackTips.roomId
                        val room = getRoom()
                        val curRoomId = room?.id ?: 0L
                        if (roomId == curRoomId && TimeUtils5.now() - backpackTips.timestamp < 20L) {
                            sendGiftEvent2.tab = GiftPanelSource2.BACKPACK
                            sendGiftEvent2.preselected = AnchorMatchItem(-1, null, false)
                            this.dataChannel.put(BackpackToolTipsChannel::class.java, null)
                        }
                    }
                    val fVar = this.liveGiftIconView
                    // The event is posted only when GiftClickGuard.check returns false. The
                    // tracking below is reported either way.
                    if (!GiftClickGuard.check(firstBubble, fVar, false)) {
                        Logger26.logWithTag(
                            "ToolbarGiftClick",
                            BigDecimalParser.build(BigDecimalParser.newBuilder().append("click gift icon click time = ").append(sendGiftEvent2.sendTime))
                        )
                        this.dataChannel.post(SendGiftEvent::class.java, sendGiftEvent2)
                    }
                    val str = sendGiftEvent2.source
                    val room = this.dataChannel.get(RoomChannel::class.java) as Room?
                    if (guideFrom == null) {
                        guideFrom = GuideFrom.NORMAL
                    }
                    val channel = this.dataChannel
                    val mergeEventPairParams = FeedRoomStore.getEnterFromMerge()
                    val joinMethod = FeedRoomStore.getEnterMethod()
                    val icParams = Pair(mergeEventPairParams, joinMethod)
                    val guestCount = LinkMicState.instance().guestCount
                    val str2 = if (guestCount > 0) "1" else "0"
                    val hashMap: HashMap<String, Any?> = LinkedHashMap()
                    // Match fields are added only when a match status exists. in_pk maps to
                    // pk_phase and any other status maps to punish. The raw match params are
                    // merged only when the panel load-duration setting is off.
                    if (!TextUtils.isEmpty(GiftPollStore.getMatchStatus())) {
                        if (!LiveGiftPanelLoadDurationSettings.enable) {
                            hashMap.putAll(GiftPollStore.getMatchParams())
                        }
                        if (TextUtils.equals("in_pk", GiftPollStore.getMatchStatus())) {
                            hashMap["match_status"] = "pk_phase"
                        } else {
                            hashMap["match_status"] = "punish"
                        }
                        hashMap["is_multi"] = ServiceManager.getService(ILiveMatchService::class.java).sessionId
                        hashMap["sub_match_type"] = ServiceManager.getService(ILiveMatchService::class.java).partnerName
                    }
                    hashMap["is_match_item"] = if (GiftPollStore.isMatchItem()) "1" else "0"
                    hashMap["pk_id"] = GiftPollStore.getPkId().toString()
                    hashMap["is_match_item_user"] = if (!GiftPollStore.isMatchItemUser()) "0" else "1"
                    hashMap["gift_enter_from"] = if (str != null) str else ""
                    // bubble_type is added only for the two match-item bubble sources.
                    if (ListUtils10.contains(ListUtils9.listOf(arrayOf("match_item_get_bubble", "match_item_use_bubble")), str)) {
                        hashMap["bubble_type"] = "bubble"
                    }
                    GiftOverloadScore.overloadScore = ServiceManager.getService(IGiftService::class.java).overloadScoreRetriever.getScore()
                    val builderOf = EventFactory.createEvent("gift_icon_click")
                    builderOf.appendParams(GameTagParams.buildGameTagParams(channel))
                    builderOf.appendParam(GiftPollStore.getSendGiftScene().desc, "send_gift_scene")
                    LiveTrackParams.appendLinkParams(builderOf)
                    builderOf.appendParam(icParams.first, "enter_from_merge")
                    builderOf.appendParam(icParams.second, "enter_method")
                    builderOf.appendParam(if (room != null) room.id else null, "room_id")
                    builderOf.appendParam(if (room != null) room.ownerUserId else null, "anchor_id")
                    // user_type is anchor when the room owner is the current user, and user
                    // otherwise, including when there is no room.
                    builderOf.appendParam(if (room != null && room.ownerUserId == UserService.getInstance().user().currentUserId) "anchor" else "user", "user_type")
                    builderOf.appendParam(guideFrom.desc, "guide_from")
                    builderOf.appendParam(guideReason.desc, "guide_reason")
                    builderOf.appendParam(str2, "is_guest_connection")
                    builderOf.appendParam(GiftOverloadScore.overloadScore, "revenue_unified_overload_score")
                    builderOf.appendParams(hashMap)
                    // public_area_status is reported only when AudienceBooleanChannel is false.
                    if (LiveUtils.isFalse(channel.get(AudienceBooleanChannel::class.java) as Boolean?)) {
                        builderOf.appendParam(if (AnchorPanelFlag.publicAreaClosed.get()) "close" else "right_panel", "public_area_status")
                    }
                    builderOf.appendParams(ServiceManager.getService(IInteractService::class.java).getMatchLogParams())
                    LiveTrackParams.appendExtraParams(builderOf, null)
                    builderOf.appendCommonParams()
                    EventParamsHelper.appendRoomParams(builderOf, channel)
                    builderOf.report()
                    // Clicking while a COLOR_GIFT bubble leads the queue sets guideDisabled, which
                    // stops onPanelOpen from showing the red dot again.
                    if (firstBubble != null && firstBubble.type == GiftBubbleType.COLOR_GIFT) {
                        FeatureFlags124.guideDisabled.set(true)
                    }
                }
            }
            // The hide-bubble task is cancelled, the dot is hidden and a 5-second timer with code
            // 83 starts. The timer sits in disposables, so onPanelClose cancels it.
            val fVar2 = this.liveGiftIconView
            if (fVar2 != null) {
                HandlerHook.viewRemoveCallbacks(fVar2, fVar2.hideBubbleTask)
                val dotView = fVar2.dotView
                if (dotView != null) {
                    ViewUtils5.setVisibility(8, dotView)
                }
                this.disposables.add(
                    Observable4.timer(5L, TimeUnit.SECONDS).subscribeOn(IoScheduler2.instance())
                        .observeOn(MainScheduler.instance())
                        .subscribe(AfS170S0100000_17(this, 83))
                )
            }
            this.dataChannel.trigger(ResetSilentTimerEvent::class.java)
            // Anchors also report livesdk_anchor_gift_click with the room's stream type, or VIDEO
            // when there is no room.
            if (this.dataChannel.get(UserIsAnchorChannel::class.java) == true) {
                val room2 = this.dataChannel.get(RoomChannel::class.java) as Room?
                val liveMode = if (room2 != null) room2.streamType else LiveMode.VIDEO
                val eventBuilder = EventFactory.createEvent("livesdk_anchor_gift_click")
                eventBuilder.appendChannelParams(this.dataChannel)
                eventBuilder.appendParam(LiveModeNames.nameOf(liveMode), "live_type")
                eventBuilder.report()
            }
        }
    }

    override fun onLongClick(view: View?): Boolean {
        return false
    }

    /**
     * Clears the view's bubble-guide flag, lets the view process pending requests, and starts a
     * timer for the info with code 26: 5 s when bubbleId is empty, 1 s otherwise. A positive
     * displayDurationMs makes the bubble the queue's current entry and starts a millisecond timer,
     * saved in bubbleDisposable so onBubbleActive can cancel it; a duration of 0 or less skips
     * both. BubbleDisappearTask is posted on the view after 3000 ms.
     */
    override fun onBubbleShow(info: GuideBubbleInfo) {
        this.liveGiftIconView?.showingBubbleGuide = false
        this.liveGiftIconView?.processQueue()
        val j = if (TextUtils.isEmpty(info.bubbleId)) 5L else 1L
        this.disposables.add(Observable4.timer(j, TimeUnit.SECONDS).subscribeOn(IoScheduler2.instance()).observeOn(MainScheduler.instance()).subscribe(AfS149S0200000_17(this, info, 26)))
        val displayDurationMs = info.displayDurationMs
        if (displayDurationMs > 0L) {
            val queue = this.bubbleQueue
            if (queue != null) {
                queue.current = info
                val disposable = Observable4.timer(displayDurationMs, TimeUnit.MILLISECONDS).subscribeOn(IoScheduler2.instance()).observeOn(MainScheduler.instance()).subscribe(AfS170S0100000_17(this, 82))
                this.bubbleDisposable = disposable
                this.disposables.add(disposable)
            }
        }
        this.liveGiftIconView?.let {
            HandlerHook.viewPostDelay(it, BubbleDisappearTask.instance, 3000L)
        }
    }

    /**
     * Marks the view as showing a bubble guide and queues the info. A display timer from
     * onBubbleShow that is still running is disposed and the current entry cleared. Nothing
     * happens to the queue before onPanelOpen has created it.
     */
    override fun onBubbleActive(info: GuideBubbleInfo) {
        this.liveGiftIconView?.showingBubbleGuide = true
        this.bubbleQueue?.let { queue ->
            queue.add(info)
            val disposable = this.bubbleDisposable
            if (disposable != null && !disposable.isDisposed) {
                this.bubbleDisposable?.dispose()
                this.bubbleDisposable = null
            }
            this.bubbleQueue?.current = null
        }
    }

    /**
     * Remembers the info and queues it; the red dot set up in onPanelOpen arrives here.
     */
    override fun onBubbleUpdated(info: GuideBubbleInfo) {
        this.currentBubble = info
        this.bubbleQueue?.add(info)
    }

    /**
     * Posts ToolTipDismissTask after 3000 ms, then runs the onBubbleShow path for the same info,
     * which schedules its timers and may set the current entry again. It then marks the guide
     * bubble hidden on the channel. The close reason maps 1 to TIME_UP, 3 to USER_CLOSE and any
     * other value to OTHER.
     */
    override fun onBubbleDismiss(info: GuideBubbleInfo, reason: Int, map: Map<String, String>?) {
        this.liveGiftIconView?.let {
            HandlerHook.viewPostDelay(it, ToolTipDismissTask.instance, 3000L)
        }
        onBubbleShow(info)
        this.dataChannel?.update(GuideBubbleVisibilityChannel::class.java, false)
        if (reason != 1) {
            if (reason != 3) {
                GiftGuideTracker.report(GiftCloseReason.OTHER, FansClubGiftType.GIFT_GUIDE, map)
            } else {
                GiftGuideTracker.report(GiftCloseReason.USER_CLOSE, FansClubGiftType.GIFT_GUIDE, map)
            }
        } else {
            GiftGuideTracker.report(GiftCloseReason.TIME_UP, FansClubGiftType.GIFT_GUIDE, map)
        }
    }

    /**
     * Queues the info and starts a 10-second timer carrying it, with code 25. Nothing happens
     * before onPanelOpen has created the queue.
     */
    override fun onBubbleHide(info: GuideBubbleInfo) {
        this.bubbleQueue?.let { queue ->
            queue.add(info)
            this.disposables.add(
                Observable4.timer(10L, TimeUnit.SECONDS).subscribeOn(IoScheduler2.instance())
                    .observeOn(MainScheduler.instance()).subscribe(AfS149S0200000_17(this, info, 25))
            )
        }
    }

    /**
     * Fills the builder from a BubbleConfig2. It first builds a UserInfoRowView with icon, text,
     * colour, line limit and arrow, then sets the background, duration, margin and animation flag.
     * Nothing is done when the icon view or its context is missing.
     */
    fun bindGuideContent(bubbleBuilder: BubbleBuilder, guideText: BubbleConfig2?) {
        val context = WeakReference(this.liveGiftIconView?.context).get()
        if (context != null) {
            val userInfoRow = UserInfoRowView(context)
            if (guideText != null) {
                // Image and text errors are caught together. The text then falls back to the
                // default pattern and the exception is logged, so a config that throws here still
                // yields a bubble row.
                try {
                    val model = guideText.icon
                    val urlsIcon = model?.urls
                    if (model != null && urlsIcon != null && !urlsIcon.isEmpty()) {
                        ViewUtils5.setImageVisibility(userInfoRow.avatarView, 0)
                        val layoutParams = userInfoRow.avatarView.layoutParams
                        val width = model.width
                        // Sizes below 20 are raised to 20 dp: a width of 12 gives dp(20) and a
                        // width of 32 gives dp(32). Height follows the same rule.
                        layoutParams.width = if (width < 20) DimenUtils.dp(20) else DimenUtils.dp(width)
                        val layoutParams2 = userInfoRow.avatarView.layoutParams
                        val height = model.height
                        layoutParams2.height = if (height < 20) DimenUtils.dp(20) else DimenUtils.dp(height)
                        ImageLoader2.getInstance().load(model.urls).into(userInfoRow.avatarView)
                    } else {
                        ViewUtils5.setImageVisibility(userInfoRow.avatarView, 8)
                    }
                    val nameView = userInfoRow.nameView
                    val text: Text? = guideText.bubbleText
                    val userKey = text?.key
                    // A non-empty key is looked up through CardNameResolver, and an empty lookup
                    // falls back to defaultPattern. The result is formatted with emoji spans, and
                    // an empty formatted result falls back to defaultPattern again. Without a key,
                    // defaultPattern is used directly.
                    val sequence: CharSequence?
                    if (text != null && userKey != null && userKey.length != 0) {
                        CardNameResolver.getInstance()
                        var resolve = CardNameResolver.resolve(text.key)
                        if (resolve == null || resolve.length == 0) {
                            resolve = guideText.bubbleText?.defaultPattern
                        }
                        var text2: CharSequence? = EmojiSpanHelper.format(resolve, guideText.bubbleText, null)
                        if (!CharSequenceUtils.isNotEmpty(text2)) {
                            text2 = guideText.bubbleText?.defaultPattern
                        }
                        sequence = text2
                    } else {
                        sequence = guideText.bubbleText?.defaultPattern
                    }
                    nameView.text = sequence
                } catch (th: Exception) {
                    userInfoRow.nameView.text = guideText.bubbleText?.defaultPattern
                    ViewUtils5.logException(th)
                }

                val textColor = guideText.textColor
                if (textColor != null) {
                    try {
                        // A colour that throws while parsing is logged, and the text keeps its
                        // current colour.
                        userInfoRow.nameView.setTextColor(DisplayUtils3.parseColorOr(R.attr.c64, textColor))
                    } catch (e: Exception) {
                        ViewUtils5.logException(e)
                    }
                }
                // -1 is MATCH_PARENT, so the text fills the width of the row.
                userInfoRow.nameView.layoutParams.width = -1
                val maxLine = guideText.maxLine
                if (maxLine > 0) {
                    userInfoRow.nameView.setMaxLines(maxLine)
                }
                // The arrow icon is tinted with the text's default colour, so this step must come
                // after the colour is set above.
                if (guideText.hasArrow) {
                    ViewUtils5.setIconVisibility(userInfoRow.iconView, 0)
                    val icon = userInfoRow.iconView
                    icon.setIconTint(userInfoRow.nameView.textColors.defaultColor)
                } else {
                    ViewUtils5.setIconVisibility(userInfoRow.iconView, 8)
                }
                guideText.animated == true
            }
            bubbleBuilder.contentView = userInfoRow
            val backgroundColor = guideText!!.backgroundColor
            if (backgroundColor != null && backgroundColor.length != 0) {
                val color = guideText.backgroundColor
                // Colours are matched after upper-casing, so "#20d5ec" and "#FF20D5EC" both map to
                // fn0. Each listed hex value picks a theme attribute, and any other colour gets
                // fn1. An empty or missing colour leaves the builder's background unchanged.
                val background = when (color?.uppercase(Locale.ROOT)) {
                    "#141728", "#FF141728" -> R.attr.c65
                    "#20D5EC", "#FF20D5EC" -> R.attr.fn0
                    "#3A3A3A", "#FF3A3A3A" -> R.attr.em8
                    "#1E1E35" -> R.attr.eil
                    "#F2383838" -> R.attr.c72
                    "#80FE2C55" -> R.attr.c71
                    "#FFFFFFFF", "#FFFFFF" -> R.attr.esb
                    else -> R.attr.fn1
                }
                bubbleBuilder.setBackgroundAttr(background)
            }
            val j = guideText.duration
            // Durations under 5000 ms are raised to 5000. A 4 s bubble from buildGuide (4000 ms)
            // shows for 5000 ms, while 8000 ms stays 8000.
            if (j < 5000L) {
                bubbleBuilder.duration = 5000L
                bubbleBuilder.hasDuration = true
            } else {
                bubbleBuilder.duration = j
                bubbleBuilder.hasDuration = true
            }
            // maxWidth, which buildGuide defaults to 240, becomes the builder's margin in dp.
            bubbleBuilder.margin = DimenUtils.dp(guideText.maxWidth)
            bubbleBuilder.animated = true
        }
    }

    /**
     * Null when the widget has no channel or the channel holds no room.
     */
    fun getRoom(): Room? {
        return this.dataChannel?.get(RoomChannel::class.java) as Room?
    }

    /**
     * Turns a style message into a BubbleBuilder. It collects decorations by type, applies
     * defaults, builds a BubbleConfig2, swaps in the target of a GiftGuideMessage, and attaches
     * click, dismiss and timeout callbacks. It then either loads images asynchronously and returns
     * null, or builds the decoration layout and content at once and returns the builder. It
     * returns null right away without a message type or an icon view.
     */
    fun buildGuide(
        hintBubble: StyleDictateParams,
        guideMessage: BaseMessage2?,
        messageType: GiftMessageType?,
        callbacks: DialogCallbacks2?
    ): BubbleBuilder? {
        if (messageType == null || this.liveGiftIconView == null) {
            return null
        }
        // The duration arrives in seconds, so 4 becomes 4000 ms.
        val displayDuration = hintBubble.duration * 1000L
        // For each decoration type the first matching entry wins. Type 5 supplies the icon, type 0
        // the text, and types 2, 3 and 4 the three images passed to BubbleDecoration3.
        val hintHaloHit: BubbleDecoration? = hintBubble.bubbleDecorationList.firstOrNull { it.decorationType == 5 }
        val hintBgHit: BubbleDecoration? = hintBubble.bubbleDecorationList.firstOrNull { it.decorationType == 0 }
        val hintIconHit: BubbleDecoration? = hintBubble.bubbleDecorationList.firstOrNull { it.decorationType == 3 }
        val hintImgHit: BubbleDecoration? = hintBubble.bubbleDecorationList.firstOrNull { it.decorationType == 4 }
        val hintLightHit: BubbleDecoration? = hintBubble.bubbleDecorationList.firstOrNull { it.decorationType == 2 }
        // A maxLine of 0 or less becomes 3.
        var maxLinesCount = hintBubble.maxLine.toInt()
        if (maxLinesCount <= 0) {
            maxLinesCount = 3
        }
        // GIFT_GUIDE, GIFT_TIPS and GIFT_NOTICE get the fixed colour #FFC5D4FF; every other type
        // gets white.
        val textColor: String = when (messageType) {
            GiftMessageType.GIFT_GUIDE, GiftMessageType.GIFT_TIPS, GiftMessageType.GIFT_NOTICE -> "#FFC5D4FF"
            else -> "#FFFFFF"
        }
        val maxWidthLong = hintBubble.maxWidth
        // A maxWidth of 0 or less becomes 240.
        val maxWidthInt = if (maxWidthLong <= 0L) {
            240
        } else {
            maxWidthLong.toInt()
        }
        val bgColor = hintBubble.backgroundColor
        val textSettings = hintBgHit?.text
        val arrowDecoration = hintHaloHit?.image
        val iconDecoration: BubbleDecoration3 = BubbleDecoration3(
            hintLightHit?.image,
            hintIconHit?.image,
            hintImgHit?.image
        )
        val onClickUrl = hintBubble.onclickSchema
        val rawAnimationUrl = hintBubble.animated
        val preselectedGiftId = hintBubble.preselectedGiftId
        val preselectedItemId = hintBubble.preselectedMatchItemId
        val dismissTap = hintBubble.tapDismissArea
        // Only GIFT_GUIDE messages show the arrow icon in bindGuideContent.
        val isNormal = when (messageType) {
            GiftMessageType.GIFT_GUIDE -> true
            else -> false
        }
        val config: BubbleConfig2 = BubbleConfig2(
            textColor = textColor,
            backgroundColor = bgColor,
            maxLine = maxLinesCount,
            maxWidth = maxWidthInt,
            bubbleText = textSettings,
            bubbleDecoration = iconDecoration,
            icon = arrowDecoration,
            animated = rawAnimationUrl,
            duration = displayDuration,
            onclickSchema = onClickUrl,
            preselectedGiftId = preselectedGiftId,
            preselectedMatchItemId = preselectedItemId,
            tapDismissArea = dismissTap,
            hasArrow = isNormal,
            messageType = messageType
        )
        // A GiftGuideMessage with a guide target gets a rebuilt config. The target id and the
        // target type parsed as an int go into it, along with 0L and a null; the int is 0 when the
        // type is missing or not numeric. The other fields are copied. Any other message keeps the
        // config unchanged.
        val resolvedConfig = if (guideMessage !is GiftGuideMessage || !GiftGuideMessageUtils.hasGuideTarget(guideMessage)) {
            config
        } else {
            val giftId: Long
            val poolId: Int
            val gt: GuideTarget? = guideMessage.guideTarget
            if (gt != null) {
                giftId = gt.targetId
                val poolIdLong = gt.targetType?.let { LongParser.parseIntOrNull(it) }
                poolId = poolIdLong ?: 0
            } else {
                giftId = 0L
                poolId = 0
            }
            BubbleConfig2(
                config.textColor,
                config.backgroundColor,
                config.maxLine,
                config.maxWidth,
                config.bubbleText,
                null,
                config.bubbleDecoration,
                config.icon,
                config.animated,
                config.duration,
                config.onclickSchema,
                0L,
                giftId,
                poolId,
                config.tapDismissArea,
                config.hasArrow,
                config.messageType
            )
        }
        // The callbacks hold the context only through this WeakReference.
        val contextRef = WeakReference(this.liveGiftIconView?.context)
        val built = BubbleBuilder(this.liveGiftIconView)
        built.onClick = WidgetActionLambda2(guideMessage, this, hintBubble, resolvedConfig, contextRef, callbacks)
        built.onDismiss = GuideMessageCallback(guideMessage, this, callbacks)
        built.onTimeout = GiftGuideClickListener(guideMessage, this, callbacks, 2)
        val decoration = resolvedConfig.bubbleDecoration
        val iconImage: ImageModel?
        val imgImage: ImageModel?
        val topLightImage: ImageModel?
        if (decoration != null) {
            iconImage = decoration.icon
            imgImage = decoration.image
            topLightImage = decoration.topLightImage
        } else {
            iconImage = null
            imgImage = null
            topLightImage = null
        }
        val iconModel = resolvedConfig.icon
        val startTime = System.currentTimeMillis()
        // With the multi-image loader on, the four images load together with a 3000 ms limit. Two
        // callbacks with codes 0 and 1 receive the config, start time, this widget and the
        // builder. buildGuide then returns null, so on this path the caller gets no builder back.
        if (LiveMultiImageLoaderSetting.getValue()) {
            val service = ServiceManager.getService(IMultiImageLoader::class.java)
            val batch = arrayOf<ImageModel?>(iconImage, imgImage, topLightImage, iconModel)
            service.loadImages(batch, AwS16S0300100_17(resolvedConfig, startTime, this, built, 0), AwS16S0300100_17(resolvedConfig, startTime, this, built, 1), 3000L)
            return null
        }
        // On the direct path, the decoration layout is built only when the config has decorations;
        // then the content is bound and the builder is returned.
        val decoration2 = resolvedConfig.bubbleDecoration
        if (decoration2 != null) {
            built.decorationView = buildBubbleLayout(liveGiftIconView?.context, decoration2)
        }
        Logger26.log(BigDecimalParser.build(BigDecimalParser.newBuilder().append("load images url cost ").append(System.currentTimeMillis() - startTime).append(" ms")))
        bindGuideContent(built, resolvedConfig)
        return built
    }

    /**
     * Sends the guide report for the current room (room id 0 when there is none) on the IO
     * scheduler and observes it on the main thread. The result is not used. Any exception thrown
     * while creating or starting the request is caught and ignored.
     */
    fun reportGiftGuide(guideType: Int, msgId: String?, crossButton: String?, dashArea: String?) {
        try {
            ServiceLocator4.instance()
            val giftApi = ServiceLocator4.create(GiftRetrofitApi::class.java) as GiftRetrofitApi
            val roomId = getRoom()?.id ?: 0L
            giftApi.reportGiftGuide(roomId, msgId, guideType, dashArea, crossButton, "0")
                .subscribeOn(IoScheduler2.instance())
                .observeOn(MainScheduler.instance())
                .subscribeNow()
        } catch (ignored: Exception) {
        }
    }

    companion object {
        /**
         * Stacks up to three layers in a FrameLayout, each added only when its image has at least
         * one url: a full-width halo at the top, a 240 dp top icon centred at the top, and a 240
         * dp image centred at the bottom. The layers are empty ImageViews tagged halo, top and
         * bottom. Returns null for a null context or when no layer applies; for example,
         * decorations with only an image url yield a single bottom child.
         */
        @JvmStatic
        fun buildBubbleLayout(context: Context?, decorations: BubbleDecoration3): FrameLayout? {
            if (context == null) {
                return null
            }
            val frameLayout = FrameLayout(context)
            val defaultSize = DisplayUtils3.getDimensionPx(R.dimen.rp)
            val topLightHalo = decorations.topLightImage
            val haloList = topLightHalo?.urls
            val haloSize = if (topLightHalo != null && haloList != null) haloList.size else 0
            if (haloSize > 0) {
                val haloView = ImageView(context)
                val haloImage = decorations.topLightImage
                // The halo height falls back to R.dimen.aoe when the image height converts to 0
                // dp.
                var haloHeight = DimenUtils.dp(haloImage?.height ?: 0)
                if (haloHeight == 0) {
                    haloHeight = DisplayUtils3.getDimensionPx(R.dimen.aoe)
                }
                val haloParams = FrameLayout.LayoutParams(-1, haloHeight)
                // Gravity 49 is TOP | CENTER_HORIZONTAL, and 81 further down is BOTTOM |
                // CENTER_HORIZONTAL.
                haloParams.gravity = 49
                ViewUtils5.setLayoutParams(haloView, haloParams)
                haloView.setScaleType(ImageView.ScaleType.FIT_XY)
                haloView.setTag("halo")
                frameLayout.addView(haloView)
            }
            val topIconItem = decorations.icon
            val topList = topIconItem?.urls
            val topSize = if (topIconItem != null && topList != null) topList.size else 0
            if (topSize > 0) {
                val iconView = ImageView(context)
                val topSet = decorations.icon
                // A height of 0 falls back to R.dimen.rp; the image below follows the same rule.
                var topHeight = DimenUtils.dp(topSet?.height ?: 1)
                if (topHeight == 0) {
                    topHeight = defaultSize
                }
                val iconParams = FrameLayout.LayoutParams(DimenUtils.dp(240), topHeight)
                iconParams.gravity = 49
                ViewUtils5.setLayoutParams(iconView, iconParams)
                iconView.setScaleType(ImageView.ScaleType.FIT_CENTER)
                iconView.setTag("top")
                frameLayout.addView(iconView)
            }
            val mainImage = decorations.image
            val bottomList = mainImage?.urls
            val bottomSize = if (mainImage != null && bottomList != null) bottomList.size else 0
            if (bottomSize > 0) {
                val bottomView = ImageView(context)
                val bottomSet = decorations.image
                var bottomHeight = DimenUtils.dp(bottomSet?.height ?: 1)
                if (bottomHeight == 0) {
                    bottomHeight = defaultSize
                }
                val btmParams = FrameLayout.LayoutParams(DimenUtils.dp(240), bottomHeight)
                btmParams.gravity = 81
                ViewUtils5.setLayoutParams(bottomView, btmParams)
                bottomView.setScaleType(ImageView.ScaleType.FIT_CENTER)
                bottomView.setTag("bottom")
                frameLayout.addView(bottomView)
            }
            // The attach listener, built with the decorations and code 2, is added only when the
            // layout has at least one child.
            val con = WindowAttachWatcher2(decorations, 2)
            if (frameLayout.getChildCount() != 0) {
                frameLayout.addOnAttachStateChangeListener(con)
                return frameLayout
            }
            return null
        }
    }
}
