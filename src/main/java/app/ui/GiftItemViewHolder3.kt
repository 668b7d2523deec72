package app.ui

import Y.ACListenerS125S0200000_26
import Y.ATListenerS446S0100000_26
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.android.live.design.view.icon.LiveIconView
import com.bytedance.android.livesdk.api.revenue.level.IUserLevelService
import com.bytedance.android.livesdk.dataChannel.RoomChannel
import com.bytedance.android.livesdk.gift.base.platform.core.manager.GiftManager
import com.bytedance.android.livesdk.gift.model.FreqLimitGiftOption
import com.bytedance.android.livesdk.livesetting.gift.LiveComboButtonV2Setting
import com.bytedance.android.livesdk.livesetting.gift.LiveGiftComboNumberOptSetting
import com.bytedance.android.livesdk.model.Gift
import com.bytedance.android.livesdkapi.depend.model.live.Room
import com.bytedance.ies.sdk.datachannel.DataChannel
import com.bytedance.mt.protector.impl.UriProtector
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.bytedance.mt.protector.impl.color.ColorProtector
import com.ss.android.ugc.tiktok.lite.R
import kotlin.jvm.internal.AFwS205S0000000_26
import kotlin.jvm.internal.AFwS261S0000000_26
import kotlin.jvm.internal.AwS260S0000000_26
import kotlin.jvm.internal.AwS553S0100000_26

abstract class GiftItemViewHolder3(view: View) : RecyclerView.ViewHolder(view) {
    companion object {
        // Touch feedback: shrink on press, restore on release or cancel.
        @JvmStatic
        fun playPressAnimation(event: MotionEvent, view: View) {
            if (event.action == 0) {
                val obj1 = ObjectAnimator.ofFloat(view, View.SCALE_X, 1.0f)
                obj1.duration = 1L
                val obj2 = ObjectAnimator.ofFloat(view, View.SCALE_Y, 1.0f)
                obj2.duration = 1L
                val anim1 = AnimatorSet()
                anim1.playTogether(obj1, obj2)
                val obj3 = ObjectAnimator.ofFloat(view, View.SCALE_X, 0.7f)
                obj3.duration = 100L
                val obj4 = ObjectAnimator.ofFloat(view, View.SCALE_Y, 0.7f)
                obj4.duration = 100L
                val anim2 = AnimatorSet()
                anim2.playTogether(obj3, obj4)
                val anim3 = AnimatorSet()
                anim3.playSequentially(anim1, anim2)
                anim3.start()
            } else {
                if (MotionEvent.ACTION_UP == event.action) {
                    AnimationPresets.createReleaseAnimator(view).start()
                } else if (MotionEvent.ACTION_CANCEL == event.action) {
                    AnimationPresets.createReleaseAnimator(view).start()
                }
            }
        }
    }

    @JvmField
    val rootView: View = view

    @JvmField
    var contentContainer: ViewGroup? = null

    @JvmField
    var tagIcon: ImageView? = null

    @JvmField
    var nameText: ScalableTextView2? = null

    @JvmField
    var giftImage: AvatarView6? = null

    @JvmField
    var dataChannel: DataChannel? = null

    @JvmField
    var extraIcon: ImageView? = null

    @JvmField
    var giftItem: BaseGiftItem2<*>? = null

    @JvmField
    var callback: GiftItemCallback? = null

    @JvmField
    var selectedBackground: View? = null

    @JvmField
    var countdownText: ScalableTextView2? = null

    @JvmField
    var sendButton: ScalableTextView2? = null

    @JvmField
    var lockLabelToggleEnabled: Boolean = false

    @JvmField
    var showLockLabel: Boolean = false

    @JvmField
    var comboStarted: Boolean = false

    @JvmField
    var infoIcon: LiveIconView? = null

    @JvmField
    var secondaryButton: ScalableTextView2? = null

    @JvmField
    var isRecycled: Boolean = false

