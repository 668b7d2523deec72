package app.ui

import com.bytedance.android.live.LiveShareToStoryPublishResultEvent
import com.bytedance.android.live.LiveToStoryClickPublishEvent
import com.bytedance.android.live.broadcast.BroadcastSchemaOpenPanelEvent
import com.bytedance.android.live.broadcast.BroadcastSchemaOpenPanelParamsEvent
import com.bytedance.android.live.broadcast.api.BroadcastEndShowEvent
import com.bytedance.android.live.broadcast.api.CheckOverlayPermissionEvent
import com.bytedance.android.live.broadcast.api.ClickInsertStickerBackgroundEvent
import com.bytedance.android.live.broadcast.api.ClickInsertStickerEvent
import com.bytedance.android.live.broadcast.api.FloatWindowEnterForegroundEvent
import com.bytedance.android.live.broadcast.api.ShouldStartFloatWindowServiceEvent
import com.bytedance.android.live.broadcast.api.ShowFloatWindowEvent
import com.bytedance.android.live.broadcast.api.ShowMusicPanelEvent
import com.bytedance.android.live.broadcast.api.ShowStickerPanelEvent
import com.bytedance.android.live.broadcast.api.StartPushStreamChannel
import com.bytedance.android.live.broadcast.api.StickerShortcutPanelChannel
import com.bytedance.android.live.effect.api.FetchGreenScreenLiveGoalInterfaceEvent
import com.bytedance.android.live.effect.api.LiveGameEffectFetchedChannel
import com.bytedance.android.live.effect.api.LiveGoalEffectChannel
import com.bytedance.android.live.effect.api.MoveLiveGoalEffectEvent
import com.bytedance.android.live.effect.api.ScrollToInsertStickerEvent
import com.bytedance.android.live.effect.api.SetImageToPreviewChannel
import com.bytedance.android.live.effect.api.ShowStickerShortCutPanelEvent
import com.bytedance.android.live.gift.VideoGiftStartEvent
import com.bytedance.android.live.interaction.drawguess.DrawGuessCaptureImageChannel
import com.bytedance.android.live.interaction.drawguess.DrawGuessCapturedImageDataEvent
import com.bytedance.android.live.liveinteract.api.FloatWindowPlayingNoOverViewPermissionEvent
import com.bytedance.android.live.liveinteract.api.FloatWindowWakeEvent
import com.bytedance.android.live.liveinteract.api.InteractStateChangeEvent
import com.bytedance.android.live.liveinteract.api.LinkCrossRoomStateChangeEvent
import com.bytedance.android.live.liveinteract.api.OnlyPushRtcEngineAlreadyCloseChannel
import com.bytedance.android.live.liveinteract.api.RTCMixStreamSuccessWhenResumeEvent
import com.bytedance.android.live.liveinteract.competition.game.event.BeansAvatarDownloadEvent
import com.bytedance.android.live.liveinteract.competition.game.event.BeansAvatarEvent
import com.bytedance.android.live.liveinteract.competition.game.event.BeansRequestLoadStatisticsEvent
import com.bytedance.android.live.liveinteract.competition.game.event.BeansRoomScoreEvent
import com.bytedance.android.live.liveinteract.competition.game.event.DropBeanEvent
import com.bytedance.android.live.liveinteract.competition.game.event.DropComboBombEvent
import com.bytedance.android.live.liveinteract.competition.game.event.DropSystemBombEvent
import com.bytedance.android.live.liveinteract.competition.game.event.GameSettlementEnd
import com.bytedance.android.live.liveinteract.competition.game.event.GameSettlementStart
import com.bytedance.android.live.liveinteract.multiguestv3.AnchorBroadcastResolutionChangeEvent
import com.bytedance.android.live.liveinteract.multiguestv3.AnchorWindowParamsChangedEvent
import com.bytedance.android.live.liveinteract.multiguestv3.StatusBarVisibilityEvent
import com.bytedance.android.live.slot.LiveGlobalECShopShowEvent
import com.bytedance.android.livesdk.broadcast.CountDownFinishEvent
import com.bytedance.android.livesdk.broadcast.CountDownFinishOpt
import com.bytedance.android.livesdk.broadcast.StartLiveEvent
import com.bytedance.android.livesdk.chatroom.event.SwitchCameraChannel
import com.bytedance.android.livesdk.dataChannel.BGMDialogShowEvent
import com.bytedance.android.livesdk.dataChannel.BeforeStickerSelectedEvent
import com.bytedance.android.livesdk.dataChannel.BroadcastDisableSubOnlyTrialLiveEvent
import com.bytedance.android.livesdk.dataChannel.BroadcastEnableSubOnlyLiveEvent
import com.bytedance.android.livesdk.dataChannel.ECLiveStatusChangeChannel
import com.bytedance.android.livesdk.dataChannel.EndLiveWithoutEndPage
import com.bytedance.android.livesdk.dataChannel.LiveBanCapabilityChannel
import com.bytedance.android.livesdk.dataChannel.LiveEffectCommandChannel
import com.bytedance.android.livesdk.dataChannel.LiveHostAutoAdaptiveChannel
import com.bytedance.android.livesdk.dataChannel.LiveTalkStateEvent
import com.bytedance.android.livesdk.dataChannel.LopUnlockEvent
import com.bytedance.android.livesdk.dataChannel.MuteMicChannel
import com.bytedance.android.livesdk.dataChannel.MuteMicMiniWidgetClosedEvent
import com.bytedance.android.livesdk.dataChannel.PauseLiveChannel
import com.bytedance.android.livesdk.dataChannel.ShowEndPageEvent
import com.bytedance.android.livesdk.dataChannel.StartPollMessageSEIEvent
import com.bytedance.android.livesdk.dataChannel.StickerCancelChannel
import com.bytedance.android.livesdk.dataChannel.StickerSelectedEvent
import com.bytedance.android.livesdk.dataChannel.TtlsLiveProductNumber
import com.bytedance.android.livesdk.dataChannel.TurnOnVisualRelatedFunctionEvent
import com.bytedance.android.livesdk.dataChannel.VideoBelowBackgroundUpdateEvent
import com.bytedance.android.livesdk.livesetting.performance.LiveDataChannelOptSetting
import com.bytedance.ies.sdk.datachannel.DataChannel
import kotlin.jvm.internal.AFwS205S0000000_26

