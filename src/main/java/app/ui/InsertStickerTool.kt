package app.ui

import runnable.ActionRunnable
import runnable.IndexedRunnable
import android.content.Context
import android.os.Handler
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.lifecycle.LifecycleOwner
import com.bytedance.android.live.broadcast.BroadcastSchemaOpenPanelEvent
import com.bytedance.android.live.broadcast.api.BroadcastEndShowEvent
import com.bytedance.android.live.broadcast.api.ClickInsertStickerBackgroundEvent
import com.bytedance.android.live.broadcast.api.ClickInsertStickerEvent
import com.bytedance.android.live.broadcast.api.IBroadcastService
import com.bytedance.android.live.design.view.icon.LiveIconView
import com.bytedance.android.live.effect.api.IEffectService
import com.bytedance.android.live.effect.api.NewInsertStickerEvent
import com.bytedance.android.live.effect.api.StopCurrentInsertStickerEvent
import com.bytedance.android.live.liveinteract.api.IInteractService
import com.bytedance.android.live.uikit.reddot.observeRedDot
import com.bytedance.android.live.uikit.reddot.updateRedDotContent
import com.bytedance.android.livesdk.broadcast.trymode.guide.ShowEnhanceGuideEvent
import com.bytedance.android.livesdk.dataChannel.BGMToolTipShowEvent
import com.bytedance.android.livesdk.dataChannel.CppSeeDetailsClickEvent
import com.bytedance.android.livesdk.livesetting.broadcast.LiveBGMSetting
import com.bytedance.android.livesdk.livesetting.broadcast.LiveBroadcastBackgroundPhase2
import com.bytedance.android.livesdk.livesetting.broadcast.LiveFest25EoyBubbleConfig
import com.bytedance.android.livesdk.livesetting.broadcast.LiveHostInertConsumeInterval
import com.bytedance.android.livesdk.livesetting.broadcast.LiveMakeupEntrySetting
import com.bytedance.android.livesdk.livesetting.broadcast.TryModeGuidanceConfigSetting
import com.bytedance.android.livesdk.livesetting.broadcast.TryModeGuidanceSetting
import com.bytedance.android.livesdk.livesetting.other.ToolBarButtonWithTextExperiment
import com.bytedance.android.livesdk.livesetting.performance.LiveUltimateInflateSwitchSetting
import com.bytedance.android.livesdk.livesetting.watchlive.HideEffectEntrySetting
import com.bytedance.ies.sdk.datachannel.DataChannel
import com.bytedance.ies.sdk.datachannel.DataChannelGlobal
import com.ss.android.ugc.tiktok.lite.R
import kotlin.jvm.internal.AFwS193S0000000_17
import kotlin.jvm.internal.AwS376S0200000_17
import kotlin.jvm.internal.AwS544S0100000_17
import kotlin.jvm.internal.AwS579S0100000_17

/**
 * 贴纸/特效工具栏组件
 * 管理直播间贴纸插入按钮的显示状态和交互行为
 */