    @JvmField
    var hasTagIcon: Boolean = false

    @JvmField
    var isComboLongPress: Boolean = false

    @JvmField
    var isInCombo: Boolean = false

    @JvmField
    val disposables: DisposableBag = DisposableBag()

    @JvmField
    val stateObserver: ItemStateObserver = ItemStateObserver(
        AwS553S0100000_26(this, 934), AFwS205S0000000_26.`get$arr$`(368),
        AwS553S0100000_26(this, 935), AFwS205S0000000_26.`get$arr$`(369)
    )

    init {
        initViews()
    }

    // Shows the remaining time as "mm : ss".
    open fun updateCountdown(remainingMillis: Long) {
        if (remainingMillis > 0L) {
            val seconds = (remainingMillis / 1000).toInt()
            val minutes = seconds / 60
            val secs = seconds % 60
            val minText = if (minutes >= 10) minutes.toString()
            else StringBuilderPool.toStringAndRecycle(StringBuilderPool.obtain().append('0').append(minutes))
            val secText = if (secs >= 10) secs.toString()
            else StringBuilderPool.toStringAndRecycle(StringBuilderPool.obtain().append('0').append(secs))
            val text = StringBuilderPool.toStringAndRecycle(StringBuilderPool.obtain().append(minText).append(" : ").append(secText))
            countdownText?.setText(text)
        }
    }

    open fun bindCallback(listener: GiftItemCallback?) {
        if (LiveComboButtonV2Setting.enable() && !LiveGiftComboNumberOptSetting.exp2()) {
            rootView.setOnTouchListener(ATListenerS446S0100000_26(this, 10))
        } else {
            ViewUtils5.setClickListener(ACListenerS125S0200000_26(this, listener, 54), rootView)
            rootView.setOnTouchListener(ATListenerS446S0100000_26(this, 11))
        }
        this.callback = listener
    }

    open fun startCombo(giftId: Long) {
        val item = giftItem
        if (item != null && giftId == item.giftId()) {
            val item1 = giftItem
            if (item1 == null || item1 is GiftItem3) {
                val model = item1?.model
                val comboForbidden: Boolean? = if (model is Gift) model.LJI() else null
                if (!CommonExt.isTrue(comboForbidden)) {
                    CommonExt.hide(contentContainer)
                    isInCombo = true
                    callback?.onComboStart(
                        giftId, rootView.x, rootView.y, bindingAdapterPosition, isComboLongPress,
                        AwS553S0100000_26(this, 933)
                    )
                    showNormalState()
                    comboStarted = true
                }
            }
        }
    }

    // Switches between the secondary button and the send button.
    fun toggleLockLabel() {
        if (!lockLabelToggleEnabled) return

        if (showLockLabel) {
            secondaryButton?.let { ViewUtils5.setViewVisibility(it, 0) }
            sendButton?.let { ViewUtils5.setViewVisibility(it, 4) }
        }

        if (!showLockLabel) {
            val send = sendButton
            if (send == null || send.visibility != 0) {
                secondaryButton?.let { ViewUtils5.setViewVisibility(it, 4) }
                sendButton?.let { ViewUtils5.setViewVisibility(it, 0) }
            }
        }
    }

    fun applySecondaryButtonStyle() {
        val item = giftItem
        if (item != null && item.isRestricted()) {
            if (!GiftUtil.isLevelUpGift(giftItem)) {
                secondaryButton?.setBackgroundResource(R.drawable.ewx)
                secondaryButton?.let { ViewUtils5.setViewVisibility(it, 0) }
                secondaryButton?.setTextColor(ThemeColorUtil.resolveColor(R.attr.c76, rootView.context))
            }
        }
    }

