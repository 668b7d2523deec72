package app.ui

import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.bytedance.android.live.effect.api.IEffectService
import com.bytedance.android.live.slot.ISlotService
import com.bytedance.android.livesdk.broadcast.LiveGoalFeatureEnableChannel
import com.bytedance.android.livesdk.broadcast.preview.widget.LiveGoalPreviewWidget
import com.bytedance.android.livesdk.broadcast.preview.widget.PreviewApplyWidget
import com.bytedance.android.livesdk.broadcast.preview.widget.PreviewCloseWidget
import com.bytedance.android.livesdk.broadcast.preview.widget.PreviewCustomPollWidget
import com.bytedance.android.livesdk.broadcast.preview.widget.PreviewDescriptionWidget
import com.bytedance.android.livesdk.broadcast.preview.widget.PreviewFansClubWidget
import com.bytedance.android.livesdk.broadcast.preview.widget.PreviewFilterStyleWidget
import com.bytedance.android.livesdk.broadcast.preview.widget.PreviewLiveCenterWidget
import com.bytedance.android.livesdk.broadcast.preview.widget.PreviewPromoteWidget
import com.bytedance.android.livesdk.broadcast.preview.widget.PreviewSubscriptionWidget
import com.bytedance.android.livesdk.broadcast.preview.widget.PreviewTitleWidget
import com.bytedance.android.livesdk.broadcast.preview.widget.cover.PreviewCoverWidget
import com.bytedance.android.livesdk.broadcast.preview.widget.levelup.PreviewLevelUpNotifyWidget
import com.bytedance.android.livesdk.broadcast.preview.widget.livegoal.PreviewLiveGoalEffectWidget
import com.bytedance.android.livesdk.broadcast.preview.widget.livepro.PreviewLiveProNotifyWidget
import com.bytedance.android.livesdk.broadcast.preview.widget.livevoice.PreviewLiveVoiceMicListWidget
import com.bytedance.android.livesdk.broadcast.preview.widget.notify.PreviewCommonNotifyWidget
import com.bytedance.android.livesdk.broadcast.preview.widget.replay.PreviewReplayWidget
import com.bytedance.android.livesdk.broadcast.preview.widget.setting.PreviewSettingWidget
import com.bytedance.android.livesdk.broadcast.preview.widget.share.PreviewShareWidget
import com.bytedance.android.livesdk.broadcast.preview.widget.startlive.PreviewStartLiveWidget
import com.bytedance.android.livesdk.comp.api.decoration.ILiveEventStickerService
import com.bytedance.android.livesdk.dataChannel.AccessRecallVisibilityChannel
import com.bytedance.android.livesdk.dataChannel.BlockVisibilityChannel
import com.bytedance.android.livesdk.dataChannel.EffectDialogShowChannel
import com.bytedance.android.livesdk.dataChannel.LevelupNotifyBannerChannel
import com.bytedance.android.livesdk.dataChannel.LiveEventStickerDraggingChannel
import com.bytedance.android.livesdk.dataChannel.LiveGoalDialogShowChannel
import com.bytedance.android.livesdk.dataChannel.LiveGoalVisibilityChannel
import com.bytedance.android.livesdk.dataChannel.LiveSimplifiedVisibilityChannel
import com.bytedance.android.livesdk.dataChannel.ReplayEnableChannel
import com.bytedance.android.livesdk.dataChannel.RoomChannel
import com.bytedance.android.livesdk.dataChannel.StickerDialogShowChannel
import com.bytedance.android.livesdk.livesetting.broadcast.LiveAnchorHashTagHideSetting
import com.bytedance.android.livesdk.livesetting.broadcast.LiveLOP0OptSetting
import com.bytedance.android.livesdk.livesetting.performance.LiveGoal2GreenScreenSetting
import com.bytedance.android.livesdk.userservice.UserService
import com.bytedance.android.livesdkapi.depend.model.live.Room
import com.bytedance.android.livesdkapi.host.IHostAction
import com.bytedance.ies.sdk.datachannel.DataChannel
import com.ss.android.ugc.tiktok.lite.R
import kotlin.jvm.internal.AFwS221S0000000_3
import kotlin.jvm.internal.AFwS226S0000000_6
import kotlin.reflect.KClass