class InsertStickerTool(
    val context: Context,
    val owner: LifecycleOwner
) : WidgetListener {

    val arrayHolder = LazyFactory2.create(AFwS193S0000000_17.`get$arr$`(6))
    val toolTypes = ArrayList<InteractionWidgetType>()
    val slotController = ServiceLocator22.instance().insertStickerManager

    // UI components
    var iconView: LiveIconView? = null
    var contentView: View? = null
    var guideView: View? = null
    var iconContainer: View? = null
    var badgeView: BadgeView7? = null
    var previewImage: ImageView? = null
    var toolbarView: LiveToolbarFrameLayout? = null

    // State
    var stickerInfo: InsertStickerItem? = null
    var icon: StatefulShapeDrawable? = null
    var iconWidth = 0
    var iconHeight = 0
    var isStickerIconHidden = false
    var isLongPress = false

    var channel: DataChannel? = null

    // Popup
    var popup: VisualEffectPopup? = null
    var clickType = "normal_click_icon"
    var scene: String? = null

    // Handlers
    val mainHandler = LazyFactory2.create(AFwS193S0000000_17.`get$arr$`(5))
    val delayHandler = LazyFactory2.create(AFwS193S0000000_17.`get$arr$`(4))

    // Bubble delay runnables
    var bubbleRunnable: ActionRunnable? = null
    var enhanceBubbleRunnable: ActionRunnable? = null

    // Hide/show runnables
    val hideRunnable = ActionRunnable(this, 13)
    val showRunnable = ActionRunnable(this, 12)

    /**
     * 禁用触摸事件
     */
    fun disableTouch() {
        popup?.let {
            it.setFocusable(false)
            it.setOutsideTouchable(false)
            it.setTouchable(false)
            it.update()
        }
    }

    /**
     * 启用触摸事件
     */
    fun enableTouch() {
        popup?.let {
            it.setFocusable(true)
            it.setOutsideTouchable(true)
            it.setTouchable(true)
            it.update()
        }
    }

    fun getHandler(): Handler {
        return mainHandler.value as Handler
    }

    /**
     * 重置所有视图到默认状态
     */
    fun resetViews() {
        if (!ToolBarButtonWithTextExperiment.hasText()) {
            val iv = iconView
            if (iv != null) {
                val params = iv.layoutParams
                if (params != null) {
                    val width = if (iconWidth > 0) iconWidth else ResourceUtils4.dpToPx(24f).toInt()
                    params.width = width
                    val height = if (iconHeight > 0) iconHeight else ResourceUtils4.dpToPx(24f).toInt()
                    params.height = height
                }
                ViewUtils5.setLayoutParams(iv, params)
            }
            toolbarView?.refreshBackground()
        }

        val iv = iconView
        if (iv != null) {
            iv.animate()?.cancel()
            ViewUtils5.setAlpha(iv, 1f)
            ViewUtils5.setAlpha(iv, 1f)
        }

        StickerInsertAnimator.insertAnimating = false

        ViewUtils.setVisible(badgeView)

        val iv2 = iconView
        if (iv2 != null) {
            ViewUtils5.setTranslationX(iv2, 0f)
            ViewUtils5.setScaleX(iv2, 1f)
            ViewAttachTracker.untrack(iv2)
            iv2.scaleY = 1f
        }

        ViewUtils.setGone(iconContainer)
        previewImage?.setImageDrawable(null)

        val iconDrawable = icon
        if (iconDrawable != null) {
            isStickerIconHidden = false
            iconView?.setImageBitmap(null)
            iconView?.setIcon(iconDrawable)
        }

        stickerInfo = null

        if (LiveBroadcastBackgroundPhase2.enable()) {
            getHandler().removeCallbacks(hideRunnable)
        } else {
            getHandler().removeCallbacksAndMessages(null)
        }
    }

    // region WidgetListener callbacks

    override fun onChannelChanged(channel: DataChannel?) {
    }

    override fun onChannelReleased(channel: DataChannel?) {
    }

    override fun isExpanded(): Boolean {
        return true
    }

    override fun refresh() {
    }

    override fun getDuration(): Long {
        return 500L
    }

    override fun onLongClick(view: View): Boolean {
        isLongPress = true
        return false
    }

    override fun onClick(view: View) {
        LiveBroadcastRequestMonitor.cancelOpt()

        val wasGuideVisible = ViewUtils.isVisible(guideView)
        ViewUtils.setGone(guideView)

        // Clear the enhance guidance flag if needed
        if (BubbleController.isGuideChannel(channel) &&
            TryModeGuidanceSetting.isV2() &&
            BubbleController.isPromptEnabled()
        ) {
            val guidanceStates = GuidancePrefs.guidanceStates
            guidanceStates.get().put("enhance_guidance", false)
            guidanceStates.save()
        }

        handleStickerClick(
            view,
            if (isLongPress) "long_press" else "click",
            true,
            wasGuideVisible
        )
    }

    override fun setEnabledState(enabled: Boolean) {
    }

    override fun onPanelOpen(toolbar: ToolbarView, channel: DataChannel) {
        Logger26.info("InsertStickerManager#Tool", "onLoad, " + channel.hashCode())
        contentView = toolbar.contentView
        guideView = toolbar.findViewById(R.id.xhj)
        iconView = toolbar.findViewById<LiveIconView>(R.id.xgx)
        badgeView = toolbar.findViewById<BadgeView7>(R.id.xhk)
        previewImage = toolbar.findViewById<ImageView>(R.id.xgj)
        iconContainer = toolbar.findViewById(R.id.xgi)
        stickerInfo = null

        if (!ToolBarButtonWithTextExperiment.hasText()) {
            val contentView = toolbar.contentView
            if (contentView is LiveToolbarFrameLayout) {
                toolbarView = contentView
            }
        }

        // RTL layout handling for icon container
        if (ResourceUtils4.isRtl()) {
            val container = iconContainer
            var params = container?.layoutParams
            if (params is FrameLayout.LayoutParams) {
                val frameParams = params as? FrameLayout.LayoutParams
                if (frameParams != null) {
                    frameParams.marginEnd = frameParams.marginStart
                    frameParams.marginStart = 0
                    frameParams.gravity = Gravity.END or Gravity.TOP
                    iconContainer?.let { ViewUtils5.setFrameLayoutParams(it, frameParams) }
                }
            }
        }

        // Log panel open event
        val showLog = LiveEventFactory.createEvent("livesdk_live_take_decoration_show")
        showLog.setDataChannelLogs(channel)
        showLog.send()

        this.channel = channel

        // Register data channel listeners
        channel.observe(owner, BroadcastEndShowEvent::class.java, AwS579S0100000_17(this, 37))
        channel.observeEvent(owner, CppSeeDetailsClickEvent::class.java, AwS579S0100000_17(this, 38))
        channel.observeEvent(owner, ShowEnhanceGuideEvent::class.java, AwS376S0200000_17(this, toolbar, 3))

        // Handle beauty/makeup entry
        if (!ViewUtils.isAnchorWithFlag(channel)) {
            val tabList = BeautyPreferences.tabList.getDefault() as MutableList<String>?
            val aiBeauty = AiBeautyCache.current()
            val beautyEntry = if (aiBeauty != null && aiBeauty.hasBeauty && tabList != null) {
                tabList.firstOrNull()
            } else {
                null
            }
            val aiBeauty2 = AiBeautyCache.current()
            val makeupEntry = if (aiBeauty2 != null && aiBeauty2.hasMakeup && tabList != null) {
                tabList.getOrNull(1)
            } else {
                null
            }
            val beautyEnabled = BeautyPreferences.beautyEnabled.get() == true &&
                BeautyPreferences.beautyGuideDismissed.get() == false
            val makeupEnabled = BeautyPreferences.makeupEnabled.get() == true &&
                BeautyPreferences.makeupGuideDismissed.get() == false

            // Beauty enhance entry
            if (StringParser.isNotEmpty(beautyEntry) || beautyEnabled) {
                if (StringParser.isNotEmpty(beautyEntry)) {
                    val redDotType = RedDotType2.LIVE_BROADCAST_BEAUTY_TAB
                    redDotType.isDynamic = true
                    val makeupRedDot1 = RedDotType2.LIVE_BROADCAST_BEAUTY_ENTRY_BEAUTY_GUIDE
                    makeupRedDot1.isDynamic = true
                    val makeupRedDot2 = RedDotType2.LIVE_BROADCAST_ENHANCE_ENTRY_BEAUTY_GUIDE
                    makeupRedDot2.isDynamic = true

                    var itemId = redDotType.currentId
                    if (itemId.isEmpty()) {
                        itemId = redDotType.ids.getOrNull(0)
                        if (itemId != null) {
                            redDotType.updateRedDotContent(beautyEntry, itemId)
                        }
                    } else {
                        redDotType.updateRedDotContent(beautyEntry, itemId)
                    }
                }
                RedDotType2.LIVE_BROADCAST_BEAUTY_TAB.isValid = true
                RedDotType2.LIVE_BROADCAST_BEAUTY_ENTRY_BEAUTY_GUIDE.isValid = true
                RedDotType2.LIVE_BROADCAST_ENHANCE_ENTRY_BEAUTY_GUIDE.isValid = true

                val aiBeauty3 = AiBeautyCache.current()
                FeatureFlags110.enabled = aiBeauty3 != null && !aiBeauty3.hidden
            }

            // Makeup enhance entry
            if (LiveMakeupEntrySetting.show() &&
                (StringParser.isNotEmpty(makeupEntry) || makeupEnabled)
            ) {
                if (StringParser.isNotEmpty(makeupEntry)) {
                    val redDotType = RedDotType2.LIVE_BROADCAST_MAKEUP_TAB
                    redDotType.isDynamic = true
                    val makeupRedDot1 = RedDotType2.LIVE_BROADCAST_BEAUTY_ENTRY_MAKEUP_GUIDE
                    makeupRedDot1.isDynamic = true
                    val makeupRedDot2 = RedDotType2.LIVE_BROADCAST_ENHANCE_ENTRY_MAKEUP_GUIDE
                    makeupRedDot2.isDynamic = true

                    var itemId = redDotType.currentId
                    if (itemId.isEmpty()) {
                        itemId = redDotType.ids.getOrNull(0)
                        if (itemId != null) {
                            redDotType.updateRedDotContent(makeupEntry, itemId)
                        }
                    } else {
                        redDotType.updateRedDotContent(makeupEntry, itemId)
                    }
                }
                RedDotType2.LIVE_BROADCAST_MAKEUP_TAB.isValid = true
                RedDotType2.LIVE_BROADCAST_BEAUTY_ENTRY_MAKEUP_GUIDE.isValid = true
                RedDotType2.LIVE_BROADCAST_ENHANCE_ENTRY_MAKEUP_GUIDE.isValid = true

                val aiBeauty3 = AiBeautyCache.current()
                FeatureFlags110.makeupEnabled = aiBeauty3 != null && !aiBeauty3.hidden
            }

            // Set up guide dots
            if (!isStickerIconHidden) {
                if (FeatureFlags110.enabled) {
                    observeRedDot(
                        null,
                        owner,
                        null,
                        RedDotType2.LIVE_BROADCAST_ENHANCE_ENTRY_BEAUTY_GUIDE,
                        AwS579S0100000_17(this, 28)
                    )
                }
                if (FeatureFlags110.makeupEnabled) {
                    observeRedDot(
                        null,
                        owner,
                        null,
                        RedDotType2.LIVE_BROADCAST_ENHANCE_ENTRY_MAKEUP_GUIDE,
                        AwS579S0100000_17(this, 36)
                    )
                }
            }
        }

        // Build tool types list
        toolTypes.clear()
        val types = toolTypes
        val mutableList = ListUtils16.asMutableList(
            InteractionWidgetType.BEAUTY
        ) as MutableList<InteractionWidgetType>

        // Add sticker unless the setting hides it
        ServiceLocator26.getService(IEffectService::class.java).hostToolsUtil
        if (!HideEffectEntrySetting.shouldHide()) {
            mutableList.add(InteractionWidgetType.STICKER)
        }

        mutableList.add(InteractionWidgetType.PROPS)

        // Add music if supported
        ServiceLocator26.getService(IEffectService::class.java).hostToolsUtil
        if (BroadcastToolSupport.supportsMusic(this.channel)) {
            mutableList.add(InteractionWidgetType.MUSIC)
        }

        // Add voice effect if supported
        ServiceLocator26.getService(IEffectService::class.java).hostToolsUtil
        if (BroadcastToolSupport.supportsVoiceEffect(this.channel)) {
            mutableList.add(InteractionWidgetType.VOICE_EFFECT)
        }

        mutableList.add(InteractionWidgetType.SOUND_EFFECT)

        // Add background if not anchor
        ServiceLocator26.getService(IEffectService::class.java).hostToolsUtil
        if (!ViewUtils.isAnchorWithFlag(this.channel)) {
            mutableList.add(InteractionWidgetType.BACKGROUND)
        }

        // Add sticker board if allowed
        val permissionState = ServiceLocator24.permissionState()
        if (permissionState != null && permissionState.allowSticker) {
            mutableList.add(InteractionWidgetType.BOARD)
        }

        types.addAll(mutableList)

        // Observe insert sticker events
        ServiceLocator26.getService(IEffectService::class.java).hostToolsUtil
        if (!HideEffectEntrySetting.shouldHide()) {
            Logger26.info(
                "InsertStickerManager#Tool",
                "dealWithStickerInsert observe dataChannel: " + channel.hashCode()
            )
            channel.observe(
                owner,
                NewInsertStickerEvent::class.java,
                AwS376S0200000_17(this, toolbar, 5)
            )
        } else {
            Logger26.info("InsertStickerManager#Tool", "dealWithStickerInsert hide")
        }

        ServiceLocator26.getService(IEffectService::class.java).hostToolsUtil
        if (!HideEffectEntrySetting.shouldHide()) {
            channel.observe(owner, StopCurrentInsertStickerEvent::class.java, AwS579S0100000_17(this, 39))
        }

        // Show enhance tip if needed
        if (LiveBGMSetting.inLiveBGMUpgradeV2() && BeautyPreferences.bgmTipShown.get()) {
            showEnhanceTip(toolbar, false)
        }

        channel.observeEvent(owner, BGMToolTipShowEvent::class.java, AwS376S0200000_17(this, toolbar, 4))
        DataChannelGlobal.instance.subscribe(this, owner, BroadcastSchemaOpenPanelEvent::class.java, AwS579S0100000_17(this, 40))

        // Run the bubble task after the configured delay
        ViewUtils5.postDelayed(
            LiveFest25EoyBubbleConfig.bubbleConfig.delayDuration * 1000L,
            delayHandler.value as Handler,
            ActionRunnable(this, 9)
        )
    }

    override fun onPanelClose(toolbar: ToolbarView, channel: DataChannel) {
        popup?.dismiss()
        channel.removeObserver(this)
        getHandler().removeCallbacksAndMessages(null)
        (delayHandler.value as Handler).removeCallbacksAndMessages(null)
        stickerInfo = null
    }

    override fun onShow() {
    }

    override fun onHide() {
    }

    override fun onMenuShown() {
    }

    override fun isAnimating(): Boolean {
        return true
    }

    override fun onMenuHidden() {
    }

    // endregion

    /**
     * 显示增强引导提示
     */
    fun showEnhanceTip(toolbar: ToolbarView, isForThirdParty: Boolean) {
        val config = LiveItemViewHolder(toolbar.hostContext())
        config.setTextRes(R.string.q0g)
        config.gravity = Gravity.TOP
        config.showDuration = 5000L
        config.cancelable = true
        config.dismissListener = TipDismissListener(isForThirdParty)

        val tip = GuideConfig2(config)
        MainThreadPoster6.postDelayed(IndexedRunnable(tip, this, 4), null, 1000L)
    }

    /**
     * 处理贴纸按钮点击
     */
    fun handleStickerClick(
        view: View,
        clickSource: String,
        isMainClick: Boolean,
        isGuideShown: Boolean
    ) {
        isLongPress = false

        if (isStickerIconHidden) {
            // 贴纸图标已隐藏时的处理
            val slot = if (LiveBroadcastBackgroundPhase2.enable()) {
                stickerInfo
            } else {
                slotController?.findSlot("all")
            }

            val entity = slot?.effect
            entity?.isCoHostSameEffectScene = slot?.insertStickerType == EffectSource2.CO_HOST_SAME

            if (StickerInsertAnimator.insertAnimating) {
                return
            }

            // 发送点击事件
            if (LiveBroadcastBackgroundPhase2.enable() && ViewUtils.isTrue(slot?.isBackground)) {
                channel!!.put(
                    ClickInsertStickerBackgroundEvent::class.java,
                    ViewUtils.isFalse(entity?.isSameEffectScene())
                )
            } else {
                channel!!.put(
                    ClickInsertStickerEvent::class.java,
                    ViewUtils.isFalse(entity?.isSameEffectScene())
                )
            }

            resetViews()

            // 重新安排延时任务
            if (LiveBroadcastBackgroundPhase2.enable()) {
                getHandler().removeCallbacks(showRunnable)
                ViewUtils5.postDelayed(
                    LiveHostInertConsumeInterval.value(),
                    getHandler(),
                    showRunnable
                )
            } else {
                getHandler().removeCallbacksAndMessages(null)
                ViewUtils5.postDelayed(
                    LiveHostInertConsumeInterval.value(),
                    getHandler(),
                    ActionRunnable(this, 24)
                )
            }

            // 显示增强引导
            if (BubbleController.isGuideChannel(channel) &&
                TryModeGuidanceSetting.isV2() &&
                BubbleController.isEnhanceEnabled()
            ) {
                BubbleController.showGuide()
            }

            if (isMainClick) {
                // Log click event
                val logBuilder = LiveEventFactory.createEvent("pm_live_sticker_click")
                logBuilder.setDataChannelLogs(channel)
                val global = DataChannelGlobal.instance
                logBuilder.putValue(global.get(StringSettingAlt::class.java), "enter_from")
                logBuilder.putValue(global.get(BannerIdKey::class.java), "banner_id")
                logBuilder.putValue(global.get(BannerFromKey::class.java), "banner_from")
                logBuilder.putValue(1, "is_special_icon")
                logBuilder.putValue(1, "is_animation")
                logBuilder.putValue(if (ViewUtils.isTrue(entity?.isSameEffectScene())) 1 else 0, "is_same_effect_scene")
                logBuilder.putValue(ServiceLocator26.getService(IInteractService::class.java).getLinkId(), "link_id")

                if (ServiceLocator26.getService(IInteractService::class.java).isInPk()) {
                    logBuilder.putValue(ServiceLocator26.getService(IInteractService::class.java).getPkId(), "pk_id")
                }
                if (ServiceLocator26.getService(IInteractService::class.java).isInChannel()) {
                    logBuilder.putValue(ServiceLocator26.getService(IInteractService::class.java).getChannelId(), "channel_id")
                }
                if (ViewUtils.isAnchorWithFlag(channel)) {
                    val clickIcon1 = ServiceLocator24.clickIconState()
                    logBuilder.putValue(clickIcon1?.currentIcon, "click_type")
                    val clickIcon2 = ServiceLocator24.clickIconState()
                    clickIcon2?.currentIcon = "normal_click_icon"
                }

                logBuilder.putValue(scene, "scene")
                logBuilder.putValue(if (ViewUtils.isTrue(entity?.getLogParams()?.recPin)) 1 else 0, "is_rec_pin")
                logBuilder.send()

                // Log decoration click
                val decorationLog = LiveEventFactory.createEvent("live_take_decoration_click")
                decorationLog.setDataChannelLogs(channel)
                decorationLog.putValue(scene, "scene")
                decorationLog.putValue(1, "is_special_icon")
                decorationLog.putValue(1, "is_animation")
                decorationLog.putValue(if (ViewUtils.isTrue(entity?.getLogParams()?.recPin)) 1 else 0, "is_rec_pin")
                decorationLog.putValue(clickSource, "method")
                if (ViewUtils.isAnchorWithFlag(channel)) {
                    decorationLog.putValue(clickType, "click_type")
                }
                decorationLog.putValue(ServiceLocator26.getService(IInteractService::class.java).getLinkId(), "link_id")
                decorationLog.send()
            }
        } else {
            // 贴纸图标显示状态
            if (toolTypes.isNotEmpty()) {
                if (LiveUltimateInflateSwitchSetting.value) {
                    for (i in 0 until 7) {
                        HostViewPreloader.preload(R.layout.h48, context)
                    }
                }
                popup = VisualEffectPopup(context, channel, toolTypes)
                popup?.showAtAnchor(view)
                ServiceLocator24.guideShownState()?.isShown = true
                BeautyPreferences.guidanceFlag.set(false)

                if (BubbleController.isGuideChannel(channel) && TryModeGuidanceSetting.isV2()) {
                    if (BubbleController.isEnhanceEnabled()) {
                        val enhanceRunnable = ActionRunnable(this, 14)
                        enhanceBubbleRunnable = enhanceRunnable

                        val setting = TryModeGuidanceConfigSetting
                        ViewUtils5.postDelayed(setting.enhancedBubbleDelay(), getHandler(), enhanceRunnable)

                        val bubbleDelay = setting.guidanceInterval() + setting.guidanceShowDuration()
                        if (BubbleController.isEnhanceGuideNeeded()) {
                            val bubbleRun = ActionRunnable(this, 23)
                            bubbleRunnable = bubbleRun
                            ViewUtils5.postDelayed(bubbleDelay, getHandler(), bubbleRun)
                        }
                    } else {
                        val delay = TryModeGuidanceConfigSetting.enhancedBubbleDelay()
                        if (BubbleController.isEnhanceGuideNeeded()) {
                            val bubbleRun = ActionRunnable(this, 23)
                            bubbleRunnable = bubbleRun
                            ViewUtils5.postDelayed(delay, getHandler(), bubbleRun)
                        }
                    }

                    popup?.onDismissCallback = AwS544S0100000_17(this, 9)
                }
            }

            if (isMainClick) {
                val decorationLog = LiveEventFactory.createEvent("live_take_decoration_click")
                decorationLog.setDataChannelLogs(channel)
                decorationLog.putValue(ServiceLocator26.getService(IBroadcastService::class.java).getBroadcastScene(), "scene")
                decorationLog.putValue(0, "is_special_icon")
                decorationLog.putValue(0, "is_animation")
                decorationLog.putValue(clickSource, "method")
                if (ViewUtils.isAnchorWithFlag(channel)) {
                    decorationLog.putValue(clickType, "click_type")
                }
                decorationLog.putValue(if (isGuideShown) 1 else 0, "is_red_dot")
                if (isGuideShown) {
                    decorationLog.putValue("beauty", "red_dot_source")
                }
                decorationLog.send()
            }
        }

        clickType = "normal_click_icon"
    }

    companion object {
        /**
         * 记录引导层点击事件
         */
        @JvmStatic
        fun logGuideClick(type: Int, eventType: String) {
            var clickType = ""
            when (type) {
                6 -> clickType = "guide_click_icon"
                8 -> clickType = "guide_click_tip"
            }

            if (clickType.isEmpty()) return

            val logBuilder = LiveEventFactory.createEvent(eventType)
            logBuilder.putValue(clickType, "click_type")
            logBuilder.reportEvent()
        }
    }
}
