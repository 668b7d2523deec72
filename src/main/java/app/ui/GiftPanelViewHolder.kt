/*
 * Drives one cell of the gift panel: it binds a panel item, then decides lock icon, countdown
 * timer, label, user avatar and a "recommend" look that fades the normal texts out and shows a
 * subtitle with an overlay. bind, bindDataChannel and resetViews all end by refreshing the avatar.
 * bindDataChannel and resetViews also call updateRecommendView, passing true and false as its
 * selected flag. updateRecommendView picks among showRecommendGiftUi, hideRecommendGiftUi and
 * resetRecommendView, using the showingRecommendGift and hasInitAndShowRecommendGift flags as
 * shared state. startLockCountdown registers the holder with the countdown view, which is how
 * onCountDownFinished gets called back.
 */
package app.ui

import Y.ARunnableS111S0100000_26
import Y.ARunnableS23S0101000_13
import Y.ARunnableS98S0100000_13

import android.animation.AnimatorSet
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout

import com.bytedance.android.live.base.model.user.User
import com.bytedance.android.livesdk.api.revenue.level.IUserLevelService
import com.bytedance.android.livesdk.livesetting.gift.LiveGiftPanelFixUnlockAnimSetting
import com.bytedance.android.livesdk.livesetting.gift.LiveGiftPanelLoadDurationSettings
import com.bytedance.android.livesdk.livesetting.gift.LiveGiftRealTimeApiSettings
import com.bytedance.android.livesdk.livesetting.gift.LiveGiftScrollingFluencySettings
import com.bytedance.android.livesdk.livesetting.level.LiveUserLevelBackEnableSetting
import com.bytedance.android.livesdk.model.Gift
import com.bytedance.android.livesdk.userservice.UserService
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.bytedance.ies.sdk.datachannel.DataChannel
import com.ss.android.ugc.tiktok.lite.R

import kotlin.jvm.internal.AwS540S0100000_13
import kotlin.jvm.internal.AwS575S0100000_13

/**
 * 礼物面板 ViewHolder。
 */
class GiftPanelViewHolder(view: View) : GiftViewHolder(view), CountDownListener2 {

    /**
     * Rebuilt in bind each time the level unlock animation starts; resetViews and bind reset the
     * old controllers only when LiveGiftPanelFixUnlockAnimSetting is enabled.
     */
    var unlockAnimController: AnimationConfig4? = null
    var unlockLightAnimController: AnimationConfig4? = null
    /**
     * Checked in bind; while true, bind builds no new unlock controllers and starts no new
     * playback.
     */
    var unlockAnimPlaying = false
    var recommendAnimatorSet: AnimatorSet? = null
    /**
     * True while the recommend look is applied: set by showRecommendGiftUi and
     * initAndShowRecommendGift, cleared by hideRecommendGiftUi and resetRecommendView.
     */
    var showingRecommendGift = false
    /**
     * Set by initAndShowRecommendGift once the cell is attached and cleared only by
     * resetRecommendView; while set, updateRecommendView(false) reapplies the static recommend
     * look instead of posting a new run.
     */
    var hasInitAndShowRecommendGift = false

    /**
     * resetViews restores shimmer and scales only when this is non-null, and it is not cleared
     * there, so once assigned every later reset restores them.
     */
    var animatorSet: AnimatorSet? = null
    /**
     * Kept so updateRecommendView can cancel a running recommend animation and reset the cell.
     */
    var animatorHandle: AnimatorHandle? = null
    val rootView: View = view

    val TAG = "LiveGiftPanelViewHolderV2"

    /**
     * Resolved once per holder; setupTouchDelegate applies it to the lock icon.
     */
    val contentDescription: String = DisplayUtils3.getStringResource(R.string.n9u)
    val shimmerView: ShimmerBitmapView? = view.findViewById(R.id.nhk)
    val recommendTitleView: ScalableTextView2? = view.findViewById(R.id.ycn)
    val recommendSubtitleView: ScalableTextView2? = view.findViewById(R.id.zdb)
    val lottieView: LottieAnimationView? = view.findViewById(R.id.iiu)
    val infoLayout: LinearLayout? = view.findViewById(R.id.iiv)
    val unlockAnimView: AvatarView6? = view.findViewById(R.id.user_level_unlock_animation)
    val unlockLightView: AvatarView6? = view.findViewById(R.id.user_level_unlock_light_animation)
    val lockIconView: ImageView? = view.findViewById(R.id.user_level_lock)
    val lockTimerView: GiftCountDownView? = view.findViewById(R.id.x6i)
    val giftAvatarView: AvatarView6? = view.findViewById(R.id.iks)