/**
 * 开播预览面板，负责加载预览页上的各个组件。
 */
class LiveGoalPreviewPanel(fragment: Fragment) :
    BasePreviewContainer(fragment.requireContext(), R.layout.hg6),
    GiftEventListener2 {

    @JvmField
    val dataChannel: DataChannel? = fragment.dataChannel

    @JvmField
    val widgetRoot: ViewGroup = findViewById(R.id.anx)

    @JvmField
    val widgetIdSet: Set<Int> = LinkedHashSet()

    @JvmField
    var coverWidgetContainer: WidgetContainer? = null

    @JvmField
    var closeWidgetContainer: WidgetContainer? = null

    @JvmField
    var titleWidgetContainer: WidgetContainer? = null

    @JvmField
    var descriptionWidgetContainer: WidgetContainer? = null

    @JvmField
    var notifyContainer: WidgetContainer? = null

    @JvmField
    var replayContainer: WidgetContainer? = null

    @JvmField
    var shareWidgetContainer: WidgetContainer? = null

    @JvmField
    var settingWidgetContainer: WidgetContainer? = null

    @JvmField
    var streamGoalFirstLineContainer: WidgetContainer? = null

    @JvmField
    var anchorLevelUpNotifyContainer: WidgetContainer? = null

    @JvmField
    var liveProNotifyContainer: WidgetContainer? = null

    @JvmField
    var liveEventsWidgetContainer: WidgetContainer? = null

    @JvmField
    var startLiveContainer: WidgetContainer? = null

    @JvmField
    var applyWidgetContainer: WidgetContainer? = null

    @JvmField
    var flowLayout: FlowLayout? = null

    @JvmField
    var liveEventStickerContainer: WidgetContainer? = null

    @JvmField
    var subscribeWidgetContainer: WidgetContainer? = null

    @JvmField
    var fansClubWidgetContainer: WidgetContainer? = null

    @JvmField
    var customWidgetContainer: WidgetContainer? = null

    @JvmField
    var filterStyleContainer: WidgetContainer? = null

    @JvmField
    var hashtagContainer: WidgetContainer? = null

    @JvmField
    var businessWidgetContainer: WidgetContainer? = null

    @JvmField
    var promoteWidgetContainer: WidgetContainer? = null

    @JvmField
    var liveGoalEffectContainer: WidgetContainer? = null

    @JvmField
    var voiceMicListContainer: WidgetContainer? = null

    init {
        if (LiveGoal2GreenScreenSetting.enable) {
            ServiceLocator.getService(IEffectService::class.java).liveGoalEffectHelper
            EffectBoardCache.dataChannel = dataChannel
            EffectBoardCache.initialized = true
            val room = dataChannel?.get(RoomChannel::class.java) as Room?
            val isAnchor = room != null &&
                room.ownerUserId == UserService.getInstance().user().currentUserId
            EffectBoardCache.setFlag(AFwS221S0000000_3.`get$arr$`(145), isAnchor)
            LiveServices.getLiveContext().liveEffectDataProvider
            LiveEffectDataProvider.fetch(dataChannel)
        }

        findViewById<View>(R.id.u7b)
        voiceMicListContainer = findViewById(R.id.lrq)
        findViewById<View>(R.id.voice_cover_mask).setBackgroundColor(
            ThemeUtils.getAttrColor(R.attr.c6s, context) ?: 0
        )

        EventCenter.register("live_goal_update_event", this)
        dataChannel?.let { channel ->
            val effectPath = channel.get(LiveGoalEffectChannel::class.java) as String?
            if (!effectPath.isNullOrEmpty()) {
                LiveServices.getLiveContext().liveGoalEffectHelper
                EffectBoardCache.reset()
                CoroutineLauncher.launch(
                    CoroutineScopeFactory.create(CoroutineDispatchers.defaultDispatcher),
                    null,
                    null,
                    LiveGoalEffectLoadTask(effectPath, null),
                    3
                )
            }
            channel.observe(
                fragment,
                LiveGoalFeatureEnableChannel::class.java
            ) {
                refreshStreamGoalWidget()
            }
            channel.observe(
                fragment,
                LiveEventStickerDraggingChannel::class.java
            ) {}
        }
    }

    fun bindLiveGoalPreviewWidget() {
        PreviewWidgetLoader.loadWidget(
            LiveGoalPreviewWidget::class,
            streamGoalFirstLineContainerFromXml,
            arrayOf(
                StickerDialogShowChannel::class,
                EffectDialogShowChannel::class,
                LiveGoalDialogShowChannel::class,
                BlockVisibilityChannel::class,
                LiveGoalVisibilityChannel::class
            ),
            true
        )
    }

    fun refreshStreamGoalWidget() {
        val channel = dataChannel
        if (channel != null && channel.get(LiveGoalFeatureEnableChannel::class.java) == false) return
        if (!LiveLOP0OptSetting.enable()) {
            bindLiveGoalPreviewWidget()
            return
        }
        val switchState = CppUnlockChecker.getSwitchState(dataChannel, AFwS226S0000000_6.`get$arr$`(2), null)
        if (switchState != SwitchState.ON) {
            ViewUtils.setGone(streamGoalFirstLineContainerFromXml)
            return
        }
        bindLiveGoalPreviewWidget()
    }

    override fun loadWidgets() {
        PreviewWidgetLoader.loadWidget(
            PreviewCoverWidget::class,
            coverWidgetContainerFromXml,
            arrayOf(
                StickerDialogShowChannel::class,
                EffectDialogShowChannel::class,
                LiveGoalDialogShowChannel::class,
                LiveSimplifiedVisibilityChannel::class
            ),
            true
        )

        PreviewWidgetLoader.loadWidget(
            PreviewCloseWidget::class,
            closeWidgetContainerFromXml,
            arrayOf(
                StickerDialogShowChannel::class,
                EffectDialogShowChannel::class,
                LiveGoalDialogShowChannel::class
            ),
            true
        )

        PreviewWidgetLoader.loadWidget(
            PreviewTitleWidget::class,
            titleWidgetContainerFromXml,
            arrayOf(
                StickerDialogShowChannel::class,
                EffectDialogShowChannel::class,
                LiveGoalDialogShowChannel::class,
                LiveSimplifiedVisibilityChannel::class
            ),
            true
        )

        PreviewWidgetLoader.loadWidget(
            PreviewDescriptionWidget::class,
            descriptionWidgetContainerFromXml,
            arrayOf(
                StickerDialogShowChannel::class,
                EffectDialogShowChannel::class,
                LiveGoalDialogShowChannel::class,
                LiveSimplifiedVisibilityChannel::class
            ),
            true
        )

        PreviewWidgetLoader.loadWidget(
            PreviewCommonNotifyWidget::class,
            notifyContainerFromXml,
            arrayOf(),
            true
        )

        PreviewWidgetLoader.loadWidget(
            PreviewReplayWidget::class,
            replayContainerFromXml,
            arrayOf(
                StickerDialogShowChannel::class,
                EffectDialogShowChannel::class,
                LiveGoalDialogShowChannel::class,
                BlockVisibilityChannel::class,
                ReplayEnableChannel::class
            ),
            true
        )

        val hostAction = ServiceLocator.getService(IHostAction::class.java)
        if (!hostAction.isPrivateAccount()) {
            PreviewWidgetLoader.loadWidget(
                PreviewShareWidget::class,
                shareWidgetContainerFromXml,
                arrayOf(
                    StickerDialogShowChannel::class,
                    EffectDialogShowChannel::class,
                    LiveGoalDialogShowChannel::class
                ),
                true
            )
        }

        PreviewWidgetLoader.loadWidget(
            PreviewSettingWidget::class,
            settingWidgetContainerFromXml,
            arrayOf(
                StickerDialogShowChannel::class,
                EffectDialogShowChannel::class,
                LiveGoalDialogShowChannel::class
            ),
            true
        )

        val channel = dataChannel
        if (channel != null && channel.get(LiveGoalFeatureEnableChannel::class.java) == true) {
            refreshStreamGoalWidget()
        }

        PreviewWidgetLoader.loadWidget(
            PreviewLevelUpNotifyWidget::class,
            anchorLevelUpNotifyContainerFromXml,
            arrayOf(
                BlockVisibilityChannel::class,
                StickerDialogShowChannel::class,
                EffectDialogShowChannel::class,
                LiveGoalDialogShowChannel::class
            ),
            true
        )

        PreviewWidgetLoader.loadWidget(
            PreviewLiveProNotifyWidget::class,
            liveProNotifyContainerFromXml,
            arrayOf(
                LevelupNotifyBannerChannel::class,
                StickerDialogShowChannel::class,
                EffectDialogShowChannel::class,
                LiveGoalDialogShowChannel::class,
                BlockVisibilityChannel::class
            ),
            true
        )

        PreviewWidgetLoader.loadWidget(
            PreviewLiveCenterWidget::class,
            liveEventsWidgetContainerFromXml,
            arrayOf(
                StickerDialogShowChannel::class,
                EffectDialogShowChannel::class,
                LiveGoalDialogShowChannel::class
            ),
            true
        )

        PreviewWidgetLoader.loadWidget(
            PreviewStartLiveWidget::class,
            startLiveContainerFromXml,
            arrayOf(
                StickerDialogShowChannel::class,
                EffectDialogShowChannel::class,
                LiveGoalDialogShowChannel::class
            ),
            true
        )

        PreviewWidgetLoader.loadWidget(
            PreviewApplyWidget::class,
            applyWidgetContainerFromXml,
            arrayOf(),
            true
        )
        val applyWidget = PreviewWidgetLoader.getCachedWidget(PreviewApplyWidget::class) as PreviewApplyWidget?
        if (applyWidget != null) {
            applyWidget.flowLayout = flowLayoutFromXml
        }

        val sticker = (LiveServices.liveEventStickerService.value as ILiveEventStickerService).stickerDataSource
        if (sticker is KClass<*>) {
            PreviewWidgetLoader.loadWidget(
                sticker,
                liveEventStickerContainerFromXml,
                arrayOf(),
                true
            )
        }

        PreviewWidgetLoader.loadWidget(
            PreviewSubscriptionWidget::class,
            subscribeWidgetContainerFromXml,
            arrayOf(
                StickerDialogShowChannel::class,
                EffectDialogShowChannel::class,
                LiveGoalDialogShowChannel::class
            ),
            true
        )

        PreviewWidgetLoader.loadWidget(
            PreviewFansClubWidget::class,
            fansClubWidgetContainerFromXml,
            arrayOf(
                StickerDialogShowChannel::class,
                EffectDialogShowChannel::class,
                LiveGoalDialogShowChannel::class
            ),
            true
        )

        if (CppUnlockChecker.getLiveMode(dataChannel) == SwitchState.ON) {
            PreviewWidgetLoader.loadWidget(
                PreviewCustomPollWidget::class,
                customWidgetContainerFromXml,
                arrayOf(
                    StickerDialogShowChannel::class,
                    EffectDialogShowChannel::class,
                    LiveGoalDialogShowChannel::class
                ),
                true
            )
        }

        PreviewWidgetLoader.loadWidget(
            PreviewFilterStyleWidget::class,
            filterStyleContainerFromXml,
            arrayOf(),
            true
        )

        if (LiveAnchorHashTagHideSetting.enable()) {
            ViewUtils.setGone(hashtagContainerFromXml)
        } else {
            val hashtag = LiveServices.getHashtagContext().hashtagSource
            if (hashtag is KClass<*>) {
                PreviewWidgetLoader.loadWidget(
                    hashtag,
                    hashtagContainerFromXml,
                    arrayOf(
                        StickerDialogShowChannel::class,
                        EffectDialogShowChannel::class,
                        LiveGoalDialogShowChannel::class,
                        BlockVisibilityChannel::class,
                        AccessRecallVisibilityChannel::class
                    ),
                    true
                )
            }
        }

        ViewUtils.setVisibleOrGone(businessWidgetContainerFromXml, false)

        if (CppUnlockChecker.getSwitchState(dataChannel, AFwS226S0000000_6.`get$arr$`(4), null) == SwitchState.ON) {
            PreviewWidgetLoader.loadWidget(
                PreviewPromoteWidget::class,
                promoteWidgetContainerFromXml,
                arrayOf(
                    StickerDialogShowChannel::class,
                    EffectDialogShowChannel::class,
                    LiveGoalDialogShowChannel::class,
                    AccessRecallVisibilityChannel::class,
                    BlockVisibilityChannel::class
                ),
                true
            )
        }

        if (LiveGoal2GreenScreenSetting.enable) {
            PreviewWidgetLoader.loadWidget(
                PreviewLiveGoalEffectWidget::class,
                liveGoalEffectContainerFromXml,
                arrayOf(
                    LiveGoalDialogShowChannel::class
                ),
                true
            )
        }

        PreviewWidgetLoader.loadWidget(
            PreviewLiveVoiceMicListWidget::class,
            voiceMicListContainer,
            arrayOf(),
            true
        )
    }

    override fun onLiveGoalUpdateEvent(event: JoinChannelResultEvent) {
        if (event.eventName == "live_goal_update_event") {
            val data = event.payload
            if (data != null) {
                val helper = ServiceLocator.getService(IEffectService::class.java)
                    .liveGoalEffectHelper
                if (JsonUtils.getBoolean(data, "isQuit", false)) {
                    (helper as EffectBoardCache).onQuit()
                } else {
                    if (JsonUtils.getInt(data, "live_goal_background_position", 0) == 0) {
                        (helper as EffectBoardCache).onBackground()
                    } else {
                        EffectBoardCache.stopTask()
                        EffectBoardCache.clearTask()
                    }
                    val room = dataChannel?.get(RoomChannel::class.java) as Room?
                    val isAnchor = room != null &&
                        room.ownerUserId == UserService.getInstance().user().currentUserId
                    EffectBoardCache.setFlag(AFwS221S0000000_3.`get$arr$`(148), isAnchor)
                    EffectBoardCache.pendingEffect = null
                }
            }
        }
    }

    var coverWidgetContainerFromXml: WidgetContainer
        get() = coverWidgetContainer ?: findViewById<WidgetContainer>(R.id.euk).also { coverWidgetContainer = it }
        set(value) {
            coverWidgetContainer = value
        }
    var closeWidgetContainerFromXml: WidgetContainer
        get() = closeWidgetContainer ?: findViewById<WidgetContainer>(R.id.dqs).also { closeWidgetContainer = it }
        set(value) {
            closeWidgetContainer = value
        }
    var titleWidgetContainerFromXml: WidgetContainer
        get() = titleWidgetContainer ?: findViewById<WidgetContainer>(R.id.xdj).also { titleWidgetContainer = it }
        set(value) {
            titleWidgetContainer = value
        }
    var descriptionWidgetContainerFromXml: WidgetContainer
        get() = descriptionWidgetContainer ?: findViewById<WidgetContainer>(R.id.fde).also { descriptionWidgetContainer = it }
        set(value) {
            descriptionWidgetContainer = value
        }
    var notifyContainerFromXml: WidgetContainer
        get() = notifyContainer ?: findViewById<WidgetContainer>(R.id.ovb).also { notifyContainer = it }
        set(value) {
            notifyContainer = value
        }
    var replayContainerFromXml: WidgetContainer
        get() = replayContainer ?: findViewById<WidgetContainer>(R.id.shb).also { replayContainer = it }
        set(value) {
            replayContainer = value
        }
    var shareWidgetContainerFromXml: WidgetContainer
        get() = shareWidgetContainer ?: findViewById<WidgetContainer>(R.id.uf_).also { shareWidgetContainer = it }
        set(value) {
            shareWidgetContainer = value
        }
    var settingWidgetContainerFromXml: WidgetContainer
        get() = settingWidgetContainer ?: findViewById<WidgetContainer>(R.id.u95).also { settingWidgetContainer = it }
        set(value) {
            settingWidgetContainer = value
        }
    var streamGoalFirstLineContainerFromXml: WidgetContainer
        get() = streamGoalFirstLineContainer ?: findViewById<WidgetContainer>(R.id.vov).also { streamGoalFirstLineContainer = it }
        set(value) {
            streamGoalFirstLineContainer = value
        }
    var anchorLevelUpNotifyContainerFromXml: WidgetContainer
        get() = anchorLevelUpNotifyContainer ?: findViewById<WidgetContainer>(R.id.arx).also { anchorLevelUpNotifyContainer = it }
        set(value) {
            anchorLevelUpNotifyContainer = value
        }
    var liveProNotifyContainerFromXml: WidgetContainer
        get() = liveProNotifyContainer ?: findViewById<WidgetContainer>(R.id.mk4).also { liveProNotifyContainer = it }
        set(value) {
            liveProNotifyContainer = value
        }
    var liveEventsWidgetContainerFromXml: WidgetContainer
        get() = liveEventsWidgetContainer ?: findViewById<WidgetContainer>(R.id.me3).also { liveEventsWidgetContainer = it }
        set(value) {
            liveEventsWidgetContainer = value
        }
    var startLiveContainerFromXml: WidgetContainer
        get() = startLiveContainer ?: findViewById<WidgetContainer>(R.id.vbo).also { startLiveContainer = it }
        set(value) {
            startLiveContainer = value
        }
    var applyWidgetContainerFromXml: WidgetContainer
        get() = applyWidgetContainer ?: findViewById<WidgetContainer>(R.id.ay7).also { applyWidgetContainer = it }
        set(value) {
            applyWidgetContainer = value
        }
    var flowLayoutFromXml: FlowLayout
        get() = this.flowLayout ?: findViewById<FlowLayout>(R.id.hz5).also { this.flowLayout = it }
        set(value) {
            this.flowLayout = value
        }
    var liveEventStickerContainerFromXml: WidgetContainer
        get() = liveEventStickerContainer ?: findViewById<WidgetContainer>(R.id.mdx).also { liveEventStickerContainer = it }
        set(value) {
            liveEventStickerContainer = value
        }
    var subscribeWidgetContainerFromXml: WidgetContainer
        get() = subscribeWidgetContainer ?: findViewById<WidgetContainer>(R.id.vwn).also { subscribeWidgetContainer = it }
        set(value) {
            subscribeWidgetContainer = value
        }
    var fansClubWidgetContainerFromXml: WidgetContainer
        get() = fansClubWidgetContainer ?: findViewById<WidgetContainer>(R.id.h8r).also { fansClubWidgetContainer = it }
        set(value) {
            fansClubWidgetContainer = value
        }
    var customWidgetContainerFromXml: WidgetContainer
        get() = customWidgetContainer ?: findViewById<WidgetContainer>(R.id.f2y).also { customWidgetContainer = it }
        set(value) {
            customWidgetContainer = value
        }
    var filterStyleContainerFromXml: WidgetContainer
        get() = filterStyleContainer ?: findViewById<WidgetContainer>(R.id.hik).also { filterStyleContainer = it }
        set(value) {
            filterStyleContainer = value
        }
    var hashtagContainerFromXml: WidgetContainer
        get() = hashtagContainer ?: findViewById<WidgetContainer>(R.id.j24).also { hashtagContainer = it }
        set(value) {
            hashtagContainer = value
        }
    var businessWidgetContainerFromXml: WidgetContainer
        get() = businessWidgetContainer ?: findViewById<WidgetContainer>(R.id.cul).also { businessWidgetContainer = it }
        set(value) {
            businessWidgetContainer = value
        }
    var promoteWidgetContainerFromXml: WidgetContainer
        get() = promoteWidgetContainer ?: findViewById<WidgetContainer>(R.id.rkv).also { promoteWidgetContainer = it }
        set(value) {
            promoteWidgetContainer = value
        }
    var liveGoalEffectContainerFromXml: WidgetContainer
        get() = liveGoalEffectContainer ?: findViewById<WidgetContainer>(R.id.mey).also { liveGoalEffectContainer = it }
        set(value) {
            liveGoalEffectContainer = value
        }

    companion object {
        init {
            ServiceLocator.getService(ISlotService::class.java).registerSlot(LiveGoalSlot())
        }
    }
}
