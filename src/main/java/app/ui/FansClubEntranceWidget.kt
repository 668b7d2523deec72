package app.ui

import app.callbacks.BadgeAnimatorListener
import app.callbacks.BadgeEndListener
import app.callbacks.DelayedRunnable
import Y.DispatchingConsumer10
import app.callbacks.FadeInListenerAdapter
import app.ui.click2.DebouncedClickListener2
import X._154m
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.os.Message
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.lifecycle.LifecycleOwner
import com.bytedance.android.live.actionhandler.IActionHandlerService
import com.bytedance.android.live.design.view.icon.LiveIconView
import com.bytedance.android.livesdk.dataChannel.RoomChannel
import com.bytedance.android.livesdk.livesetting.LiveMainFrameworkUpdateTopOneLineCheckLogReportSetting
import com.bytedance.android.livesdk.livesetting.level.FansClubAnchorEntranceGuidePageSettings
import com.bytedance.android.livesdk.livesetting.level.FansClubCustomizeCapsuleSetting
import com.bytedance.android.livesdk.livesetting.level.FansClubPanelV2Settings
import com.bytedance.android.livesdk.livesetting.level.FansClubSuperFanEmoteCapsuleSetting
import com.bytedance.android.livesdk.livesetting.level.GuidanceConfig
import com.bytedance.android.livesdk.rank.api.IRankService
import com.bytedance.android.livesdk.revenue.level.api.event.EntranceCommonGuideEvent
import com.bytedance.android.livesdk.revenue.level.api.event.FansClubEvent
import com.bytedance.android.livesdk.revenue.level.api.event.NewSuperFansEvent
import com.bytedance.android.livesdk.revenue.level.api.event.SuperFansGuideEvent
import com.bytedance.android.livesdk.revenue.level.api.service.IFansClubService
import com.bytedance.android.livesdkapi.depend.model.live.Room
import com.bytedance.ies.sdk.datachannel.DataChannel
import com.bytedance.mt.protector.impl.UriProtector
import com.bytedance.mt.protector.impl.string2number.CastIntegerProtector
import com.ss.android.ugc.tiktok.lite.R
import kotlin.jvm.internal.AFwS193S0000000_17
import kotlin.jvm.internal.AwS411S0200000_17
import kotlin.jvm.internal.AwS544S0100000_17
import kotlin.jvm.internal.AwS579S0100000_17
import kotlin.jvm.internal.AwS94S0210000_17
import java.util.Calendar
import java.util.Locale
import java.util.concurrent.TimeUnit