    /**
     * With the goal feature gate on, restyles the lock icon and countdown: 15 dp tall, 59 dp top
     * margin, no padding, 52 dp passed to setWidthInOneDay, and timer text at size 10 with 3 dp
     * side margins.
     */
    init {
        if (GoalFeatureGate.isFeatureEnabled()) {
            lockIconView?.setImageResource(R.drawable.ez0)
            lockTimerView?.let { countdownView ->
                ViewHelper.setHeight(DimenUtils3.resolvePx(DpConverter.toPx(15)), countdownView)
                countdownView.setBackgroundResource(R.drawable.dqc)
                countdownView.setPadding(0, 0, 0, 0)
                ViewHelper.setTopMargin(DimenUtils3.resolvePx(DpConverter.toPx(59)), countdownView)
                countdownView.setWidthInOneDay(DimenUtils3.resolvePx(DpConverter.toPx(52)))
                countdownView.getTimer()?.let { timer ->
                    val context = timer.context
                    // The typeface is built from the timer's current text size, before the next
                    // line changes it to 10.
                    timer.typeface = SpanUtils.createTypeface(timer.textSize, 500, context)
                    timer.textSize = 10f
                    timer.setTextColor(
                        AttrUtils.resolveAttr(R.attr.esf, countdownView.context) ?: -592138
                    )
                    ViewHelper.setStartMargin(DimenUtils3.resolvePx(DpConverter.toPx(3)), timer)
                    ViewHelper.setEndMargin(DimenUtils3.resolvePx(DpConverter.toPx(3)), timer)
                }
            }
        }
    }

    /**
     * Read once per holder, so a later change to the setting does not reach holders already
     * created.
     */
    val fluencyEnabled: Boolean = LiveGiftScrollingFluencySettings.isEnabled()

    override fun resetViews() {
        // Listeners are removed before cancel so the cancel does not fire their cancel or end
        // callbacks.
        animatorSet?.removeAllListeners()
        animatorSet?.cancel()
        if (animatorSet != null) {
            shimmerView?.stopAnimation()
            shimmerView?.let { ViewHelper.setGone(it) }
            selectedView?.let { ViewUtils5.setAvatarScaleX(it, 1f) }
            selectedView?.let { ViewUtils5.setAvatarScaleY(it, 1f) }
            tagIcon?.let { ViewUtils5.setImageScaleX(it, 1f) }
            tagIcon?.let { ViewUtils5.setImageScaleY(it, 1f) }
        }
        if (LiveGiftPanelFixUnlockAnimSetting.enable()) {
            unlockAnimController?.reset()
            unlockLightAnimController?.reset()
        }
        // 0 and 8 passed to the visibility helpers match View.VISIBLE and View.GONE.
        // updateRecommendView runs after super.resetViews so the recommend state is applied on top
        // of the base reset.
        infoLayout?.let { ViewUtils5.setLayoutVisibility(0, it) }
        updateAvatar()
        super.resetViews()
        updateRecommendView(false)
    }

    override fun bindDataChannel(dataChannel: DataChannel) {
        // Info layout and lock icon are hidden, then the recommend look is hidden through
        // updateRecommendView(true) before the base binding runs.
        infoLayout?.let { ViewUtils5.setLayoutVisibility(8, it) }
        lockIconView?.let { ViewUtils5.setImageVisibility(8, it) }
        updateAvatar()
        updateRecommendView(true)
        super.bindDataChannel(dataChannel)
    }

    /**
     * Called by the countdown view, which startLockCountdown wires to this holder. For lock type 6
     * the timer is hidden. A primary item never gets the lock icon shown here; any other item
     * does.
     */
    override fun onCountDownFinished() {
        val isUnavailableGoalGift = item?.let { (it.model as? Gift)?.giftSubInfo?.mLockType == 6 } ?: false
        if (isUnavailableGoalGift) {
            lockTimerView?.let { ViewHelper.setGone(it) }
        }
        if (item?.isPrimary == true) {
            return
        }
        ViewHelper.setVisible(lockIconView)
    }