    open fun bind(item: BaseGiftItem2<*>, channel: DataChannel?, position: Int, imageIndex: Int) {
        isRecycled = false
        giftItem = item

        val name = nameText
        if (name != null) {
            name.setText(item.name())
            CommonExt.show(name)
        }

        giftImage?.let { ViewUtils5.setVisibilityCompat(it, 0) }
        selectedBackground?.let { ViewUtils5.applyVisibility(4, it) }
        sendButton?.let { ViewUtils5.setViewVisibility(it, 0) }
        sendButton?.setBackgroundResource(R.drawable.ewx)
        sendButton?.let { it.setTextColor(AttrColorResolver.getColor(R.attr.c76, it.context)) }
        secondaryButton?.setText(item.label())

        if (!item.hasSubscriberTag() && !item.hasFansClubTag() && !item.hasGoalTag() &&
            !item.hasInteractiveTag() && !item.hasExclusiveTag()
        ) {
            infoIcon?.let { ViewUtils5.setIconVisibility(it, 8) }
        } else {
            infoIcon?.let { ViewUtils5.setIconVisibility(it, 0) }
        }

        if (callback?.selectedItem() === giftItem) {
            selectedBackground?.let { ViewUtils5.applyVisibility(0, it) }

            val listener = callback
            if (listener != null && listener.isSecondaryMode()) {
                secondaryButton?.let { ViewUtils5.setViewVisibility(it, 0) }
                infoIcon?.let { ViewUtils5.setIconVisibility(it, 8) }
                countdownText?.let { ViewUtils5.setViewVisibility(it, 4) }
                sendButton?.let { ViewUtils5.setViewVisibility(it, 4) }
            } else if (GiftCountdownManager.countdownType == CountdownType.ItemCountdown) {
                countdownText?.let { ViewUtils5.setViewVisibility(it, 0) }
                sendButton?.let { ViewUtils5.setViewVisibility(it, 4) }
                secondaryButton?.let { ViewUtils5.setViewVisibility(it, 4) }
            } else {
                val model = item.model
                val subLocked = model is Gift && model.giftSubInfo?.mLock == true
                if (!subLocked && !isLevelLocked() && !GiftUtil.isLevelUpGift(item)) {
                    sendButton?.let { ViewUtils5.setViewVisibility(it, 0) }
                    secondaryButton?.let { ViewUtils5.setViewVisibility(it, 4) }
                    countdownText?.let { ViewUtils5.setViewVisibility(it, 4) }
                } else {
                    secondaryButton?.let { ViewUtils5.setViewVisibility(it, 0) }
                    applySecondaryButtonStyle()
                    infoIcon?.let { ViewUtils5.setIconVisibility(it, 8) }
                    countdownText?.let { ViewUtils5.setViewVisibility(it, 4) }
                    sendButton?.let { ViewUtils5.setViewVisibility(it, 4) }
                }
            }

            nameText?.let { ViewUtils5.setViewVisibility(it, 8) }
            callback?.onHolderSelected(this)
        }

        if (item.locked) {
            toggleLockLabel()
        }

        disposables.clear()
        updateTagIcon()
        loadGiftImage(imageIndex)

        // Grey out the send button while a frequency-limited gift has no sends left.
        val giftId = item.giftId()
        val room = channel?.cd0(RoomChannel::class.java) as Room?
        val ownerUserId = room?.ownerUserId ?: 0L

        val freqLimitInfoList = GiftManager.inst().freqLimitInfoList
        if (freqLimitInfoList != null) {
            val limitInfo = freqLimitInfoList[giftId]
            if (limitInfo != null) {
                val freqLimitOption: FreqLimitGiftOption? = GiftManager.inst().getFreqLimitOption(giftId)
                if (freqLimitOption != null) {
                    val remaining = if (limitInfo.limitByAnchor) {
                        limitInfo.anchorRemainMap[ownerUserId] ?: limitInfo.remainTimes
                    } else {
                        limitInfo.remainTimes
                    }
                    if (remaining <= 0 && freqLimitOption.refreshTimeStamp > ServerTime.now()) {
                        sendButton?.setBackgroundResource(R.drawable.ev3)
                        sendButton?.setTextColor(ColorProtector.parseColor("#57ffffff"))
                    }
                }
            }
        }
    }

