/*
 * Builds the preview setup for a video broadcast and hands the user off to the live session. The
 * preview page gets a fixed list of modules. The fixed VIDEO live mode feeds the launch,
 * room-creation and start paths: it picks the stream type code for the activity or fragment
 * launch, is stored in the room parameters and is recorded before the live manager starts.
 * createRoomCreateParam gathers the user's preview choices from the screen's DataChannel and from
 * DataChannelGlobal into one RoomCreateParam, using fixed defaults where a channel holds nothing.
 * The release and tracking hooks do nothing.
 */
package app.ui

import lambda.MergedRunnable
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import com.bytedance.android.live.base.model.user.User
import com.bytedance.android.live.game.IGameTopicService
import com.bytedance.android.live.liveinteract.api.IInteractService
import com.bytedance.android.live.slot.model.ECBcToggleChannel
import com.bytedance.android.livesdk.broadcast.AgeRestrictedChannel
import com.bytedance.android.livesdk.broadcast.CommentFeaturePreviewChannel
import com.bytedance.android.livesdk.broadcast.GiftFeatureChannel
import com.bytedance.android.livesdk.broadcast.LiveCoverControllerChannel
import com.bytedance.android.livesdk.broadcast.OptOutGiftGalleryChannel
import com.bytedance.android.livesdk.broadcast.PreviewTitleChannel
import com.bytedance.android.livesdk.broadcast.SelectedStreamResolutionChannel
import com.bytedance.android.livesdk.broadcast.preview.widget.replay.PreviewReplayWidget
import com.bytedance.android.livesdk.broadcast.preview.widget.startlive.PreviewContinueLiveHelper
import com.bytedance.android.livesdk.dataChannel.HashtagChangedChannel
import com.bytedance.android.livesdk.dataChannel.RoomCreateInfoChannel
import com.bytedance.android.livesdk.dataChannel.SelectedDonationStickerChannel
import com.bytedance.android.livesdk.dataChannel.VisibleScopeSelectedChannel
import com.bytedance.android.livesdk.livesetting.broadcast.LiveSubscriptionSubOnlyLongDurationPreviewDolphinSetting
import com.bytedance.android.livesdk.livesetting.broadcast.OptGoLiveBluetoothPermissionRequestSetting
import com.bytedance.android.livesdk.message.proto.StarCommentConfig
import com.bytedance.android.livesdk.model.Hashtag
import com.bytedance.android.livesdk.model.RoomDecoration
import com.bytedance.android.livesdk.rank.api.RankingSwitchChannel
import com.bytedance.android.livesdkapi.depend.handler.WeakHandler
import com.bytedance.android.livesdkapi.depend.model.live.CommercialContentToggle
import com.bytedance.android.livesdkapi.depend.model.live.LiveMode
import com.bytedance.android.livesdkapi.host.IHostAppContext
import com.bytedance.android.livesdkapi.user.ApplyLivePermission
import com.bytedance.android.livesdkapi.user.DetailLivePermission
import com.bytedance.ies.sdk.datachannel.DataChannel
import com.bytedance.ies.sdk.datachannel.DataChannelGlobal
import com.bytedance.router.monitor.RouterPageMonitor

class BroadcastPreviewController : PreviewControllerApi {

    init {
        // Runs once per instance, so the host's current locale is applied before any launch or
        // room-creation call on this controller.
        StatusBarHelper.setCurrentLocale(ServiceLocator.getService(IHostAppContext::class.java).currentLocale())
    }

    /**
     * The live mode is fixed and never changes. startLiveActivity, startLiveFragment,
     * createRoomCreateParam and startLive all derive their mode-dependent values from it.
     */
    @JvmField
    val liveMode: LiveMode = LiveMode.VIDEO

    /**
     * When OptGoLiveBluetoothPermissionRequestSetting is enabled, the Bluetooth slot holds null
     * instead of a module. Callers of getModules must therefore skip null entries.
     */
    @JvmField
    val modules: Array<PreviewModule?> = arrayOf(
        CommentModule(),
        GiftModule(),
        CoverModule(),
        TitleModule(),
        ResolutionModule(),
        PermissionModule(),
        ContinueLiveModule(),
        EcToggleModule(),
        SubOnlyModule(),
        HashTagModule(),
        if (OptGoLiveBluetoothPermissionRequestSetting.INSTANCE.enable()) null else BluetoothModule(),
        ReplayModule(),
        DecorationModule()
    )

    override fun getModules(): Array<PreviewModule?> = modules

    override fun release() {}

    override fun isFragmentSupported(fragment: Fragment?): Boolean = false

