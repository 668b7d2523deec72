package app.ui

import app.lambda.ClickListenerLambda
import app.lambda.ConsumerLambda
import app.lambda.RunnableLambda111
import app.lambda.RunnableLambda79
import app.lambda.TouchListenerLambda

import android.content.Context
import android.os.SystemClock
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import com.bytedance.android.live.base.model.ImageModel
import com.bytedance.android.live.design.view.icon.LiveIconView
import com.bytedance.android.live.gift.FastGiftClickChannel
import com.bytedance.android.live.gift.ResetSilentTimerEvent
import com.bytedance.android.livesdk.FastGiftCombEvent
import com.bytedance.android.livesdk.dataChannel.RoomChannel
import com.bytedance.android.livesdk.gift.base.platform.core.manager.GiftManager
import com.bytedance.android.livesdk.livesetting.gift.LiveComboButtonV2Setting
import com.bytedance.android.livesdk.livesetting.gift.LiveGiftComboNumberOptSetting
import com.bytedance.android.livesdk.livesetting.other.LiveToolbarIconStyleOptimize
import com.bytedance.android.livesdk.livesetting.other.LiveToolbarUIConfig
import com.bytedance.android.livesdk.model.Gift
import com.bytedance.android.livesdk.userservice.UserService
import com.bytedance.android.livesdkapi.depend.model.live.Room
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.bytedance.ies.sdk.datachannel.BaseDataChannel
import com.bytedance.ies.sdk.datachannel.DataChannel
import com.bytedance.pumbaa.utility.method_id.MethodIDManager
import com.ss.android.ugc.tiktok.lite.R

import kotlin.jvm.internal.AFwS205S0000000_26
import kotlin.jvm.internal.AwS553S0100000_26
import kotlin.jvm.internal.AwS588S0100000_26
import kotlin.jvm.internal.Ref

class FastGiftButton(context: Context) : FrameLayout(context, null, 0), FastGiftHost {

    @JvmField
    var channel: DataChannel? = null

    @JvmField
    var currentGift: Gift? = null

    @JvmField
    val disposables = DisposableBag()

    @JvmField
    var iconView: LiveIconView? = null

    @JvmField
    var fastGiftHolder: GiftIconHolder? = null

    @JvmField
    val iconHolder = GiftPanelTouchController(
        AwS553S0100000_26(this, 879),
        AFwS205S0000000_26.`get$arr$`(344),
        AwS553S0100000_26(this, 880),
        AFwS205S0000000_26.`get$arr$`(345)
    )

    @JvmField
    var comboController: ComboController? = null

    @JvmField
    var badgeView: BadgeView7? = null

    @JvmField
    val fastGiftCombListener = AwS588S0100000_26(this, 756)

    @JvmField
    var lastClickTime: Long = 0

    @JvmField
    val delayedShowTask = RunnableLambda111(this, 192)

    @JvmField
    var flagFalseState = false

    @JvmField
    val selfView: FastGiftButton = this

    @JvmField
    var isPending = false

    @JvmField
    var bottomIconStyle: BottomIconStyle = BottomIconStyle.DEFAULT

    fun initChannelState(dataChannel: DataChannel?, isPreload: Boolean) {
        currentGift = null
        fastGiftHolder?.let {
            it.disposables.clear()
            it.host = null
        }
        fastGiftHolder = GiftIconHolder(this, dataChannel)
        if (!isPreload) {
            if (GiftRetryPolicy.getInstance().isEnabled()) {
                GiftRetryPolicy.getInstance().handle(dataChannel, "show", "gift", false)
            } else {
                HandlerHook.viewPostDelay(this, delayedShowTask, 1500L)
            }
        }
        dataChannel?.get(RoomChannel::class.java)
        
        disposables.clear()
        disposables.add(EventBus14.getInstance().toObservable(GiftListUpdateEvent::class.java).subscribe(ConsumerLambda(this, 216)))
    }

    fun setupClick(view: View?) {
        view ?: return
        if (!LiveComboButtonV2Setting.enable() || LiveGiftComboNumberOptSetting.exp2()) {
            ViewClickBinder.bind(
                view,
                ClickListenerLambda(this, 268),
                ClickListenerLambda(this, 269)
            )
            view.setOnLongClickListener(LongClickHelper.LISTENER)
        } else {
            view.setOnTouchListener(TouchListenerLambda(this, 9))
        }
    }