    override fun setupTouchDelegate() {
        super.setupTouchDelegate()
        lockIconView?.contentDescription = contentDescription
        // 1 is View.IMPORTANT_FOR_ACCESSIBILITY_YES.
        lockIconView?.importantForAccessibility = 1
    }

    fun startLockCountdown(
        endTime: Long,
        showTimer: Boolean,
        isPrimary: Boolean
    ) {
        val countdownView = lockTimerView ?: return
        // The listener is registered before the early exit, so a hidden timer still calls back to
        // this holder.
        countdownView.setListener(this)
        if (!showTimer || isPrimary) {
            ViewHelper.setGone(countdownView)
            return
        }
        countdownView.startCountDown(endTime)
        // endTime is in seconds, the clock in milliseconds
        val isCountdownComplete = endTime - TimeUtils5.now() / 1000 <= 0L
        val isUnavailableGoalGift = item?.let { (it.model as? Gift)?.giftSubInfo?.mLockType == 6 } ?: false
        // Example: endTime 1000 and clock 1000500 ms gives 1000 - 1000 = 0, so the countdown is
        // complete; with lock type 6 the view is not made visible and keeps its previous
        // visibility. Any other case shows it.
        if (!isCountdownComplete || !isUnavailableGoalGift) {
            ViewHelper.setVisible(countdownView)
        }
    }

    /**
     * True only when the item has a pending lock and its Gift model has lock type 2 with mLock
     * false; a null item, a non-Gift model or a missing sub info gives false.
     */
    val isLevelLocked: Boolean
        get() = item?.let { panelItem ->
            panelItem.lockPending && (panelItem.model as? Gift)?.giftSubInfo?.let { subInfo ->
                subInfo.mLockType == 2 && !subInfo.mLock
            } == true
        } ?: false

    /**
     * Undoes showRecommendGiftUi: every view it faded gets alpha 1, the subtitle is hidden and the
     * overlay gets its normal background. The overlay is hidden only for non-primary items, so
     * primary items keep it visible. hasInitAndShowRecommendGift is left unchanged.
     */
    fun hideRecommendGiftUi() {
        Logger20.d(TAG, "hideRecommendGiftUI: ")
        showingRecommendGift = false
        tagIcon?.let { ViewUtils5.setImageAlpha(it, 1f) }
        recommendLayout?.let { ViewUtils5.setFrameAlpha(it, 1f) }
        rankView?.let { ViewUtils5.setTextAlpha(it, 1f) }
        lockTimerView?.let {
            // Cancelling first keeps a running timer animation from overwriting the alpha set
            // next.
            ViewAnimations.cancel(it)
            it.alpha = 1f
        }
        priceView?.let { ViewUtils5.setTextAlpha(it, 1f) }
        hintView?.let { ViewUtils5.setTextAlpha(it, 1f) }
        recommendTitleView?.let { ViewUtils5.setTextAlpha(it, 1f) }
        labelView?.let { ViewUtils5.setTextAlpha(it, 1f) }
        lockIconView?.let { ViewUtils5.setImageAlpha(it, 1f) }
        liveIcon?.let { ViewUtils5.setIconAlpha(it, 1f) }
        recommendSubtitleView?.let { ViewHelper.setGone(it) }
        item?.let { panelItem ->
            if (!panelItem.isPrimary) {
                overlay?.let { ViewHelper.setGone(it) }
            }
        }
        overlay?.let { it.setBackgroundResource(R.drawable.e2x) }
    }