    open fun onComboEnd() {
        isInCombo = false
        callback?.onComboFinished(true)
        comboStarted = false
        CommonExt.show(contentContainer)
        if (callback?.selectedItem() === giftItem) {
            showSelectedState()
        }
    }

    open fun onUnbind(position: Int) {
        isRecycled = true
    }

    open fun consumeClick(): Boolean = false

    open fun loadGiftImage(position: Int) {
        val item = giftItem
        if (item != null && item.image() != null) {
            val giftId = giftItem?.giftId() ?: -1L
            val urls = giftItem?.image()?.urls
            val url = (if (urls != null) ListProtector.get(urls, 0) as String? else null) ?: ""
            val uri = UriProtector.parse(url)
            val observable = ObservableFactory.just(ImageSource5(giftId, uri, null))
            val consumer = AFwS261S0000000_26.`get$arr$`(199)
            val action = AwS260S0000000_26(2)
            val disposable = RxUtils.subscribeSafely(observable, consumer, RxUtils.errorHandler, action)
            disposables.add(disposable)

            GiftImageLoader.cancelPending()
            GiftImageLoader.loadImage(giftImage, giftItem?.image(), R.drawable.et2, GiftImageLoadCallback(this, position))
        }
    }

    fun updateTagIcon() {
        tagIcon?.let { ViewUtils5.setImageVisibility(8, it) }
        hasTagIcon = false

        val item = giftItem
        if (item?.goalTagImage != null) {
            if (LiveGoalUtils.isGoalGift(item.giftId(), null)) {
                val item1 = giftItem
                if (item1 != null && !item1.locked && !LiveGoalUtils.isGoal(item1.giftId())) {
                    tagIcon?.let { CommonExt.show(it) }
                }
                val goalImage = giftItem?.goalTagImage
                if (goalImage != null) {
                    hasTagIcon = true
                    GiftImageLoader.loadIcon(tagIcon, goalImage, 0, 0, 0, IconLoadCallback(this, 2), 60)
                    return
                }
                return
            }
        }

        val tagUri = giftItem?.tagImage()?.uri
        if (CommonExt.notEmpty(tagUri)) {
            val item2 = giftItem
            if (item2 != null && !item2.locked) {
                tagIcon?.let { CommonExt.show(it) }
            }
            val tagImage = giftItem?.tagImage()
            if (tagImage != null) {
                hasTagIcon = true
                GiftImageLoader.loadIcon(tagIcon, tagImage, 0, 0, 0, IconLoadCallback(this, 2), 60)
                return
            }
        } else {
            tagIcon?.let { ViewUtils5.setImageVisibility(8, it) }
        }
    }

    open fun initViews() {
        tagIcon = rootView.findViewById<ImageView>(R.id.m1p)
        nameText = rootView.findViewById<ScalableTextView2>(R.id.olb)
        giftImage = rootView.findViewById<AvatarView6>(R.id.ola)
        selectedBackground = rootView.findViewById<View>(R.id.y1w)
        countdownText = rootView.findViewById<ScalableTextView2>(R.id.kmh)
        sendButton = rootView.findViewById<ScalableTextView2>(R.id.kof)
        contentContainer = rootView.findViewById<ViewGroup>(R.id.ejo)

        val send = sendButton
        if (send != null) {
            val context = rootView.context
            send.typeface = TextStyleHelper.createTypeface(send.textSize, 700, context)
        }

        val name = nameText
        if (name != null) {
            val context = rootView.context
            name.typeface = TextStyleHelper.createTypeface(name.textSize, 500, context)
        }

        secondaryButton = rootView.findViewById<ScalableTextView2>(R.id.kok)
        infoIcon = rootView.findViewById<LiveIconView>(R.id.vx0)
    }