class FansClubEntranceWidget(root: ViewGroup?, val mCallback: AnimEventHandler?,
                             owner: LifecycleOwner, channel: DataChannel?) : FansClubGuide() {
    var entranceAnimator: AnimatorSet? = null

    val mEntranceViewAnim: ImageView?
    val mCloseIcon: ImageView?
    val mCountText: ScalableTextView2?
    val mTextView: ScalableTextView2?
    val mBadgeAnimationRes: _154m?

    var mAnimationHelper: FansClubBadgeAnimator? = null
    val mLifecycleOwner: LifecycleOwner = owner
    val mDataChannel: DataChannel?
    var guidanceShowing = false
    val mGuidanceQueue = ItemRegistry2<FanClubAnimModel>()
    val mGuidanceHelper = LiveGuidanceManager()
    val mEntranceListener = StateResetter(this)

    override fun getEntranceView(): View? = null

    override fun getLabelView(): View? = null

    override fun getArrowView(): View? = null

    override fun getCollapsedWidth(): Int = 0

    override fun getExpandedWidth(): Int = 0

    init {
        this.mDataChannel = channel
        joined = true
        this.mEntranceViewAnim = root?.findViewById(R.id.ksj)
        this.mCloseIcon = root?.findViewById(R.id.l16)
        this.mCountText = root?.findViewById(R.id.yh9)
        this.mTextView = root?.findViewById(R.id.yh8)
        this.mBadgeAnimationRes = root?.findViewById(R.id.l1_)

        val container = root?.findViewById<LinearLayout>(R.id.w2x)
        val iconView = root?.findViewById<LiveIconView>(R.id.lf7)
        val badgeText = root?.findViewById<ScalableTextView2>(R.id.lf6)
        val arrow = root?.findViewById<ImageView>(R.id.w2z)
        val wrap = root?.findViewById<LinearLayout>(R.id.h8s)

        if (mCallback != null) {
            this.mTextView?.setBackgroundResource(R.drawable.e01)
            container?.setBackgroundResource(R.drawable.e01)
        }

        this.mAnimationHelper = FansClubBadgeAnimator(
            mCallback, this.mCloseIcon, this.mEntranceViewAnim, this.mCountText, this.mTextView, container, iconView, badgeText, arrow, this.mBadgeAnimationRes, wrap, FansBadgeAnimatorSetRef(this), this.mAnimationHandler
        )

        if (channel != null) {
            val room = channel.get(RoomChannel::class.java) as Room?
            if (room != null) {
                val fansClubService = ServiceLocator26.getService(IFansClubService::class.java)
                val service = fansClubService?.getFansClubStatus(room.owner)
                this.mFansClubState = service
                this.delayTime = service?.fansCount ?: 0L
            }

            channel.observe(owner, NewSuperFansEvent::class.java, AwS579S0100000_17(this, 430))
            channel.observe(owner, SuperFansGuideEvent::class.java, AwS579S0100000_17(this, 431))
            channel.observe(owner, EntranceCommonGuideEvent::class.java, AwS579S0100000_17(this, 432))
        }
        if (root != null) {
            ViewUtils5.setClickListener(DebouncedClickListener2(this, 1), root)
        }

        this.mTextView?.text = DisplayUtils3.getStringResource(
            if (FansClubPanelV2Settings.enableFansClubPanelV2())
                R.string.v8h
            else
                R.string.nvd
        )

        // Schedule the customize capsule unless both capsule flags are already set
        if (FansClubEmotePrivilegeChecker.isEmotePrivilegeReleased() && LiveUtilsKt.isAnchor(channel)) {
            val isCapsuleTaskClose = SettingsHolder9.capsuleDismissed.get()
            val isCapsuleTaskFinish = isCapsuleTaskClose != null && isCapsuleTaskClose
            if (!isCapsuleTaskFinish || SettingsHolder9.capsuleCompleted.get() != true) {
                val string = SettingsHolder9.capsuleShowCount.get() ?: ""
                val showCapsuleCount: Int = try {
                    if (!StringUtil.isBlank(string)) CastIntegerProtector.parseInt(string) else 0
                } catch (e: Exception) {
                    0
                }
                if (showCapsuleCount < FansClubCustomizeCapsuleSetting.getValue().showMaxTimes) {
                    val sb = FansClubUtils.buildAnchorSchema("capsule", true)
                    val msg = Message.obtain()
                    msg.what = 9
                    msg.obj = CapsuleRequest(LiveUtilsKt.getChannelId(channel), sb.build())
                    ViewUtils5.sendMessageDelayed(MainHandlerHolder3.uiHandler, msg, FansClubCustomizeCapsuleSetting.getValue().detectionTime)
                }
            }
        }
        if (LiveUtilsKt.isAnchor(channel) && FansClubSuperFanEmoteCapsuleSetting.getValue().showMaxTimes > 0 && channel != null) {
            val is_upload_log = LiveUtilsKt.getRoom(channel)?.owner?.subscribeInfo?.isAnchorQualified
            if (is_upload_log != null && is_upload_log) {
                val isDismiss =
                    SettingsHolder9.superFanEmoteDismissed.get() ?: false
                val showCount =
                    SettingsHolder9.superFanEmoteShowCount.get() ?: ""
                val emoteShowCount = try {
                    if (!StringUtil.isBlank(showCount)) {
                        CastIntegerProtector.parseInt(showCount)
                    } else {
                        0
                    }
                } catch (e: Exception) {
                    0
                }

                if (!isDismiss && emoteShowCount < FansClubSuperFanEmoteCapsuleSetting.getValue().showMaxTimes) {
                    val sb = UrlBuilder8("aweme://roma_redirect/?spark_page=anchor_emote_management&roma_group_key=spark_page_anchor_emote_management&roma_page_key=p&origin_source_page=capsule&source_page=capsule")
                    val onlineCount =
                        ServiceLocator26.getService(IRankService::class.java).getOnlineCount()
                            .toString()
                    val roomId = if (channel != null) LiveUtilsKt.getChannelId(channel) else null
                    sb.addParam("online_cnt", onlineCount)
                    sb.addParam("room_id", roomId.toString())

                    val msg = Message.obtain()
                    msg.what = 13
                    msg.obj =
                        CapsuleRequest(LiveUtilsKt.getChannelId(channel), sb.build())
                    ViewUtils5.sendMessageDelayed(MainHandlerHolder3.uiHandler, msg, FansClubSuperFanEmoteCapsuleSetting.getValue().detectionTime)
                }
            }
        }
    }

    override fun dismiss() {}

    override fun reset() {}

    override fun setExpanded(expanded: Boolean) {}

    override fun bind(data: Any?) {
        val state = data as? FansClubState2
        if (currentState == state) {
            return
        }
        val callback = mCallback
        if (callback != null) {
            val host = callback as BannerHostView
            if (state != null) {
                host.currentState = state
            }
        }
        currentState = state
        if (state != null) {
            when (state) {
                FansClubState2.FANS_CLUB_JOINED_ANIM -> {
                    val shouldShow = try {
                        val guideRankVal = (PerformanceSettings.deviceLevel.get() ?: 0.0).toInt()
                        guideRankVal > 2
                    } catch (_: Exception) {
                        true
                    }
                    if (shouldShow) {
                        showFansCount()
                        ViewUtils5.postDelayed(
                            animDelayMs, mAnimationHandler, DelayedRunnable(this, 165)
                        )
                    } else {
                        guideShowing = true
                        ViewVisibility4.setVisibility(4, this.mEntranceViewAnim)
                        ViewVisibility4.setVisibility(0, this.mCloseIcon)
                        ViewVisibility4.setVisibility(4, this.mCountText)
                        ViewVisibility4.setVisibility(8, this.mTextView)
                        setFansCount(mFansClubState?.fansCount ?: 0L)
                        ViewUtils5.postDelayed(
                            animDelayMs, mAnimationHandler, DelayedRunnable(this, 164)
                        )
                    }
                }

                FansClubState2.FANS_CLUB_JOINED, FansClubState2.FANS_CLUB_UNJOIN, FansClubState2.FANS_CLUB_ANCHOR -> {
                    showFansCount()
                }

                else -> {}
            }
        }

        val isFirstFrame = !frameShown
        sendFansEventOnce(
            mDataChannel, true, false, guideShowing, "management_page", null, false, FansClubAnimType.FANS_CLUB_ANIM_PLUS_TO_ONE_UNKOWN, null, false, animMode, false, null
        )
        if (isFirstFrame) {
            if (LiveMainFrameworkUpdateTopOneLineCheckLogReportSetting.enableReport()) {
                RoomEventReporter.reportRoomEvent(mDataChannel, "livesdk_fans_club_entrance_show_frame_check")
            }
        }
    }

    fun showFansCount() {
        ViewVisibility4.setVisibility(4, mCloseIcon)
        ViewVisibility4.setVisibility(8, mTextView)
        ViewVisibility4.setVisibility(0, mCountText)
        setFansCount(mFansClubState?.fansCount ?: 0L)
    }

    fun showGuidance(animType: FansClubAnimType, config: GuidanceConfig?) {
        if (guidanceShowing) {
            mGuidanceQueue.items.add(FanClubAnimModel(animType, config))
            return
        } else if (mCallback == null) {
            return
        } else {
            guidanceShowing = true
            when (animType) {
                FansClubAnimType.FANS_CLUB_ANIM_GUIDE_TEXT_TYPE, FansClubAnimType.FANS_CLUB_ANIM_GUIDE_IMAGE_TEXT_TYPE -> {
                    animMode = "common"
                    mGuidanceHelper.applyGuidanceConfig(mDataChannel, config)
                    sendFansEvent(
                        mDataChannel,
                        true,
                        guideShowing,
                        "management_page",
                        null,
                        false,
                        FansClubAnimType.FANS_CLUB_ANIM_PLUS_TO_ONE_UNKOWN,
                        null,
                        pendingFlag,
                        animMode,
                        config?.displayConfiguration?.interactionConfiguration?.eventParams
                    )
                    val helper = mAnimationHelper ?: return
                    val callback = AwS411S0200000_17(config, this, 34)

                    if (helper.bannerHost == null || helper.rightIcon == null) {
                        return
                    }
                    val anchorAvatar = helper.badgeImage
                    val badgeText = helper.badgeText ?: return
                    if (anchorAvatar == null) {
                        return
                    }
                    val guideTime =
                        (config?.displayConfiguration?.duration ?: 3) * 1000L
                    val initialBadgeWidth =
                        DisplayUtils3.getDimensionPx(R.dimen.awj)
                    val defaultBadgePadding =
                        DisplayUtils3.getDimensionPx(R.dimen.an_)
                    // Set once a gradient is applied to the guide text
                    val hasGradientText = BooleanHolder()
                    var animateContentWidth = 0

                    (helper.bannerHost as BannerHostView).resetBanner()
                    val isAnchorAvatarTemp = config?.displayConfiguration?.templateType == 2
                    val textViewField = badgeText
                    val textConfig =
                        config?.displayConfiguration?.contentConfiguration?.text
                    textViewField.text = FansClubUtils.resolveText(FansClubUtils.fromTextConfig(textConfig))
                    val text = textViewField.text?.toString() ?: ""
                    val localText = text
                    val colors = config?.displayConfiguration?.contentConfiguration?.textColorArray
                    if (!colors.isNullOrEmpty()) {
                        FansClubUtils.setGradientText(textViewField, colors, localText)
                        hasGradientText.element = true
                    }
                    (helper.bannerHost as BannerHostView).anchorView
                        ?.let { animationRootParams ->
                            animationRootParams.layoutParams?.let {
                                it.width = -2
                            }
                        }
                    var arrowPadding = defaultBadgePadding
                    if (isAnchorAvatarTemp) {
                        arrowPadding = defaultBadgePadding / 2
                    }

                    badgeText.setPadding(arrowPadding, badgeText.paddingTop, defaultBadgePadding, badgeText.paddingBottom)
                    if (isAnchorAvatarTemp) {
                        ViewUtils5.setVisibility(0, anchorAvatar)
                        val dpHeightVal = config?.displayConfiguration?.contentConfiguration?.icon?.height ?: 0
                        val dynamicAvatarHeight = DisplayUtils3.dpToPx(dpHeightVal).toInt()
                        val dpWidth = config?.displayConfiguration?.contentConfiguration?.icon?.width ?: 0
                        val pxWidth = DisplayUtils3.dpToPx(dpWidth).toInt()
                        var dynamicAvatarWidth = if (pxWidth > 0) pxWidth else dynamicAvatarHeight
                        val layoutParams = anchorAvatar.layoutParams
                        if (layoutParams == null || dynamicAvatarHeight <= 0) {
                            dynamicAvatarWidth = if (dynamicAvatarWidth > 0) dynamicAvatarWidth else DisplayUtils3.getDimensionPx(R.dimen.ana)
                        } else {
                            if (dynamicAvatarWidth <= 0) {
                                dynamicAvatarWidth = DisplayUtils3.getDimensionPx(R.dimen.ana)
                            } else {
                                layoutParams.width = dynamicAvatarWidth
                                layoutParams.height = dynamicAvatarHeight
                                ViewUtils5.applyLayoutParams(anchorAvatar, layoutParams)
                            }
                        }
                        animateContentWidth = initialBadgeWidth + dynamicAvatarWidth
                        val iconConfig = config?.displayConfiguration?.contentConfiguration?.icon
                        ImageLoader9.load(anchorAvatar, iconConfig?.geckoChannel, FansClubUtils.getGuidanceIconUrl(config))
                    } else {
                        ViewUtils5.setVisibility(8, anchorAvatar)
                    }

                    val animator = WeakGuideAnimator.createSlideWithLayoutAnimation(
                        helper,
                        helper.bannerHost,
                        badgeText,
                        helper.badgeLayout,
                        guideTime,
                        100L,
                        200L,
                        animateContentWidth,
                        AwS94S0210000_17(helper, anchorAvatar, isAnchorAvatarTemp, 0),
                        AwS544S0100000_17(helper, 23),
                        false,
                        1024
                    )
                    val originalAnimator = animator.first
                    val accumulatedDuration = (animator.second as Number).toLong()
                    val finalDuration = (animator.third as Number).toLong()
                    val accumulatedDuration2 = finalDuration + 100L
                    val animatorToStart = WeakGuideAnimator.createInterpolatedAnimator(
                        helper.rightIcon,
                        View.ALPHA,
                        1.0f,
                        0.0f
                    )
                    animatorToStart.setDuration(200L)
                    val animatorToStart2 = WeakGuideAnimator.createInterpolatedAnimator(
                        helper.leftText,
                        View.ALPHA,
                        1.0f,
                        0.0f
                    )
                    animatorToStart2.setDuration(200L)
                    val animatorToStart3 = WeakGuideAnimator.createInterpolatedAnimator(
                        helper.rightIcon,
                        View.ALPHA,
                        0.0f,
                        1.0f
                    )
                    animatorToStart3.setDuration(200L)
                    animatorToStart3.setStartDelay(finalDuration)
                    val animatorToStart4 = WeakGuideAnimator.createInterpolatedAnimator(
                        anchorAvatar,
                        View.ALPHA,
                        1.0f,
                        0.0f
                    )
                    animatorToStart4.setDuration(200L)
                    animatorToStart4.setStartDelay(accumulatedDuration)
                    val animatorToStart5 = WeakGuideAnimator.createInterpolatedAnimator(
                        helper.leftText,
                        View.ALPHA,
                        0.0f,
                        1.0f
                    )
                    animatorToStart5.setDuration(200L)
                    animatorToStart5.setStartDelay(accumulatedDuration2)
                    animatorToStart3.addListener(FadeInListenerAdapter(hasGradientText, badgeText, callback, 0))
                    val animatorSet2 = helper.animatorFactory.invoke() ?: return
                    if (isAnchorAvatarTemp) {
                        animatorSet2.playTogether(*originalAnimator, animatorToStart, animatorToStart2, animatorToStart3, animatorToStart5, animatorToStart4)
                    } else {
                        animatorSet2.playTogether(*originalAnimator, animatorToStart, animatorToStart2, animatorToStart3, animatorToStart5)
                    }
                    animatorSet2.start()
                    return
                }
                FansClubAnimType.FANS_CLUB_ANIM_GUIDE_IMAGE_TYPE -> {
                    animMode = "common"
                    mGuidanceHelper.applyGuidanceConfig(mDataChannel, config)
                    sendFansEvent(
                        mDataChannel,
                        true,
                        guideShowing,
                        "management_page",
                        null,
                        false,
                        FansClubAnimType.FANS_CLUB_ANIM_PLUS_TO_ONE_UNKOWN,
                        null,
                        pendingFlag,
                        animMode,
                        config?.displayConfiguration?.interactionConfiguration?.eventParams
                    )
                    val animationHelper = mAnimationHelper ?: return
                    val callback = AwS411S0200000_17(config, this, 35)
                    val channel = config?.displayConfiguration?.contentConfiguration?.icon?.geckoChannel

                    animationHelper.animateBadge(channel ?: "", true, FansClubUtils.getGuidanceIconUrl(config), callback)
                    return
                }
                FansClubAnimType.FANS_CLUB_ANCHOR_NEW_SUPER_FANS_ANIM -> {
                    if (mCallback != null) {
                        try {
                            val settings = SettingsHolder9.anchorAnimDates
                            var datesMap = settings.get()?.let { LinkedHashMap(it) } ?: LinkedHashMap()
                            if (datesMap.size > 50) {
                                datesMap = LinkedHashMap()
                            }
                            val calendar = Calendar.getInstance()
                            val year = calendar.get(Calendar.YEAR)
                            val month = calendar.get(Calendar.MONTH) + 1
                            val day = calendar.get(Calendar.DAY_OF_MONTH)
                            val dateKey = StringBuilderUtils.buildString(
                                StringBuilderUtils.obtain().append(year).append('-').append(month).append('-').append(day)
                            )
                            if (datesMap.containsKey(dateKey)) {
                                val countStr = datesMap[dateKey]
                                var count = if (countStr != null) CastIntegerProtector.parseInt(countStr) else 0
                                count += 1
                                datesMap[dateKey] = count.toString()
                            } else {
                                datesMap[dateKey] = "1"
                            }
                            settings.set(datesMap)
                        } catch (e: Exception) {
                            ErrorReporter18.report("super fans add anchor animation write", e)
                        }
                        guidanceShowing = true

                        val helper = mAnimationHelper ?: return
                        val animationEndCallback = AwS544S0100000_17(this, 204)
                        if (helper.rightIcon == null || helper.leftText == null || helper.liveIcon == null) {
                            return
                        }
                        val countText = helper.countText ?: return
                        countText.text = "+1"

                        val leftShiftInterpolatorRef = WeakGuideAnimator.getInterpolatorByType(0)
                        val itemAnimator = AnimatorSet()

                        val iconEnterAnimator = WeakGuideAnimator.createTimedAnimator(
                            helper,
                            helper.rightIcon, 1.0f, 0.0f, 300L, 0L, leftShiftInterpolatorRef, AwS544S0100000_17(helper, 27), 64
                        )

                        val leftTextEnterAnimator = WeakGuideAnimator.createTimedAnimator(
                            helper, helper.leftText, 1.0f, 0.0f, 300, 0, leftShiftInterpolatorRef, AwS544S0100000_17(helper, 26), 64)
                        val iconExitAnimator = WeakGuideAnimator.createScaleFadeSet(
                            helper,
                            helper.rightIcon,
                            1.0f,
                            0.4f,
                            300L,
                            0L,
                            leftShiftInterpolatorRef,
                            null,
                            AwS544S0100000_17(helper, 25),
                            64
                        )

                        itemAnimator.playTogether(iconEnterAnimator,leftTextEnterAnimator,iconExitAnimator)

                        val finalAnimator = AnimatorSet()
                        val liveIconEnterAnimator = WeakGuideAnimator.createScaleFadeSet(helper, helper.liveIcon, 0.0f, 1.05f, 300, 0, leftShiftInterpolatorRef, AwS544S0100000_17(helper, 29), null, 128)
                        val liveIconSettleAnimator = WeakGuideAnimator.createTimedAnimator(
                            helper, helper.liveIcon, 1.05f, 1.0f, 200, 300, leftShiftInterpolatorRef, null, 192)
                        val countScaleUpAnimator = WeakGuideAnimator.createScaleFadeSet(
                            helper, helper.countText, 1.0f, 1.24f, 200, 0, leftShiftInterpolatorRef, AwS544S0100000_17(helper, 28), null, 128)
                        val countScaleSettleAnimator = WeakGuideAnimator.createScaleFadeSet(
                            helper, helper.countText, 1.24f, 1.0f, 200, 300,leftShiftInterpolatorRef,null,null,192)
                        val countAlphaAnimator = WeakGuideAnimator.createTimedAnimator(helper, helper.countText, 0.0f, 1.0f, 0, 400, leftShiftInterpolatorRef, AFwS193S0000000_17.`get$arr$`(11), 64)

                        finalAnimator.setStartDelay(300L)
                        finalAnimator.playTogether(liveIconEnterAnimator,liveIconSettleAnimator ,countScaleUpAnimator, countScaleSettleAnimator, countAlphaAnimator)

                        val exitAnimator = AnimatorSet()
                        val iconAlphaOut = ObjectAnimator.ofFloat(helper.rightIcon, View.ALPHA, 0.0f, 1.0f)
                        iconAlphaOut.setInterpolator(WeakGuideAnimator.getInterpolatorByType(0))
                        iconAlphaOut.setDuration(300L)
                        iconAlphaOut.addListener(BadgeAnimatorListener(helper, 12))

                        val textAlphaOut = ObjectAnimator.ofFloat(helper.leftText, View.ALPHA, 0.0f, 1.0f)
                        textAlphaOut.setInterpolator(WeakGuideAnimator.getInterpolatorByType(0))
                        textAlphaOut.setDuration(300L)
                        textAlphaOut.addListener(BadgeAnimatorListener(helper, 14))

                        val liveIconAlphaOut = ObjectAnimator.ofFloat(helper.liveIcon, View.ALPHA, 1.0f, 0.0f)
                        liveIconAlphaOut.setInterpolator(WeakGuideAnimator.getInterpolatorByType(0))
                        liveIconAlphaOut.setDuration(300L)
                        liveIconAlphaOut.addListener(BadgeEndListener(helper, animationEndCallback, 4))

                        val countAlphaOut = ObjectAnimator.ofFloat(helper.countText, View.ALPHA, 1.0f, 0.0f)
                        countAlphaOut.setInterpolator(WeakGuideAnimator.getInterpolatorByType(0))
                        countAlphaOut.setDuration(300L)
                        countAlphaOut.addListener(BadgeAnimatorListener(helper, 15))

                        exitAnimator.setStartDelay(2800L)
                        exitAnimator.playTogether(iconAlphaOut, textAlphaOut, liveIconAlphaOut, countAlphaOut)

                        val finalAnimatorSet = AnimatorSet()
                        finalAnimatorSet.playTogether(itemAnimator, finalAnimator, exitAnimator)
                        finalAnimatorSet.start()

                        return
                    } else {
                        return
                    }
                }
                FansClubAnimType.SUPER_FANS_GUIDE_ANIM -> {
                    guideShowing = true
                    if (mCallback != null) {
                        try {
                            val settings = SettingsHolder9.superFanGuideDates
                            val datesList = settings.get() ?: ArrayList()
                            val calendar = Calendar.getInstance()
                            val year = calendar.get(Calendar.YEAR)
                            val month = calendar.get(Calendar.MONTH) + 1
                            val day = calendar.get(Calendar.DAY_OF_MONTH)
                            val dateKey = StringBuilderUtils.buildString(
                                StringBuilderUtils.obtain().append(year).append('-').append(month).append('-').append(day)
                            )
                            datesList.add(dateKey)
                            settings.set(datesList)
                        } catch (e: Exception) {
                            ErrorReporter18.report("super fans add anchor animation write", e)
                        }
                        pendingFlag = true
                        animMode = "view_superfan"
                        guidanceShowing = true

                        val helper = mAnimationHelper
                        if (helper != null) {
                            val resource = "tiktok_live_super_fans_resource"
                            val avatarText = "ttlive_icon_super_fans_guide_text.png"
                            val endCallback = AwS544S0100000_17(this, 205)
                            helper.animateBadge(resource, false, avatarText, endCallback)
                        }
                    }

                    val room = mDataChannel
                    DisplayUtils3.getHostContext()
                    val sb = FansClubUtils.buildAnchorSchema("capsule", true)
                    val message = Message.obtain()
                    message.what = 10
                    message.obj = CapsuleRequest(LiveUtilsKt.getChannelId(room), sb.build())
                    ViewUtils5.sendMessage(MainHandlerHolder3.uiHandler, message)
                    return
                }
                else -> {}
            }
        }
    }

    fun setFansCount(count: Long) {
        mCountText?.text = CountDisplayUtil.formatCount(count).uppercase(Locale.ENGLISH)
    }

    override fun onRelease() {
        mBadgeAnimationRes?.let { resView ->
            if (resView.isAnimating) {
                resView.cancelAnimation()
                resView.removeAllAnimatorListeners()
            }
        }

        entranceAnimator?.let {
            if (it.isRunning) {
                it.cancel()
                it.removeAllListeners()
            }
        }

        entranceAnimator?.let {
            it.childAnimations?.let { anims ->
                for (anim in anims) {
                    anim.removeAllListeners()
                }
            }
        }

        mAnimationHelper = null
        val handler = MainHandlerHolder3.uiHandler
        handler.removeMessages(9)
        handler.removeMessages(10)
        handler.removeMessages(13)
        mGuidanceQueue.items.clear()
        super.onRelease()
    }

    override fun showGuideAnim() {
        if (mDataChannel != null) {
            mDataChannel.observe(mLifecycleOwner, FansClubEvent::class.java, AwS579S0100000_17(this, 433))
        }
    }

    fun onAnchorGuideClick(view: View?) {
        val guidePageSetting = FansClubAnchorEntranceGuidePageSettings.value
        val schema: String = if (TextUtils.isEmpty(guidePageSetting)) {
            "aweme://roma_redirect/?roma_group_key=roma_schema_group_fans_level_main&roma_page_key=roma_schema_page_anchor_main"
        } else {
            guidePageSetting
        }
        Observable4.timer(300L, TimeUnit.MILLISECONDS)
            .subscribeOn(IoScheduler2.scheduler())
            .observeOn(MainScheduler.mainThread())
            .subscribe(DispatchingConsumer10(this, schema, view, 1))
    }

    companion object {
        @JvmStatic
        fun openEntrancePage(view: View?) {
            if (view != null) {
                val context = view.context
                if (context != null) {
                    val sb = FansClubUtils.buildAnchorSchema("entrance", false)
                    sb.addParam("direct_source_page", "entrance")
                    ServiceLocator26.getService(IActionHandlerService::class.java)
                        .handle(context, UriProtector.parse(sb.build()))
                }
            }
        }
    }
}