object EventChannelRegistrar {

    @JvmField
    var registered = false

    @JvmStatic
    fun registerEvents() {
        if (registered) return
        registered = true

        DataChannel.broadcastRegistryEnabled = LiveDataChannelOptSetting.config.enableBroadcastRegistry
        DataChannel.observeStickyOptEnabled = LiveDataChannelOptSetting.config.enableObserveStickyOpt
        DataChannel.observeOptEnabled = LiveDataChannelOptSetting.config.enableObserveOpt
        if (!LiveDataChannelOptSetting.config.enableBroadcastRegistry) {
            return
        }
        FactoryRegistry.registerFactory(ShowEndPageEvent::class.java, AFwS205S0000000_26.`get$arr$`(223))
        FactoryRegistry.registerFactory(EndLiveWithoutEndPage::class.java, AFwS205S0000000_26.`get$arr$`(251))
        FactoryRegistry.registerFactory(FetchGreenScreenLiveGoalInterfaceEvent::class.java, AFwS205S0000000_26.`get$arr$`(209))
        FactoryRegistry.registerFactory(VideoBelowBackgroundUpdateEvent::class.java, AFwS205S0000000_26.`get$arr$`(242))
        FactoryRegistry.registerFactory(InteractStateChangeEvent::class.java, AFwS205S0000000_26.`get$arr$`(198))
        FactoryRegistry.registerFactory(FloatWindowWakeEvent::class.java, AFwS205S0000000_26.`get$arr$`(231))
        FactoryRegistry.registerFactory(CheckOverlayPermissionEvent::class.java, AFwS205S0000000_26.`get$arr$`(234))
        FactoryRegistry.registerFactory(ShouldStartFloatWindowServiceEvent::class.java, AFwS205S0000000_26.`get$arr$`(237))
        FactoryRegistry.registerFactory(LinkCrossRoomStateChangeEvent::class.java, AFwS205S0000000_26.`get$arr$`(240))
        FactoryRegistry.registerFactory(VideoGiftStartEvent::class.java, AFwS205S0000000_26.`get$arr$`(193))
        FactoryRegistry.registerFactory(AnchorWindowParamsChangedEvent::class.java, AFwS205S0000000_26.`get$arr$`(196))
        FactoryRegistry.registerFactory(StatusBarVisibilityEvent::class.java, AFwS205S0000000_26.`get$arr$`(199))
        FactoryRegistry.registerFactory(StartLiveEvent::class.java, AFwS205S0000000_26.`get$arr$`(202))
        FactoryRegistry.registerFactory(CountDownFinishEvent::class.java, AFwS205S0000000_26.`get$arr$`(205))
        FactoryRegistry.registerFactory(LiveEffectCommandChannel::class.java, AFwS205S0000000_26.`get$arr$`(208))
        FactoryRegistry.registerFactory(StartPollMessageSEIEvent::class.java, AFwS205S0000000_26.`get$arr$`(211))
        FactoryRegistry.registerFactory(SwitchCameraChannel::class.java, AFwS205S0000000_26.`get$arr$`(214))
        FactoryRegistry.registerFactory(PauseLiveChannel::class.java, AFwS205S0000000_26.`get$arr$`(217))
        FactoryRegistry.registerFactory(AnchorBroadcastResolutionChangeEvent::class.java, AFwS205S0000000_26.`get$arr$`(220))
        FactoryRegistry.registerFactory(RTCMixStreamSuccessWhenResumeEvent::class.java, AFwS205S0000000_26.`get$arr$`(226))
        FactoryRegistry.registerFactory(BroadcastEnableSubOnlyLiveEvent::class.java, AFwS205S0000000_26.`get$arr$`(229))
        FactoryRegistry.registerFactory(BroadcastDisableSubOnlyTrialLiveEvent::class.java, AFwS205S0000000_26.`get$arr$`(232))
        FactoryRegistry.registerFactory(OnlyPushRtcEngineAlreadyCloseChannel::class.java, AFwS205S0000000_26.`get$arr$`(235))
        FactoryRegistry.registerFactory(BroadcastEndShowEvent::class.java, AFwS205S0000000_26.`get$arr$`(238))
        FactoryRegistry.registerFactory(LiveGlobalECShopShowEvent::class.java, AFwS205S0000000_26.`get$arr$`(241))
        FactoryRegistry.registerFactory(LiveShareToStoryPublishResultEvent::class.java, AFwS205S0000000_26.`get$arr$`(243))
        FactoryRegistry.registerFactory(LopUnlockEvent::class.java, AFwS205S0000000_26.`get$arr$`(245))
        FactoryRegistry.registerFactory(StartPushStreamChannel::class.java, AFwS205S0000000_26.`get$arr$`(247))
        FactoryRegistry.registerFactory(StickerSelectedEvent::class.java, AFwS205S0000000_26.`get$arr$`(249))
        FactoryRegistry.registerFactory(StickerCancelChannel::class.java, AFwS205S0000000_26.`get$arr$`(253))
        FactoryRegistry.registerFactory(LiveGoalEffectChannel::class.java, AFwS205S0000000_26.`get$arr$`(255))
        FactoryRegistry.registerFactory(MoveLiveGoalEffectEvent::class.java, AFwS205S0000000_26.`get$arr$`(257))
        FactoryRegistry.registerFactory(LiveGameEffectFetchedChannel::class.java, AFwS205S0000000_26.`get$arr$`(259))
        FactoryRegistry.registerFactory(CountDownFinishOpt::class.java, AFwS205S0000000_26.`get$arr$`(191))
        FactoryRegistry.registerFactory(DrawGuessCaptureImageChannel::class.java, AFwS205S0000000_26.`get$arr$`(194))
        FactoryRegistry.registerFactory(DrawGuessCapturedImageDataEvent::class.java, AFwS205S0000000_26.`get$arr$`(197))
        FactoryRegistry.registerFactory(LiveToStoryClickPublishEvent::class.java, AFwS205S0000000_26.`get$arr$`(200))
        FactoryRegistry.registerFactory(ShowStickerPanelEvent::class.java, AFwS205S0000000_26.`get$arr$`(203))
        FactoryRegistry.registerFactory(ClickInsertStickerEvent::class.java, AFwS205S0000000_26.`get$arr$`(206))
        FactoryRegistry.registerFactory(ECLiveStatusChangeChannel::class.java, AFwS205S0000000_26.`get$arr$`(212))
        FactoryRegistry.registerFactory(TtlsLiveProductNumber::class.java, AFwS205S0000000_26.`get$arr$`(215))
        FactoryRegistry.registerFactory(LiveTalkStateEvent::class.java, AFwS205S0000000_26.`get$arr$`(218))
        FactoryRegistry.registerFactory(BGMDialogShowEvent::class.java, AFwS205S0000000_26.`get$arr$`(221))
        FactoryRegistry.registerFactory(SetImageToPreviewChannel::class.java, AFwS205S0000000_26.`get$arr$`(224))
        FactoryRegistry.registerFactory(LiveHostAutoAdaptiveChannel::class.java, AFwS205S0000000_26.`get$arr$`(227))
        FactoryRegistry.registerFactory(ShowMusicPanelEvent::class.java, AFwS205S0000000_26.`get$arr$`(230))
        FactoryRegistry.registerFactory(ClickInsertStickerBackgroundEvent::class.java, AFwS205S0000000_26.`get$arr$`(233))
        FactoryRegistry.registerFactory(MuteMicChannel::class.java, AFwS205S0000000_26.`get$arr$`(236))
        FactoryRegistry.registerFactory(MuteMicMiniWidgetClosedEvent::class.java, AFwS205S0000000_26.`get$arr$`(239))
        FactoryRegistry.registerFactory(ShowFloatWindowEvent::class.java, AFwS205S0000000_26.`get$arr$`(244))
        FactoryRegistry.registerFactory(FloatWindowEnterForegroundEvent::class.java, AFwS205S0000000_26.`get$arr$`(246))
        FactoryRegistry.registerFactory(FloatWindowPlayingNoOverViewPermissionEvent::class.java, AFwS205S0000000_26.`get$arr$`(248))
        FactoryRegistry.registerFactory(BroadcastSchemaOpenPanelParamsEvent::class.java, AFwS205S0000000_26.`get$arr$`(250))
        FactoryRegistry.registerFactory(BroadcastSchemaOpenPanelEvent::class.java, AFwS205S0000000_26.`get$arr$`(252))
        FactoryRegistry.registerFactory(TurnOnVisualRelatedFunctionEvent::class.java, AFwS205S0000000_26.`get$arr$`(254))
        FactoryRegistry.registerFactory(DropComboBombEvent::class.java, AFwS205S0000000_26.`get$arr$`(256))
        FactoryRegistry.registerFactory(DropSystemBombEvent::class.java, AFwS205S0000000_26.`get$arr$`(258))
        FactoryRegistry.registerFactory(DropBeanEvent::class.java, AFwS205S0000000_26.`get$arr$`(192))
        FactoryRegistry.registerFactory(GameSettlementStart::class.java, AFwS205S0000000_26.`get$arr$`(195))
        FactoryRegistry.registerFactory(GameSettlementEnd::class.java, AFwS205S0000000_26.`get$arr$`(201))
        FactoryRegistry.registerFactory(BeansAvatarEvent::class.java, AFwS205S0000000_26.`get$arr$`(204))
        FactoryRegistry.registerFactory(BeansAvatarDownloadEvent::class.java, AFwS205S0000000_26.`get$arr$`(207))
        FactoryRegistry.registerFactory(BeansRoomScoreEvent::class.java, AFwS205S0000000_26.`get$arr$`(210))
        FactoryRegistry.registerFactory(BeansRequestLoadStatisticsEvent::class.java, AFwS205S0000000_26.`get$arr$`(213))
        FactoryRegistry.registerFactory(LiveBanCapabilityChannel::class.java, AFwS205S0000000_26.`get$arr$`(216))
        FactoryRegistry.registerFactory(ScrollToInsertStickerEvent::class.java, AFwS205S0000000_26.`get$arr$`(219))
        FactoryRegistry.registerFactory(ShowStickerShortCutPanelEvent::class.java, AFwS205S0000000_26.`get$arr$`(222))
        FactoryRegistry.registerFactory(StickerShortcutPanelChannel::class.java, AFwS205S0000000_26.`get$arr$`(225))
        FactoryRegistry.registerFactory(BeforeStickerSelectedEvent::class.java, AFwS205S0000000_26.`get$arr$`(228))
    }
}