    fun initAndShowRecommendGift(shouldAnimate: Boolean) {
        Logger20.d(TAG, "initAndShowRecommendGift: needAnimation $shouldAnimate")
        // With no recommend data, stale recommend state is cleared when the look is showing or the
        // avatar is scaled; a null selectedView gives a null scaleX, which is not 1f, so that case
        // resets too. Execution continues afterwards.
        if (item?.viewItem == null) {
            if (!showingRecommendGift) {
                val selectedViewScaleX = selectedView?.scaleX
                if (selectedViewScaleX != 1f) {
                    resetRecommendView()
                }
            } else {
                resetRecommendView()
            }
        }
        // A detached cell changes no flags and queues no pending action.
        if (itemView.parent == null) {
            return
        }
        showingRecommendGift = true
        hasInitAndShowRecommendGift = true
        item?.viewItem?.prepareSelection()
        item?.viewItem?.clearSelection()
        // Only non-primary items animate; the handle is stored so updateRecommendView can cancel
        // it.
        if (shouldAnimate && item?.isPrimary != true) {
            animatorHandle = AnimatorHandleFactory.build(AwS575S0100000_13(this, 1141)).also { it.start() }
        } else {
            showRecommendGiftUi()
            selectedView?.let {
                // Applies the end state directly: avatar shrunk to about 71% and lifted 13 dp,
                // subtitle raised 10 dp.
                ViewUtils5.setAvatarScaleX(it, 0.71428573f)
                ViewUtils5.setAvatarScaleY(it, 0.71428573f)
                ViewUtils5.setAvatarTranslationY(it, DisplayUtils3.dpToPx(-13))
            }
            tagIcon?.let { ViewUtils5.setImageAlpha(it, 0f) }
            recommendLayout?.let { ViewUtils5.setFrameAlpha(it, 0f) }
            recommendSubtitleView?.let { ViewUtils5.setTextTranslationY(it, DisplayUtils3.dpToPx(-10)) }
            // Primary items get the recommend look and then have it hidden again, so
            // showingRecommendGift ends false while the avatar keeps its shrunken scale and
            // offset.
            if (item?.isPrimary == true) {
                hideRecommendGiftUi()
            }
        }
        // Queued on both the animated and static paths, and also when the item has no recommend
        // data.
        callback?.addPendingAction(AwS540S0100000_13(this, 1077))
    }

    /**
     * Clears both recommend flags, so the next updateRecommendView(false) will not reapply the
     * static look. The avatar ends at scale 1 with a 5 dp translation, not 0.
     */
    fun resetRecommendView() {
        Logger20.d(TAG, "resetRecommendView: ")
        showingRecommendGift = false
        hasInitAndShowRecommendGift = false
        selectedView?.let { ViewUtils5.setAvatarScaleX(it, 1f) }
        selectedView?.let { ViewUtils5.setAvatarScaleY(it, 1f) }
        hideRecommendGiftUi()
        selectedView?.let { ViewUtils5.setAvatarTranslationY(it, DisplayUtils3.dpToPx(5)) }
    }

    /**
     * Fades the normal texts, icons, lock icon and timer to alpha 0 and shows the subtitle and
     * overlay at alpha 1. Avatar scale and offset are left to the callers.
     */
    fun showRecommendGiftUi() {
        Logger20.d(TAG, "showRecommendGiftUi: ")
        showingRecommendGift = true
        tagIcon?.let { ViewUtils5.setImageAlpha(it, 0f) }
        recommendLayout?.let { ViewUtils5.setFrameAlpha(it, 0f) }
        rankView?.let { ViewUtils5.setTextAlpha(it, 0f) }
        lockTimerView?.let {
            ViewAnimations.cancel(it)
            it.alpha = 0f
        }
        priceView?.let { ViewUtils5.setTextAlpha(it, 0f) }
        hintView?.let { ViewUtils5.setTextAlpha(it, 0f) }
        recommendTitleView?.let { ViewUtils5.setTextAlpha(it, 0f) }
        labelView?.let { ViewUtils5.setTextAlpha(it, 0f) }
        lockIconView?.let { ViewUtils5.setImageAlpha(it, 0f) }
        liveIcon?.let { ViewUtils5.setIconAlpha(it, 0f) }
        // Visibility is set before alpha so the views come back fully opaque.
        recommendSubtitleView?.let { ViewHelper.setVisible(it) }
        overlay?.let { ViewHelper.setVisible(it) }
        recommendSubtitleView?.let { ViewUtils5.setTextAlpha(it, 1f) }
        overlay?.let { ViewUtils5.setViewAlpha(it, 1f) }
        overlay?.let { it.setBackgroundResource(R.drawable.e2z) }
    }