    fun reportButtonClick(isFalseTrigger: Boolean) {
        val eventBuilder = EventFactory.createEvent("livesdk_toolbar_button_click")
        eventBuilder.withChannel(this.channel)
        eventBuilder.put(HighlightType.FAST_GIFT.identifier, "button_name")
        eventBuilder.put(if (isFalseTrigger) 1 else 0, "is_false_trigger")
        eventBuilder.put(if (ResourceUtils4.isPortrait()) "portrait" else "landscape", "room_orientation")
        eventBuilder.send()
        val highlightButtons = this.channel?.get(HighlightList::class.java) as List<*>?
        if (highlightButtons?.contains(HighlightType.FAST_GIFT) == true) {
            val eventBuilder2 = EventFactory.createEvent("livesdk_toolbar_highlight_button_click")
            eventBuilder2.withChannel(this.channel)
            eventBuilder2.put(UserService.getInstance().user().getCurrentUserId(), "user_id")
            eventBuilder2.put(
                if (ViewUtils.isAnchor(this.channel)) {
                    "anchor"
                } else if (ModeratorChecker.isAdmin(this.channel)) {
                    "admin"
                } else {
                    "viewer"
                },
                "user_type"
            )
            eventBuilder2.put(HighlightType.FAST_GIFT.identifier, "button_name")
            eventBuilder2.put(if (isFalseTrigger) 1 else 0, "is_false_trigger")
            eventBuilder2.put(if (!ResourceUtils4.isPortrait()) "landscape" else "portrait", "room_orientation")
            eventBuilder2.send()
        }
    }

    fun onGiftClick() {
        val alogFlag1 = MethodIDManager.enter(202273)
        if (FastGiftHelper.isMaskState(this.channel)) {
            FastGiftHelper.reportPreviewToastClick(this.channel, "bottom_zone")
            if (alogFlag1) MethodIDManager.exit()
            return
        }
        if (this.channel?.get(AudienceBooleanChannel::class.java) == false) {
            this.channel?.trigger(ResetSilentTimerEvent::class.java)
        }
        this.channel?.put(FastGiftClickChannel::class.java, true)
        if (!GiftPrivilegeChecker.isPrivilegeGift(currentGift?.id ?: 0L)) {
            this.channel?.post(FastGiftCombEvent::class.java, true)
        }
        lastClickTime = SystemClock.uptimeMillis()
        GiftReporter.recordClick()
        Analytics3.logGiftEvent(
            Analytics3.INSTANCE,
            this.channel,
            currentGift?.id ?: 0L,
            true,
            currentGift?.isExclusive() == true,
            "convenient_icon",
            "",
            "click",
            0,
            null,
            "gift",
            null,
            GiftComboManager.getInstance().comboId,
            null,
            null, null, null,
            124928
        )
        val alogFlag3 = MethodIDManager.enter(138007)
        fastGiftHolder?.let { holder ->
                val sendCallback = AwS588S0100000_26(this, 757)
                val alogFlag4 = MethodIDManager.enter(138008)
                // Prefer the latest gift data from the manager over the cached one
                val gift = holder.gift?.let { GiftManager.inst().findGiftById(it.id) ?: it }
                if (gift == null) {
                    if (alogFlag4) MethodIDManager.exit()
                    return@let
                }
                val room = holder.channel?.get(RoomChannel::class.java) as Room?
                if (room == null) {
                    if (alogFlag4) MethodIDManager.exit()
                    return@let
                }
                val panelAnimation = GiftPanelAnimation(GiftPanelType.FAST_GIFT, GiftPanelRole.ANCHOR)
                val giftId = gift.id
                val giftType = gift.type
                val exclusive = gift.isExclusive()
                val sendEvent = GiftSendEvent2.FACTORY.create(giftId, giftType, 1, exclusive, room, 0, panelAnimation)
                sendEvent.setDiamondCount(gift.diamondCount)
                sendEvent.setBroadcastGift(gift.isBroadcastGift)
                sendEvent.setSource("convenient_icon")
                sendEvent.setToUser(OwnerUtils.toUserInfo(room.getOwner()))
                sendEvent.markFromToolbar()
                sendEvent.setCallback(GiftSendCallback(sendCallback))
                sendEvent.setTrackExtra(GiftHelper.buildTrackExtra(gift, null, 6))
                sendEvent.setLevelInfo(GiftLevelUpUtils.getLevelInfo(gift))
                sendEvent.setComboId(GiftComboManager.getInstance().comboId)
                sendEvent.setGift(gift)
                sendEvent.setTimestamp(TimeUtils3.currentTime())
                GiftSender.send(holder.channel, sendEvent)
                if (alogFlag4) MethodIDManager.exit()
            }
        if (alogFlag3) MethodIDManager.exit()
        if (alogFlag1) MethodIDManager.exit()
    }

    override fun bindChannel(dataChannel: DataChannel?, isPreload: Boolean) {
        val baseChannel = this.channel as? BaseDataChannel
        if (baseChannel != dataChannel) {
            baseChannel?.unregister(this.selfView)
        }
        this.channel = dataChannel
        releaseChannel()
        dataChannel?.run {
            observeEvent(FastGiftCombEvent::class.java, this@FastGiftButton.selfView, fastGiftCombListener)
            val flagFalseStateN = get(FlagFalseStateN::class.java)
            flagFalseState = true == flagFalseStateN
        }
        background = OvalDrawableFactory.create(context)
        if (flagFalseState) {
            badgeView?.let { ViewUtils.setGone(it) }
        }
        HandlerHook.viewRemoveCallbacks(this.selfView, delayedShowTask)
        clipChildren = false
        initChannelState(dataChannel, isPreload)
    }

