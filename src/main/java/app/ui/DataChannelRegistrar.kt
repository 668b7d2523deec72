/*
 * Configures the DataChannel library from LiveDataChannelOptSetting and, when its
 * audience-registry switch is on, registers with AudienceChannelRegistry one factory per event or
 * channel key class. init copies three switches from the setting's config into DataChannel's
 * static fields. It then returns early if enableAudienceRegistry is off, so the switches are
 * applied in either case but factories are registered only when the registry is enabled. Each
 * factory is a lambda that hands its argument to one DataChannel builder: create for most keys,
 * boolChannel for some, and intChannel and stickyChannel for one key each. The initialized flag
 * turns every call after the first into a no-op.
 */
package app.ui

import com.bytedance.android.feed.api.NearbyClearModelChannel
import com.bytedance.android.live.BarrageAdjustmentEvent
import com.bytedance.android.live.OpenGiftVerifyEvent
import com.bytedance.android.live.PortraitShortTouchPreviewEvent
import com.bytedance.android.live.gift.GiftDialogStatusChangeEvent
import com.bytedance.android.live.gift.LogGiftCloseToastShowEvent
import com.bytedance.android.live.gift.NormalGiftDisplayStatusEvent
import com.bytedance.android.live.gift.SendGiftEvent
import com.bytedance.android.live.gift.SendGiftSuccessEvent
import com.bytedance.android.live.gift.VideoGiftStartEvent
import com.bytedance.android.live.liveinteract.api.AllLinkMicWindowRenderedEvent
import com.bytedance.android.live.liveinteract.api.InteractCallPlayerEvent
import com.bytedance.android.live.liveinteract.api.InteractStateChangeEvent
import com.bytedance.android.live.liveinteract.api.LinkCrossRoomStateChangeEvent
import com.bytedance.android.live.liveinteract.api.MultiLiveRTCLayoutChannel
import com.bytedance.android.live.liveinteract.api.event.LivePauseViewSizeChangeEvent
import com.bytedance.android.live.liveinteract.api.event.MatchCutShortEvent
import com.bytedance.android.live.liveinteract.api.event.MultiGuestPauseViewShowEvent
import com.bytedance.android.live.liveinteract.api.event.PlayerChangeLayoutParamEvent
import com.bytedance.android.live.liveinteract.api.event.TwoMatchCutShortEvent
import com.bytedance.android.live.liveinteract.match.business.event.MatchAudienceWidgetLoaded
import com.bytedance.android.live.liveinteract.multiguestv3.AudienceMultiGuestShareBgChannel
import com.bytedance.android.live.liveinteract.multiguestv3.RealLinkControlWidgetCreatedChannel
import com.bytedance.android.live.liveinteract.multiguestv3.SelfOnlineStateChannel
import com.bytedance.android.live.publicscreen.api.GameBillboardChannel
import com.bytedance.android.live.publicscreen.api.MainScreenPinnedWidgetLoadedChannel
import com.bytedance.android.live.publicscreen.api.PublicScreenLoadedEvent
import com.bytedance.android.live.publicscreen.api.event.CommentCountChangeEvent
import com.bytedance.android.live.room.CommentComboTrayEvent
import com.bytedance.android.live.room.VideoOrientationChangeChannel
import com.bytedance.android.livesdk.LockScreenEvent
import com.bytedance.android.livesdk.PaidRoomChannel
import com.bytedance.android.livesdk.SwipeNextEvent
import com.bytedance.android.livesdk.api.revenue.level.event.PublicLevelUpMessageEvent
import com.bytedance.android.livesdk.api.revenue.level.event.UserLevelEvent
import com.bytedance.android.livesdk.chatroom.event.DonationStickerAnchorEvent
import com.bytedance.android.livesdk.chatroom.event.LiveRealTimeSurveyEvent
import com.bytedance.android.livesdk.chatroom.model.AccessRecallMessageChannel
import com.bytedance.android.livesdk.comp.api.game.linkmic.GameLinkGeustWidgetDestroyChannel
import com.bytedance.android.livesdk.comp.api.game.linkmic.GameLinkGuestNumChannel
import com.bytedance.android.livesdk.comp.api.game.linkmic.GameLinkLayoutDataChannel
import com.bytedance.android.livesdk.dataChannel.AudienceShowSwitchDefinitionEvent
import com.bytedance.android.livesdk.dataChannel.CaptionStateEvent
import com.bytedance.android.livesdk.dataChannel.ChangeLoadingViewPosition
import com.bytedance.android.livesdk.dataChannel.CommentOrMessageData
import com.bytedance.android.livesdk.dataChannel.ECStartClearScreenEvent
import com.bytedance.android.livesdk.dataChannel.FirstFrameChannelEvent
import com.bytedance.android.livesdk.dataChannel.FullScreenSurveyShowing
import com.bytedance.android.livesdk.dataChannel.GameAutoRotateVideoTriggerEvent
import com.bytedance.android.livesdk.dataChannel.GoLiveCardShowing
import com.bytedance.android.livesdk.dataChannel.HideParentCloseEvent
import com.bytedance.android.livesdk.dataChannel.IsFromPortraitData
import com.bytedance.android.livesdk.dataChannel.IsInteractingData
import com.bytedance.android.livesdk.dataChannel.LiveTabSwitchFullScreenChannel
import com.bytedance.android.livesdk.dataChannel.PIPStatusData
import com.bytedance.android.livesdk.dataChannel.PaidEventStatusChannel
import com.bytedance.android.livesdk.dataChannel.PreCreateLivePlayerEvent
import com.bytedance.android.livesdk.dataChannel.PreLoadLiveBGImageEvent
import com.bytedance.android.livesdk.dataChannel.ProgrammedLiveMenuVisibilityChannel
import com.bytedance.android.livesdk.dataChannel.RevenueAuthSuccessEvent
import com.bytedance.android.livesdk.dataChannel.RoomNotifyEvent
import com.bytedance.android.livesdk.dataChannel.RoomUserChannel
import com.bytedance.android.livesdk.dataChannel.SelectPollVoteEvent
import com.bytedance.android.livesdk.dataChannel.ShowLoadingViewEvent
import com.bytedance.android.livesdk.dataChannel.SubOnlyLiveAudienceStatusChannel
import com.bytedance.android.livesdk.dataChannel.SubOnlyLiveChangedChannel
import com.bytedance.android.livesdk.dataChannel.TopEffectEvent
import com.bytedance.android.livesdk.dataChannel.VideoViewMeasureEvent
import com.bytedance.android.livesdk.event.LandscapeFullScreenEvent
import com.bytedance.android.livesdk.gift.event.LiveGiftSuspensionEvent
import com.bytedance.android.livesdk.livesetting.performance.LiveDataChannelOptSetting
import com.bytedance.android.livesdk.revenue.level.api.event.FansClubEvent
import com.bytedance.ies.sdk.datachannel.DataChannel