    /**
     * Returns silently if the fragment, its DataChannel or its Context is missing. In that case no
     * intent is built or started.
     */
    override fun startLiveActivity(context: Fragment?) {
        val fragment = context ?: return
        val dataChannel = DataChannelProvider.getDataChannel(fragment) ?: return
        val ctx = fragment.context ?: return

        val streamType = PreviewContinueLiveHelper.getStreamTypeCode(liveMode)
        val host = AppContextProvider.getBroadcastHost()
        // The intent is created with the unwrapped context, but the monitor dispatch and the start
        // call below still receive the original fragment context.
        val intent: Intent = host.createStartBroadcastIntent(BroadcastUtils.unwrapContext(ctx), streamType)
        intent.putExtra("live.intent.extra.LIVE_PC_TIPS", dataChannel.get(RoomCreateInfoChannel::class.java)?.mAdditionalPrompt)
        intent.putExtra("request_page", dataChannel.get(RequestPageChannel::class.java) as? String)

        val service = ServiceLocator.getService(IInteractService::class.java)
        val playbook = service.getPlaybook()
        Logger.info("startLiveActivity", "previewPageActivePlaybook=$playbook")
        intent.putExtra("preview_page_active_playbook", playbook)

        // The router monitor is notified first, then the intent is prepared, and only then is it
        // started. So the monitor sees the intent before the preparation step runs.
        RouterPageMonitor.INSTANCE.getDispatcher().dispatchActivityOpReached(ctx, intent, "Context_startActivity_1")
        IntentHelper.prepare(intent, ctx)
        Intent_StartActivity_S.startActivity(
            ctx,
            intent,
            ApiCallInfo("dzBzEgAjS8/YVFkiQFyFaHCZkp+e+K86yefFGJAl6Thf6sjOPGmeD+wUluZhfAftz+7ymtvHQqyWq4lqd1QtMgqsXrtSuStWhHQO+Z/DPo5PjyQiffsU9BTgUP5zKoHU", null)
        )
    }

    /**
     * The fragment route mirrors startLiveActivity, but it puts the same extras into an arguments
     * Bundle instead of an intent. The flag b is passed through unchanged to openScene.
     */
    override fun startLiveFragment(fragment: Fragment?, b: Boolean?) {
        val fxFragment = fragment ?: return
        val dataChannel = DataChannelProvider.getDataChannel(fxFragment) ?: return

        val streamType = PreviewContinueLiveHelper.getStreamTypeCode(liveMode)
        // Nothing opens if the host returns no start fragment.
        val startBroadcastFragment: SAFFragment = AppContextProvider.getBroadcastHost().createStartBroadcastFragment(streamType) ?: return

        // The existing arguments Bundle is reused when the created object is a Fragment that
        // already has one. Otherwise a fresh Bundle is used, and it reaches the fragment only
        // through openScene.
        val bundle = (startBroadcastFragment as? Fragment)?.arguments ?: Bundle()
        bundle.putInt("broadcast_type", streamType)
        StatusBarHelper.putString("live.intent.extra.LIVE_PC_TIPS", dataChannel.get(RoomCreateInfoChannel::class.java)?.mAdditionalPrompt, bundle)
        StatusBarHelper.putString("request_page", dataChannel.get(RequestPageChannel::class.java) as? String, bundle)
        // the same arguments are written a second time
        bundle.putInt("broadcast_type", streamType)
        StatusBarHelper.putString("live.intent.extra.LIVE_PC_TIPS", dataChannel.get(RoomCreateInfoChannel::class.java)?.mAdditionalPrompt, bundle)
        StatusBarHelper.putString("request_page", dataChannel.get(RequestPageChannel::class.java) as? String, bundle)

        val service = ServiceLocator.getService(IInteractService::class.java)
        val playbook = service.getPlaybook()
        Logger.info("startLiveActivity", "previewPageActivePlaybook=$playbook")
        StatusBarHelper.putExtra(bundle, "preview_page_active_playbook", playbook)

        val hostPage = ActivityUtils.resolveHostScene(fxFragment.getActivity())
        // If no host scene can be resolved from the activity, the start fragment is built but
        // never opened.
        if (hostPage != null) {
            ActivityUtils.openScene(hostPage, startBroadcastFragment, -1, bundle, 0, b, 8)
        }
    }

    override fun hasVideoPermission(applyLivePermission: ApplyLivePermission?, detailLivePermission: DetailLivePermission?): Boolean {
        // Both permissions must pass. The detail permission goes through isNotFalse and the apply
        // permission through isTrue, so the two checks can differ in how they treat a null value.
        return BroadcastUtils.isNotFalse(detailLivePermission?.videoPermission) && BroadcastUtils.isTrue(applyLivePermission?.videoApplyPermission)
    }