    override fun updateIcon(gift: Gift?, grayIcon: ImageModel?, colorfulIcon: ImageModel?) {
        gift ?: return
        currentGift = gift
        if (flagFalseState) {
            val backupGiftName = Ref.ObjectRef<String?>()
            backupGiftName.element = gift.name
            if (GiftPrivilegeChecker.isPrivilegeGift(gift.id)) {
            } else if (FastGiftChecker.isEnabled()) {
                backupGiftName.element = ResourceUtils4.getStringResource(R.string.xea)
            }
            if (backupGiftName.element == null) {
                backupGiftName.element = ResourceUtils4.getStringResource(R.string.osf)
            }
            val bv = badgeView
            if (bv != null) {
                bv.text = backupGiftName.element
            } else {
                HandlerHook.viewPost(this, RunnableLambda79(this, backupGiftName, 100))
            }
        }
        val iconSize = if (flagFalseState) {
            24f
        } else {
            if (channel?.get(AudienceBooleanChannel::class.java) == true) 24f else 26f
        }
        Logger20.info(
            "updateIcon",
            "updateIcon, grayIcon = $grayIcon, colorfulIcon = $colorfulIcon, bottomIconColorStyle = $bottomIconStyle"
        )
        val iconSizePx = ResourceUtils4.dp2px(iconSize).toInt()
        val imageModel = when {
            grayIcon != null && bottomIconStyle == BottomIconStyle.GRAY -> grayIcon
            colorfulIcon != null && bottomIconStyle == BottomIconStyle.COLORFUL -> colorfulIcon
            bottomIconStyle == BottomIconStyle.HIGHLIGHT -> {
                val list = channel?.get(HighlightList::class.java) as List<*>?
                if (list?.contains(HighlightType.FAST_GIFT) == true) {
                    colorfulIcon
                } else {
                    grayIcon
                }
            }
            else -> gift.image
        }
        val room = ViewUtils.getRoom(channel)
        GiftReporter.recordShow(room, channel, null)
        // The tag holds the last loaded icon so an unchanged icon is not reloaded
        val cachedModel = iconView?.getTag(R.id.wdt) as? ImageModel
        if (LiveToolbarIconStyleOptimize.INSTANCE.enable()
            && cachedModel?.let { ImageUrlExtractor.extract(it) } == imageModel?.let { ImageUrlExtractor.extract(it) }) {
            return
        }
        iconView?.setTag(R.id.wdt, imageModel)
        ImageLoader4.getInstance().resize(iconSizePx, iconSizePx).also {
            it.withModel(imageModel)
            it.listener = true
            it.loadListener = GiftIconClickListener(this, gift)
        }.into(iconView)
    }

    fun releaseChannel() {
        comboController?.let {
            ViewUtils.setGone(it)
        }
        comboController?.release()
        if (flagFalseState) {
            badgeView?.let { ViewUtils.setVisible(it) }
        }
        channel?.put(FastGiftClickChannel::class.java, false)
    }

    override fun getCurrentView(): View = selfView

    override fun setBottomColorStyle(bottomIconStyle: BottomIconStyle) {
        this.bottomIconStyle = bottomIconStyle
        fastGiftHolder?.let {
            val mRoom = it.channel?.get(RoomChannel::class.java) as Room?
            if (mRoom == null) {
                return
            }
            val roomId = mRoom.getId()
            it.update(
                GiftManager.inst().getFastGift(roomId),
                GiftManager.inst().getFastGiftGreyIcon(roomId),
                GiftManager.inst().getFastGiftColorfulIcon(roomId)
            )
        }
    }

    override fun clearChannel() {
        channel?.let {
            (it as BaseDataChannel).unregister(this.selfView)
        }
        channel = null
    }

    override fun getParentViewGroup(): ViewGroup? = parent as? ViewGroup

    override fun performGiftClick() {
        if (channel?.get(FlagFalseStateN::class.java) == true) {
            this.selfView.performClick()
        } else {
            iconView?.performClick()
        }
    }

    override fun setImageDrawable(drawable: Int) {
        iconView?.setIcon(drawable)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        if (!flagFalseState && background != null) {
            val desiredWidth = if (LiveToolbarUIConfig.expandContainer() && ResourceUtils4.isPortrait()) 38f else 36f
            val widthSpec = View.MeasureSpec.makeMeasureSpec(ResourceUtils4.dp2px(desiredWidth).toInt(), View.MeasureSpec.EXACTLY)
            super.onMeasure(widthSpec, widthSpec)
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        }
    }

    override fun onDetachedFromWindow() {
        channel?.let { (it as BaseDataChannel).unregister(this.selfView) }
        fastGiftHolder?.let {
            it.disposables.clear()
            it.host = null
        }
        fastGiftHolder = null
        HandlerHook.viewRemoveCallbacks(this.selfView, delayedShowTask)
        disposables.clear()
        super.onDetachedFromWindow()
    }
}