    override fun bind(holder: GiftPanelItem2<out LinkBase>, dataChannel: DataChannel, argument: Int) {
        super.bind(holder, dataChannel, argument)
        BagItemBinder.bindItemViews(hintView, titleView, priceView)
        // The subtitle is sized from how many lines the display name takes in 82 dp: exactly 3
        // lines gives 11 and more than 3 gives 10, in unit 1 (TypedValue.COMPLEX_UNIT_DIP). Fewer
        // than 3 lines leaves the current size unchanged. A null name is counted as empty but
        // still set as the text.
        if (fluencyEnabled && item != null &&
            item?.viewItem != null &&
            item?.viewItem?.giftId == holder.id
        ) {
            recommendSubtitleView?.let { subtitleView ->
                val displayName = item?.viewItem?.displayName ?: ""
                val lineCount = TextLineCounter.countLines(
                    DisplayUtils3.dpToPx(82).toInt(),
                    subtitleView,
                    displayName
                )
                if (lineCount == 3) {
                    subtitleView.setTextSize(1, 11f)
                } else if (lineCount > 3) {
                    subtitleView.setTextSize(1, 10f)
                }
                subtitleView.text = item?.viewItem?.displayName
            }
        } else {
            recommendSubtitleView?.let { subtitleView ->
                val displayName = item?.viewItem?.displayName ?: ""
                val lineCount = TextLineCounter.countLines(
                    DisplayUtils3.dpToPx(82).toInt(),
                    subtitleView,
                    displayName
                )
                if (lineCount == 3) {
                    subtitleView.setTextSize(1, 11f)
                } else if (lineCount > 3) {
                    subtitleView.setTextSize(1, 10f)
                }
                subtitleView.text = item?.viewItem?.displayName
            }
        }

        // False when there is no callback. When true, it keeps the label visible in the lock check
        // below.
        val needShowAvailableGiftTip = callback?.isRecommendVisible ?: false
        selectedView?.let { ViewUtils5.setAvatarAlpha(it, 1f) }
        enlargedView?.let { ViewUtils5.setAvatarAlpha(it, 1f) }
        lottieView?.let { ViewUtils5.setLottieVisibility(8, it) }

        // The label is shown for a lock-type-1 locked item, a level-up gift, or a lock-type-3
        // unlocked item while the user level status is 2. Otherwise it is hidden.
        val sa = item
        if (sa != null && sa.isLockType1Locked()) {
            labelView?.let { ViewUtils5.setTitleVisibility(it, resolveVisibility(0)) }
        } else if (GiftLevelUpUtils.hasLevelUpGift(item)) {
            labelView?.let { ViewUtils5.setTitleVisibility(it, resolveVisibility(0)) }
        } else if (sa != null && sa.isLockType3Unlocked() &&
            ServiceLocator26.get(IUserLevelService::class.java).userLevelInfo?.levelStatus == 2
        ) {
            labelView?.let { ViewUtils5.setTitleVisibility(it, resolveVisibility(0)) }
        } else {
            labelView?.let { ViewUtils5.setTitleVisibility(it, resolveVisibility(8)) }
        }

        Logger20.d(TAG, "initGiftLockView() -> unlocked " + item?.giftId)

        if (!LiveGiftPanelLoadDurationSettings.enable) {
            Logger20.d(TAG, "updateGiftLockView() ${item?.giftId}")
        }

        val lockItem = item
        // The label is hidden only when all of these hold: the item is missing or not locked, no
        // available-gift tip is shown, there is no level-up gift, and it is not a lock-type-3
        // unlocked item with level status 2. Example: an unlocked item with the recommend tip
        // visible keeps its label.
        if ((lockItem == null || !lockItem.isLocked()) && !needShowAvailableGiftTip &&
            !GiftLevelUpUtils.hasLevelUpGift(item) &&
            (item == null || !item!!.isLockType3Unlocked() ||
                ServiceLocator26.get(IUserLevelService::class.java).userLevelInfo?.levelStatus != 2)
        ) {
            Logger20.d(TAG, "updateGiftLockView() -> event unlocked ${item?.giftId}")
            labelView?.let { ViewUtils5.setTitleVisibility(it, resolveVisibility(8)) }
        } else {
            Logger20.d(TAG, "updateGiftLockView() -> event locked ${item?.giftId}")
            labelView?.let { ViewUtils5.setTitleVisibility(it, resolveVisibility(0)) }
        }

        // Only a primary item without preview images uses the shared repository flags. Both flags
        // are cleared before the delayed post, so only the first such bind after they were set
        // posts the 50 ms runnable.
        if (item != null && item!!.isPrimary && !item!!.hasPreviewImages()) {
            val repository = GiftRepositoryHolder.repository
            if (repository.animating || repository.pendingAnim) {
                repository.animating = false
                repository.pendingAnim = false
                if (item != null) {
                    selectedView?.let { view ->
                        HandlerHook.viewPostDelay(view, ARunnableS111S0100000_26(this, 224), 50L)
                    }
                }
            }
        }

        val iconItem = item
        // True when any of the item's lock checks passes: lock type 2 with mLock set, or
        // shouldShowLevelUpGift.
        val showLockIcon = (iconItem != null && iconItem.isLockedByType34()) ||
            (iconItem != null && ((iconItem.model as? Gift)?.giftSubInfo?.let { subInfo ->
                subInfo.mLockType == 2 && subInfo.mLock
            } == true || iconItem.isLockType1Locked())) ||
            item?.isLockType6Locked() == true ||
            item?.isLockType10Locked() == true ||
            GiftLevelUpUtils.shouldShowLevelUpGift(item)
        val primaryCheckItem = item
        // A locked non-primary item shows the lock icon in place of the live icon. Otherwise the
        // lock icon is hidden, unless the item has a pending lock, in which case its visibility is
        // left as it was.
        if (showLockIcon && primaryCheckItem != null && !primaryCheckItem.isPrimary) {
            selectedView?.let { ViewUtils5.setAvatarAlpha(it, 1f) }
            enlargedView?.let { ViewUtils5.setAvatarAlpha(it, 1f) }
            liveIcon?.let { ViewUtils5.setIconVisibility(it, 8) }
            lockIconView?.let { ViewUtils5.setImageVisibility(0, it) }
        } else {
            selectedView?.let { ViewUtils5.setAvatarAlpha(it, 1f) }
            enlargedView?.let { ViewUtils5.setAvatarAlpha(it, 1f) }
            if (item == null || !item!!.lockPending) {
                lockIconView?.let { ViewUtils5.setImageVisibility(8, it) }
            }
        }

        updateAvatar()
        // The timer is driven by the holder argument, not by the item field.
        updateLockTimer(holder)

        // when set, the level-lock check below is skipped and the unlock animation may play
        var skipLevelLockCheck = false
        val pendingItem = item
        // Of the pending-lock cases, a lock-type-3 locked item with the level-back setting on
        // clears lockPending and passes its gift id (0 when missing) as the level threshold. An
        // item that is not lock type 8 skips the check. A lock-type-8 item skips it only when it
        // is locked and highlight is enabled.
        if (pendingItem != null && pendingItem.lockPending) {
            if (pendingItem.isLockType3Locked() && LiveUserLevelBackEnableSetting.value) {
                item?.lockPending = false
                ServiceLocator26.get(IUserLevelService::class.java).setLevelThreshold(item?.giftId ?: 0L)
            } else if (item == null || !item!!.isLockType8()) {
                skipLevelLockCheck = true
            } else if (item?.isLockType8Locked() == true && item?.isHighlightEnabled() == true) {
                skipLevelLockCheck = true
            }
        }
        // After lockPending was cleared above, isLevelLocked reads false, so that path returns
        // here without an animation.
        if (!skipLevelLockCheck && !isLevelLocked) {
            ViewHelper.setGone(recommendTitleView)
            return
        }

        if (!unlockAnimPlaying) {
            Logger20.d(TAG, "playLevelGiftUnlockAnimation() -> play anim ${item?.id}, name = ${item?.name}")
            // Primary items use the "select" assets and others the "group1" assets, for both the
            // main and the light animation.
            val animAssetName = if (item != null && item!!.isPrimary)
                "ttlive_gift_user_level_unlock_select.webp"
            else
                "ttlive_gift_user_level_unlock_group1.webp"
            val lightAssetName = if (item != null && item!!.isPrimary)
                "ttlive_gift_user_level_unlock_light_select.webp"
            else
                "ttlive_gift_user_level_unlock_light_group1.webp"
            if (LiveGiftPanelFixUnlockAnimSetting.enable()) {
                unlockAnimController?.reset()
                unlockLightAnimController?.reset()
            }
            // Both animation views are made visible before their controllers are built. Playback
            // is then posted to each view's message queue rather than run inline.
            unlockAnimView?.let { ViewUtils5.setAvatarVisibility(it, 0) }
            unlockLightView?.let { ViewUtils5.setAvatarVisibility(it, 0) }
            unlockAnimController = AnimationConfig4().apply {
                unlockAnimView?.let { target = it }
                resourceKey = HostSettingStringSelector.pickByHostSetting("tiktok_live_watch_resource", "tiktok_live_revenue_demand_4")
                autoPlay = true
                assetName = animAssetName
                listener = LoopAnimCallback(this@GiftPanelViewHolder, 8)
            }
            unlockLightAnimController = AnimationConfig4().apply {
                unlockLightView?.let { target = it }
                resourceKey = HostSettingStringSelector.pickByHostSetting("tiktok_live_watch_resource", "tiktok_live_revenue_demand_4")
                autoPlay = true
                assetName = lightAssetName
                listener = GiftIconFrameListener(this@GiftPanelViewHolder)
            }
            unlockAnimView?.let { HandlerHook.viewPost(it, ARunnableS98S0100000_13(this, 385)) }
            unlockLightView?.let { HandlerHook.viewPost(it, ARunnableS98S0100000_13(this, 386)) }
        }
        // The recommend title is hidden on both exits of bind.
        ViewHelper.setGone(recommendTitleView)
    }