    open fun onDestroy() {}

    fun sendGift(listener: GiftItemCallback?) {
        val item = giftItem
        val multiSend = false
        if (item != null && item.isPrivilegeGift()) {
            val item1 = giftItem
            if (item1 != null && item1.locked) {
                val schema = item1.privilegeSchema()
                if (CommonExt.notEmpty(schema)) {
                    val builder = UriProtector.parse(schema).buildUpon()
                    builder.appendQueryParameter("tap_area", "send_gift_btn")
                    val url = builder.build().toString()
                    RxBus.get().post(
                        PrivilegePageEvent(
                            StringBuilderPool.toStringAndRecycle(
                                StringBuilderPool.obtain().append("privilege_page_horizontal_").append(url)
                            )
                        )
                    )
                }
            }
        }

        GiftSendTracker.lastSendClickTime = SystemClock.uptimeMillis()
        if (listener != null) {
            listener.onSendClick(giftItem, this, callback?.isMultiSend() ?: multiSend)
        }
    }

    open fun showSelectedState() {
        selectedBackground?.let { ViewUtils5.applyVisibility(0, it) }

        val icon = infoIcon
        if (icon != null) {
            ViewUtils5.setIconVisibility(icon, 8)
            tagIcon?.let { ViewUtils5.setImageVisibility(8, it) }
        }

        val listener = callback
        if (listener != null && listener.isSecondaryMode()) {
            secondaryButton?.let { ViewUtils5.setViewVisibility(it, 0) }
            countdownText?.let { ViewUtils5.setViewVisibility(it, 4) }
            sendButton?.let { ViewUtils5.setViewVisibility(it, 4) }
        } else if (GiftCountdownManager.countdownType == CountdownType.ItemCountdown) {
            countdownText?.let { ViewUtils5.setViewVisibility(it, 0) }
            sendButton?.let { ViewUtils5.setViewVisibility(it, 4) }
            secondaryButton?.let { ViewUtils5.setViewVisibility(it, 4) }
        } else {
            val model = giftItem?.model
            val subLocked = model is Gift && model.giftSubInfo?.mLock == true
            if (!subLocked && !isLevelLocked()) {
                if (!GiftUtil.isLevelUpGift(giftItem)) {
                    sendButton?.let { ViewUtils5.setViewVisibility(it, 0) }
                    secondaryButton?.let { ViewUtils5.setViewVisibility(it, 4) }
                    countdownText?.let { ViewUtils5.setViewVisibility(it, 4) }
                    toggleLockLabel()
                    return
                }
            }
            secondaryButton?.let { ViewUtils5.setViewVisibility(it, 0) }
            applySecondaryButtonStyle()
            sendButton?.let { ViewUtils5.setViewVisibility(it, 4) }
            countdownText?.let { ViewUtils5.setViewVisibility(it, 4) }
        }
        toggleLockLabel()
    }

    open fun showNormalState() {
        selectedBackground?.let { ViewUtils5.applyVisibility(4, it) }

        if (hasTagIcon) {
            tagIcon?.let { ViewUtils5.setImageVisibility(0, it) }
        }

        val item = giftItem
        val showInfo = item != null && (item.hasSubscriberTag() || item.hasGoalTag() ||
                item.hasFansClubTag() || item.hasInteractiveTag() || item.hasExclusiveTag())
        if (!showInfo) {
            infoIcon?.let { ViewUtils5.setIconVisibility(it, 8) }
            return
        }
        infoIcon?.let { ViewUtils5.setIconVisibility(it, 0) }
    }

    fun isLevelLocked(): Boolean {
        val levelInfo = ServiceManager.getService(IUserLevelService::class.java).GN()
        val levelMatched = levelInfo != null && levelInfo.levelType == 2
        val item = giftItem
        return item != null && item.requiresUserLevel() && levelMatched
    }
}