    override fun createRoomCreateParam(context: Context?, dataChannel: DataChannel?, handler: WeakHandler?): RoomCreateParam? {
        // Returns null only when no DataChannel is given. Every other field falls back to a
        // default, so a missing channel value never aborts creation.
        val channel = dataChannel ?: return null

        HashtagUtils.applyHashtag(channel.get(HashtagChangedChannel::class.java) as? Hashtag)

        val paramObj = RoomCreateParam(handler, liveMode)
        paramObj.title = channel.get(PreviewTitleChannel::class.java) as? String ?: ""

        val coverController = channel.get(LiveCoverControllerChannel::class.java) as? CoverController
        paramObj.cover = coverController?.getCover() ?: ""

        paramObj.tags = PunishEventReporter.buildTags(paramObj.liveMode)
        paramObj.unusedCount = 1

        // The cast is unchecked. A non-Int value in GiftFeatureChannel throws ClassCastException,
        // while an empty channel gives 1. The same rule applies to the Boolean and Int casts on
        // the opt-out, mobile and age-restricted channels.
        paramObj.giftAuth = channel.get(GiftFeatureChannel::class.java)?.let { it as Int } ?: 1
        paramObj.optOutGiftGallery = channel.get(OptOutGiftGalleryChannel::class.java)?.let { it as Boolean } ?: false

        // Comments are encoded as 1 when the preview channel holds true. They are encoded as 2
        // when it holds false, holds nothing, or holds a non-Boolean value.
        paramObj.chatAuth = if (BroadcastUtils.isTrue(channel.get(CommentFeaturePreviewChannel::class.java) as? Boolean)) 1 else 2
        // With no RankingSwitch stored, transactionHistory defaults to 1 and shoppingRanking to 0.
        paramObj.transactionHistory = (channel.get(RankingSwitchChannel::class.java) as? RankingSwitch)?.status ?: 1
        paramObj.shoppingRanking = (channel.get(RankingSwitchChannel::class.java) as? RankingSwitch)?.subStatus ?: 0

        channel.get(RankingSwitchChannel::class.java) // result is not used
        paramObj.genReplay = PreviewWidgetVisibilityManager.isWidgetShown(PreviewReplayWidget::class)

        paramObj.roomDecoration = channel.get(SelectedDonationStickerChannel::class.java) as? RoomDecoration
        paramObj.holdLivingRoom = (channel.get(FeatureFlagChannel::class.java) as? Boolean) ?: false

        // The value is 1L only when the user-level sub permission and the sub-only check are both
        // true; otherwise it is 2L.
        paramObj.chatSubOnlyAuth = if (User.sSubPermission && ChannelFlagChecker.isSubOnlyEnabled()) 1L else 2L
        paramObj.eventId = channel.get(RoomCreateInfoChannel::class.java)?.mLiveEventInfo?.id ?: 0L
        paramObj.hashtagId = channel.get(HashtagChangedChannel::class.java)?.id ?: 0L

        val service = ServiceLocator.getService(IGameTopicService::class.java)
        paramObj.gameTagId = service.getGameTag(paramObj.liveMode)?.id ?: 0L

        paramObj.mobileBinded = channel.get(MobileBindedChannel::class.java)?.let { it as Boolean } ?: false
        paramObj.mobileValidated = channel.get(MobileValidatedChannel::class.java)?.let { it as Boolean } ?: false
        paramObj.liveExtra = LocationConfig.liveExtra

        val locationChannel = channel.get(CommentConfigChannel::class.java) as? CommentConfigHolder2
        paramObj.encryptedLatitude = locationChannel?.latitude ?: ""
        paramObj.encryptedLongitude = (channel.get(CommentConfigChannel::class.java) as? CommentConfigHolder2)?.longitude ?: ""

        val host = if (context != null) ServiceLocator.getService(IHostAppContext::class.java) else null
        // GPS is reported as off whenever the context is null, because the host service is then
        // never looked up.
        paramObj.gpsEnabled = context != null && host?.isLocationPermissionGranted(context) == true

        val result = FragmentProvider.getRoomCreateParam()
        // The probe resolution and the push parameters are set only when a speed-test result
        // exists. Otherwise those fields keep their RoomCreateParam defaults.
        if (result != null) {
            Logger.debug("LiveSpeedTestAdapter", "getRoomCreateParam() -> " + result.probeResolution() + ", result: " + result)
            paramObj.probeRecommendResolution = result.probeResolution()
            paramObj.pushParams = result
        }

        // Any stored resolution selection counts as a user choice, whatever its value. For
        // example, a selected resolution gives isUserSelect = 1 and an empty channel gives 0.
        val isUserSelectResolution = channel.get(SelectedStreamResolutionChannel::class.java) != null
        paramObj.isUserSelect = if (BroadcastUtils.isTrue(isUserSelectResolution)) 1 else 0
        paramObj.createSource = (channel.get(ResolutionChannel::class.java) as? Int) ?: 0
        paramObj.createSourceDetail = channel.get(ChannelTextChannel::class.java) as? String
        paramObj.ageRestricted = channel.get(AgeRestrictedChannel::class.java)?.let { it as Int } ?: 0

        val globalChannel = DataChannelGlobal.INSTANCE
        // The e-commerce toggle is read from the global channel, not the screen channel, and
        // defaults to 3 when no EcToggleHolder is stored.
        paramObj.ecomBcToggle = (globalChannel.get(ECBcToggleChannel::class.java) as? EcToggleHolder)?.getToggleValue() ?: 3
        paramObj.commercialContentToggle =
            (globalChannel.get(ECBcToggleChannel::class.java) as? EcToggleHolder)?.commercialToggle
                ?: CommercialContentToggle()

        (globalChannel.get(ECBcToggleChannel::class.java) as? EcToggleHolder)?.let { holder ->
            val config = holder.config
            // When the config display mode is 1, the commercial-content toggle is forced open. If
            // neither promotion flag is set, promoteMyself is turned on. For example, both flags
            // false become promoteMyself = true and promoteThirdParty = false, while a set
            // third-party flag is left alone.
            if (config != null && config.displayMode == 1) {
                paramObj.commercialContentToggle.openCommercialContentToggle = true
                val toggle = paramObj.commercialContentToggle
                if (!toggle.promoteMyself && !toggle.promoteThirdParty) {
                    toggle.promoteMyself = true
                }
            }
        }

        paramObj.liveSubOnly = if (ChannelFlagChecker.isSubOnlyFlag()) 1 else 0
        paramObj.subOnlyTier = ChannelFlagChecker.getSubOnlyTier()
        paramObj.subOnlyMonth = ChannelFlagChecker.getSubOnlyMonth()
        // The value is 1 only when the sub-only flag is set and preview disabling is not. For
        // example, flag true and disable-preview false give 1, and flag true and disable-preview
        // true give 0.
        paramObj.disablePreviewSubOnly = if (ChannelFlagChecker.isSubOnlyFlag() && !ChannelFlagChecker.isDisablePreview()) 1 else 0

        // The runnable receives the same paramObj while the fields below are still being filled
        // in.
        MainThreadExecutor.post(MergedRunnable(paramObj, 124))

        // The global value must equal true, so an empty channel counts as off even when the
        // caption setting is on.
        val captionEnabled = globalChannel.get(BooleanChannel::class.java) == true && AppSettingsHolder.captionSetting.getValue()
        paramObj.caption = if (captionEnabled) 1 else 0

        val abEnabled = AbTestSettings.id.getValue()
        // Only an explicit false from the AB value blocks the long preview. A null or true value
        // defers to the Dolphin setting.
        val allowed = abEnabled != false && LiveSubscriptionSubOnlyLongDurationPreviewDolphinSetting.getEnableLongPreview()
        paramObj.allowPreviewDuration = allowed

        paramObj.starCommentConfig = channel.get(StarCommentChannel::class.java) as? StarCommentConfig ?: StarCommentConfig()
        paramObj.liveSubOnlyUseMusic = if (ChannelFlagChecker.useMusicFlag()) 1 else 0

        val visibleScopeHolder = channel.get(VisibleScopeSelectedChannel::class.java) as? VisibleScopeHolder
        visibleScopeHolder?.let {
            val type = it.scopeType
            // Scope type 3 is sent as 0, and every other type passes through unchanged. With no
            // holder stored, visibleScopeType keeps its RoomCreateParam default.
            paramObj.visibleScopeType = if (type == 3) 0 else type
        }

        return paramObj
    }

    /**
     * Intentionally empty: tracking requests are accepted and dropped.
     */
    override fun trackEvent(eventName: String?, reason: String?) {}

    override fun startLive(channel: DataChannel?, broadcastType: Int) {
        // The mode is recorded before the live manager starts, using the same broadcast type that
        // is then passed to startLive.
        LiveModeUtils.recordMode(broadcastType, liveMode)
        val host = AppContextProvider.getLiveManagerHost()
        val manager = host.startLiveManager()
        manager.startLive(channel, broadcastType)
    }
}