    fun updateLockTimer(item: GiftPanelItem2<out LinkBase>) {
        val unlockTimestamp = item.getExpirationTimestamp()
        // A positive expiration timestamp wins: the countdown runs to it and is shown only when
        // the item is not locked. A null, zero or negative timestamp falls through.
        if (unlockTimestamp != null && unlockTimestamp > 0) {
            val shouldShowTimer = !item.isLocked()
            startLockCountdown(unlockTimestamp, shouldShowTimer, item.isPrimary)
            return
        }
        // These pending-lock checks read the item field, while the countdown arguments come from
        // the parameter. Apart from the lock-type-3 case with the level-back setting, a pending
        // item returns here unless its Gift model has lock type 6 and isLockType6Locked is false.
        if (this.item != null && this.item!!.lockPending) {
            val isLockType3LockedWithConfig = this.item!!.isLockType3Locked() && LiveUserLevelBackEnableSetting.value
            if (!isLockType3LockedWithConfig) {
                val sa = this.item ?: return
                val model = sa.model
                if (model == null || model !is Gift) {
                    return
                }
                val subInfo = model.giftSubInfo
                if (subInfo == null || subInfo.mLockType != 6 || sa.isLockType6Locked()) {
                    return
                }
            }
        }
        // A level-locked item gets no countdown here. Otherwise the timer counts to
        // countdownMillis and is shown only when the item is unlocked and inside its time window.
        if (!isLevelLocked) {
            val shouldShowTimer = !item.isLocked() && item.isInTimeWindow()
            startLockCountdown(item.countdownMillis, shouldShowTimer, item.isPrimary)
            return
        }
    }