/**
 * DataChannel 配置 + Channel 注册
 */
object DataChannelRegistrar {

    /**
     * Guard for init; once true it stays true, since nothing in this object clears it.
     */
    var initialized = false

    /**
     * 读取 LiveDataChannelOptSetting 配置并写入 DataChannel 的开关，再注册 channel 工厂。
     */
    fun init() {
        if (initialized) return
        // Setting the flag before any work means two things: the early return taken when the
        // audience registry is off still counts as a finished init, and an exception thrown while
        // reading settings also leaves init unrepeatable.
        initialized = true

        // --- DataChannel 配置 ---
        val setting = LiveDataChannelOptSetting.INSTANCE
        // These three assignments run before the registry check, so DataChannel receives the
        // setting values even when no factories are registered; each static field takes the config
        // value as read at this moment.
        DataChannel.enableAudienceRegistry = setting.config.enableAudienceRegistry
        DataChannel.enableObserveStickyOpt = setting.config.enableObserveStickyOpt
        DataChannel.enableObserveOpt = setting.config.enableObserveOpt

        // --- Channel 工厂注册 ---
        if (!setting.config.enableAudienceRegistry) return

        // This point is reached only when enableAudienceRegistry is true, the same value just
        // stored into DataChannel.enableAudienceRegistry, so factories are added exactly when this
        // call switched that field on. Each registration pairs a key class with a lambda whose
        // argument goes straight into a DataChannel builder; no lambda is invoked here, so
        // building happens only when the registry calls it.
        AudienceChannelRegistry.registerFactory(
            PublicScreenLoadedEvent::class.java) { DataChannel.create(it) }

        AudienceChannelRegistry.registerFactory(
            LogGiftCloseToastShowEvent::class.java) { DataChannel.create(it) }

        AudienceChannelRegistry.registerFactory(
            FirstFrameChannelEvent::class.java) { DataChannel.create(it) }

        // This is the first key built with boolChannel instead of create; the builder chosen is
        // the only thing that differs between these registration calls, so it has to be picked per
        // key rather than copied from a neighbour.
        AudienceChannelRegistry.registerFactory(
            MainScreenPinnedWidgetLoadedChannel::class.java) { DataChannel.boolChannel(it) }

        AudienceChannelRegistry.registerFactory(
            LinkCrossRoomStateChangeEvent::class.java) { DataChannel.create(it) }

        AudienceChannelRegistry.registerFactory(
            MultiLiveRTCLayoutChannel::class.java) { DataChannel.create(it) }

        AudienceChannelRegistry.registerFactory(
            GameLinkLayoutDataChannel::class.java) { DataChannel.create(it) }

        // This is the only key registered through intChannel; every other call uses create,
        // boolChannel or stickyChannel.
        AudienceChannelRegistry.registerFactory(
            GameLinkGuestNumChannel::class.java) { DataChannel.intChannel(it) }

        AudienceChannelRegistry.registerFactory(
            GameLinkGeustWidgetDestroyChannel::class.java) { DataChannel.boolChannel(it) }

        AudienceChannelRegistry.registerFactory(
            GameAutoRotateVideoTriggerEvent::class.java) { DataChannel.create(it) }

        // The calls run in source order and none reads a value produced by another, so within this
        // method an entry can be moved in the list without changing what the others register.
        AudienceChannelRegistry.registerFactory(
            IsFromPortraitData::class.java) { DataChannel.boolChannel(it) }

        AudienceChannelRegistry.registerFactory(
            CommentOrMessageData::class.java) { DataChannel.boolChannel(it) }

        AudienceChannelRegistry.registerFactory(
            OpenGiftVerifyEvent::class.java) { DataChannel.create(it) }

        AudienceChannelRegistry.registerFactory(
            LiveGiftSuspensionEvent::class.java) { DataChannel.create(it) }

        AudienceChannelRegistry.registerFactory(
            SendGiftEvent::class.java) { DataChannel.create(it) }

        AudienceChannelRegistry.registerFactory(
            RoomNotifyEvent::class.java) { DataChannel.create(it) }

        AudienceChannelRegistry.registerFactory(
            TopEffectEvent::class.java) { DataChannel.create(it) }

        AudienceChannelRegistry.registerFactory(
            DonationStickerAnchorEvent::class.java) { DataChannel.create(it) }

        AudienceChannelRegistry.registerFactory(
            SelectPollVoteEvent::class.java) { DataChannel.create(it) }

        AudienceChannelRegistry.registerFactory(
            RoomUserChannel::class.java) { DataChannel.create(it) }

        AudienceChannelRegistry.registerFactory(
            RevenueAuthSuccessEvent::class.java) { DataChannel.create(it) }

        AudienceChannelRegistry.registerFactory(
            AudienceShowSwitchDefinitionEvent::class.java) { DataChannel.create(it) }

        AudienceChannelRegistry.registerFactory(
            VideoOrientationChangeChannel::class.java) { DataChannel.create(it) }

        AudienceChannelRegistry.registerFactory(
            SubOnlyLiveAudienceStatusChannel::class.java) { DataChannel.create(it) }

        // NearbyClearModelChannel comes from the feed API package rather than the live packages,
        // yet it is gated by the same enableAudienceRegistry check as every other key here.
        AudienceChannelRegistry.registerFactory(
            NearbyClearModelChannel::class.java) { DataChannel.create(it) }

        AudienceChannelRegistry.registerFactory(
            MatchAudienceWidgetLoaded::class.java) { DataChannel.boolChannel(it) }

        AudienceChannelRegistry.registerFactory(
            MatchCutShortEvent::class.java) { DataChannel.create(it) }

        AudienceChannelRegistry.registerFactory(
            TwoMatchCutShortEvent::class.java) { DataChannel.create(it) }

        AudienceChannelRegistry.registerFactory(
            PortraitShortTouchPreviewEvent::class.java) { DataChannel.create(it) }

        AudienceChannelRegistry.registerFactory(
            NormalGiftDisplayStatusEvent::class.java) { DataChannel.create(it) }

        AudienceChannelRegistry.registerFactory(
            GiftDialogStatusChangeEvent::class.java) { DataChannel.create(it) }

        AudienceChannelRegistry.registerFactory(
            UserLevelEvent::class.java) { DataChannel.create(it) }

        AudienceChannelRegistry.registerFactory(
            FansClubEvent::class.java) { DataChannel.create(it) }

        AudienceChannelRegistry.registerFactory(
            PublicLevelUpMessageEvent::class.java) { DataChannel.create(it) }

        AudienceChannelRegistry.registerFactory(
            BarrageAdjustmentEvent::class.java) { DataChannel.create(it) }

        AudienceChannelRegistry.registerFactory(
            ECStartClearScreenEvent::class.java) { DataChannel.create(it) }

        AudienceChannelRegistry.registerFactory(
            CaptionStateEvent::class.java) { DataChannel.create(it) }

        AudienceChannelRegistry.registerFactory(
            CommentComboTrayEvent::class.java) { DataChannel.create(it) }

        AudienceChannelRegistry.registerFactory(
            GameBillboardChannel::class.java) { DataChannel.create(it) }

        AudienceChannelRegistry.registerFactory(
            FullScreenSurveyShowing::class.java) { DataChannel.boolChannel(it) }

        AudienceChannelRegistry.registerFactory(
            AllLinkMicWindowRenderedEvent::class.java) { DataChannel.create(it) }

        AudienceChannelRegistry.registerFactory(
            InteractStateChangeEvent::class.java) { DataChannel.create(it) }

        AudienceChannelRegistry.registerFactory(
            InteractCallPlayerEvent::class.java) { DataChannel.create(it) }

        // IsInteractingData, PIPStatusData, ChangeLoadingViewPosition, ShowLoadingViewEvent and
        // PaidRoomChannel, from here down, form the longest consecutive run of boolChannel
        // registrations.
        AudienceChannelRegistry.registerFactory(
            IsInteractingData::class.java) { DataChannel.boolChannel(it) }

        AudienceChannelRegistry.registerFactory(
            PIPStatusData::class.java) { DataChannel.boolChannel(it) }

        AudienceChannelRegistry.registerFactory(
            ChangeLoadingViewPosition::class.java) { DataChannel.boolChannel(it) }

        AudienceChannelRegistry.registerFactory(
            ShowLoadingViewEvent::class.java) { DataChannel.boolChannel(it) }

        AudienceChannelRegistry.registerFactory(
            PaidRoomChannel::class.java) { DataChannel.boolChannel(it) }

        AudienceChannelRegistry.registerFactory(
            VideoViewMeasureEvent::class.java) { DataChannel.create(it) }

        AudienceChannelRegistry.registerFactory(
            LandscapeFullScreenEvent::class.java) { DataChannel.create(it) }

        AudienceChannelRegistry.registerFactory(
            SwipeNextEvent::class.java) { DataChannel.create(it) }

        AudienceChannelRegistry.registerFactory(
            PlayerChangeLayoutParamEvent::class.java) { DataChannel.create(it) }

        AudienceChannelRegistry.registerFactory(
            AccessRecallMessageChannel::class.java) { DataChannel.create(it) }

        // This key is registered with boolChannel, while the neighbouring
        // MultiGuestPauseViewShowEvent uses create; the builder follows the code here, not the
        // similarity of the names.
        AudienceChannelRegistry.registerFactory(
            LivePauseViewSizeChangeEvent::class.java) { DataChannel.boolChannel(it) }

        AudienceChannelRegistry.registerFactory(
            MultiGuestPauseViewShowEvent::class.java) { DataChannel.create(it) }

        AudienceChannelRegistry.registerFactory(
            AudienceMultiGuestShareBgChannel::class.java) { DataChannel.create(it) }

        AudienceChannelRegistry.registerFactory(
            ProgrammedLiveMenuVisibilityChannel::class.java) { DataChannel.create(it) }

        AudienceChannelRegistry.registerFactory(
            PaidEventStatusChannel::class.java) { DataChannel.create(it) }

        AudienceChannelRegistry.registerFactory(
            SubOnlyLiveChangedChannel::class.java) { DataChannel.create(it) }

        AudienceChannelRegistry.registerFactory(
            LockScreenEvent::class.java) { DataChannel.create(it) }

        AudienceChannelRegistry.registerFactory(
            HideParentCloseEvent::class.java) { DataChannel.create(it) }

        AudienceChannelRegistry.registerFactory(
            PreCreateLivePlayerEvent::class.java) { DataChannel.create(it) }

        AudienceChannelRegistry.registerFactory(
            PreLoadLiveBGImageEvent::class.java) { DataChannel.create(it) }

        // SelfOnlineStateChannel and RealLinkControlWidgetCreatedChannel, both from the
        // multiguestv3 package, use boolChannel, while AudienceMultiGuestShareBgChannel from that
        // same package uses create.
        AudienceChannelRegistry.registerFactory(
            SelfOnlineStateChannel::class.java) { DataChannel.boolChannel(it) }

        AudienceChannelRegistry.registerFactory(
            LiveTabSwitchFullScreenChannel::class.java) { DataChannel.create(it) }

        AudienceChannelRegistry.registerFactory(
            RealLinkControlWidgetCreatedChannel::class.java) { DataChannel.boolChannel(it) }

        AudienceChannelRegistry.registerFactory(
            GoLiveCardShowing::class.java) { DataChannel.create(it) }

        // SendGiftSuccessEvent gets its own factory, separate from the SendGiftEvent registration
        // above; related names do not share a registration.
        AudienceChannelRegistry.registerFactory(
            SendGiftSuccessEvent::class.java) { DataChannel.create(it) }

        AudienceChannelRegistry.registerFactory(
            CommentCountChangeEvent::class.java) { DataChannel.create(it) }

        // This is the only registration that calls stickyChannel and the only one whose lambda
        // spans several lines.
        AudienceChannelRegistry.registerFactory(
            LiveRealTimeSurveyEvent::class.java) {
                // It passes null as the second argument, next to the lambda's own argument; every
                // other builder here is called with that single argument alone.
                DataChannel.stickyChannel(it, null)
            }

        // This is the last registration, and init ends after it with no result, so a caller cannot
        // tell from the call whether factories were registered. New keys belong below the
        // enableAudienceRegistry check, like this one, so they stay unregistered when that switch
        // is off.
        AudienceChannelRegistry.registerFactory(
            VideoGiftStartEvent::class.java) { DataChannel.create(it) }

    }
}