    override fun getLogTag(): String {
        return TAG
    }

    fun updateRecommendView(isSelected: Boolean) {
        Logger20.i(
            TAG,
            "updateRecommendView: isSelected $isSelected, showingRecommendGift $showingRecommendGift, giftPanelRecommendData == null ${item?.viewItem == null}, ${selectedView?.scaleX}"
        )
        // A running recommend animation is cancelled and the cell reset before the new state is
        // decided.
        if (animatorHandle != null && animatorHandle?.isRunning == true) {
            animatorHandle?.cancel()
            animatorHandle = null
            resetRecommendView()
        }

        // With no recommend data, nothing happens if the look is off and the avatar is at scale 1.
        // A null selectedView yields null, not 1f, so it falls through to the reset.
        if (item?.viewItem == null) {
            if (!showingRecommendGift && selectedView?.scaleX == 1f) {
                return
            }
            resetRecommendView()
            return
        }

        val shouldShow = item?.viewItem?.isRecommendable ?: false
        val isProvided = item?.viewItem?.isAvailable ?: false
        Logger20.d(
            TAG,
            "updateRecommendView: should show $shouldShow, showed $isProvided, hasInitAndShowRecommendGift $hasInitAndShowRecommendGift"
        )
        // While the look is showing: a selected cell hides it but keeps
        // hasInitAndShowRecommendGift. A non-recommendable or already available item keeps the
        // overlay visible. Otherwise the cell is reset.
        if (showingRecommendGift) {
            if (isSelected) {
                hideRecommendGiftUi()
                return
            } else if (!shouldShow || isProvided) {
                overlay?.let { ViewHelper.setVisible(it) }
                return
            } else {
                resetRecommendView()
                return
            }
        }
        if (isSelected) {
            return
        }
        // A cell set up before gets the static recommend look again without the posted run.
        if (hasInitAndShowRecommendGift) {
            showRecommendGiftUi()
            return
        }
        if (!shouldShow || isProvided) {
            selectedView?.let { view ->
                HandlerHook.viewPost(view, ARunnableS98S0100000_13(this, 388))
            }
        }
    }

    /**
     * Marks the load finished. With recommend data, the only action is a 300 ms delayed post when
     * the item is recommendable but not yet available, and the method returns.
     */
    override fun onLoadDone(argument: Int) {
        loadFinished = true
        val sa = item
        val isRoundGift: Boolean
        if (sa != null) {
            val viewItem = sa.viewItem
            if (viewItem != null) {
                if (viewItem.isRecommendable && !viewItem.isAvailable) {
                    selectedView?.let { view ->
                        HandlerHook.viewPostDelay(view, ARunnableS98S0100000_13(this, 387), 300L)
                    }
                }
                return
            }
            // A round gift is one whose gift id equals the link-mic round id.
            isRoundGift = GiftPollStore.getLinkMicRoundId() == sa.giftId
        } else {
            isRoundGift = false
        }
        val user: User? = CurrentUserProvider2.getCurrentUser()
        // With no current user, id 0 is passed to the guest check.
        val isGuest = GiftPollStore.isGuestAudience(user?.id ?: 0L)
        // A goal gift needs a single recipient, a non-guest viewer and the real-time API setting
        // off, and its gift id must equal the first unfinished sub-goal's gift id.
        val isGoalGift = if (!CurrentUserProvider2.hasMultipleRecipients() && !isGuest) {
            val subGoalGiftId = LiveGoalUtils.getCurrentGoalGift().goal?.findUnfinishedSubGoal()?.giftId
            subGoalGiftId == item?.giftId && !LiveGiftRealTimeApiSettings.enableRealTimeApiRequest()
        } else {
            false
        }

        val current = item
        // A primary round gift only notifies the interact service. Non-primary round or goal gifts
        // post a run with the argument, unless a recommendation is pending.
        if (current != null && current.isPrimary && isRoundGift) {
            GiftPollStore.interactService.notifyRoundGiftSelected()
            return
        }
        if (loadFinished &&
            current != null &&
            !current.isPrimary &&
            (isRoundGift || isGoalGift) &&
            !recommendPending
        ) {
            selectedView?.let { view ->
                HandlerHook.viewPost(view, ARunnableS23S0101000_13(argument, this, 18))
            }
        }
    }

    /**
     * Does nothing when the goal feature gate is on, so the avatar view keeps its last state.
     * Otherwise shows the current user's avatar thumbnail when isGiftAvatarVisible allows it, and
     * hides the view when not.
     */
    fun updateAvatar() {
        if (GoalFeatureGate.isFeatureEnabled()) {
            return
        }
        if (BagItemBinder.isGiftAvatarVisible(item)) {
            ViewHelper.setVisible(giftAvatarView)
            val avatarUrl = UserService.getInstance().user().currentUser.avatarThumb
            val request = ImageLoader2.getInstance().load(avatarUrl)
            request.progressiveEnabled = true
            // The 0.8 dp border width and the fixed overlay color are set on the request before it
            // is loaded into the view, with progressive loading and a placeholder.
            val borderSize = DisplayUtils3.dpToPx(0.8f)
            request.overlayColor = -3421237
            request.overlayWidth = borderSize
            request.placeholderResId = R.drawable.el7
            request.into(giftAvatarView)
            return
        }
        ViewHelper.setGone(giftAvatarView)
    }
}
