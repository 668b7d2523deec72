/*
 * Supplies the third-party live mode of the broadcast preview flow. It lists the check steps run
 * before going live and reports preview, selection and start events to BroadcastTimeTracker. It
 * opens the broadcast screen either as an activity or as a fragment scene, and builds
 * RoomCreateParams from the preview state. Both opening paths return early without a DataChannel,
 * then clear SettingsHolder5.preregisterFlag and copy the same two values (the additional prompt
 * and the request page) from the preview DataChannel. buildPreviewState reads per-preview values
 * from the given DataChannel and broadcast-wide values from DataChannelGlobal, filling a default
 * wherever a key is absent.
 */
package app.ui

import android.content.Context
import android.os.Bundle

import androidx.fragment.app.Fragment

import com.bytedance.android.live.base.model.user.User
import com.bytedance.android.live.broadcast.model.PushStreamInfo
import com.bytedance.android.live.broadcast.model.RoomCreateInfo
import com.bytedance.android.live.game.IGameTopicService
import com.bytedance.android.live.slot.model.ECBcToggleChannel
import com.bytedance.android.livesdk.broadcast.AgeRestrictedChannel
import com.bytedance.android.livesdk.broadcast.CommentFeaturePreviewChannel
import com.bytedance.android.livesdk.broadcast.GiftFeatureChannel
import com.bytedance.android.livesdk.broadcast.LiveCoverControllerChannel
import com.bytedance.android.livesdk.broadcast.OptOutGiftGalleryChannel
import com.bytedance.android.livesdk.broadcast.PreviewTitleChannel
import com.bytedance.android.livesdk.broadcast.preview.widget.replay.PreviewReplayWidget
import com.bytedance.android.livesdk.broadcast.preview.widget.startlive.PreviewContinueLiveHelper
import com.bytedance.android.livesdk.comp.api.game.GameAutoCoverChannel
import com.bytedance.android.livesdk.dataChannel.BroadcastShareScreenDefinition
import com.bytedance.android.livesdk.dataChannel.HashtagChangedChannel
import com.bytedance.android.livesdk.dataChannel.RoomCreateInfoChannel
import com.bytedance.android.livesdk.dataChannel.SelectedDonationStickerChannel
import com.bytedance.android.livesdk.livesetting.broadcast.LiveSubscriptionSubOnlyLongDurationPreviewDolphinSetting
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

/**
 * broadcast进入直播间provider
 */
class BroadcastPreviewProvider : PreviewProvider {
    /**
     * Fixed for this provider. It is passed to the tracker, to PreviewContinueLiveHelper to get
     * the stream type code, and to RoomCreateParams.
     */
    @JvmField
    val liveMode: LiveMode = LiveMode.THIRD_PARTY


    /**
     * Check steps in the order they are listed; getSetupSteps returns this same array instance on
     * every call.
     */
    @JvmField
    val modules: Array<StartLiveCheckInterceptor> = arrayOf(PreviewHashtagWidget(), PreviewRankingWidget(), PreviewCommerceWidget(), PreviewVisibilityWidget(),
        PreviewMessageWidget(), PreviewBlockStrategy(), PreviewCoverWidget2(), PreviewStickerWidget2(), NetworkCheckInterceptor(),
        PreviewGiftWidget(), PreviewCommentWidget(), PreviewReplayWidgetHost())

    override fun getSetupSteps(): Array<StartLiveCheckInterceptor> = modules

    /**
     * Sets the tracker mode through both setMode and the currentMode property before the
     * preview-start callback is reported.
     */
    override fun beginTracking() {
        BroadcastTimeTracker.setMode(liveMode)
        BroadcastTimeTracker.currentMode = liveMode
        BroadcastTimeTracker.track { it.onPreviewStart() }
    }

    override fun startBroadcastActivity(fragment: Fragment?) {
        // A null fragment does nothing; a fragment without a DataChannel or a context also returns
        // silently.
        fragment?.let { current ->
            val dataChannel = DataChannelFragmentFinder.getDataChannel(current) ?: return
            val activityContext = current.context ?: return
            // The unwrapped context is only used to build the intent; monitoring and launching use
            // the fragment's own context.
            val unwrapped = unwrapContext(activityContext)
            val intent = ServiceLocator22.getBroadcastService()
                .createStartBroadcastIntent(unwrapped, PreviewContinueLiveHelper.getStreamTypeCode(liveMode))

            // The flag is cleared before any intent extras are set or the activity is launched.
            SettingsHolder5.preregisterFlag.set(false)
            // The extra is null when the DataChannel holds no RoomCreateInfo.
            intent.putExtra(
                "live.intent.extra.LIVE_PC_TIPS",
                dataChannel.get<RoomCreateInfo>(RoomCreateInfoChannel::class.java)?.mAdditionalPrompt
            )
            intent.putExtra("request_page", dataChannel.get<String>(PreviewRequestPageKey::class.java))

            // The router monitor is told about the start before the intent is handed to the
            // launchers.
            RouterPageMonitor.INSTANCE.dispatcher
                .dispatchActivityOpReached(activityContext, intent, "Context_startActivity_1")
            // The intent goes to IntentLauncher.launch and then to
            // ActivityStartProxy.startActivity, which gets a PrivacyCert whose token string is
            // passed as is.
            IntentLauncher.launch(intent, activityContext)
            ActivityStartProxy.startActivity(
                activityContext,
                intent,
                PrivacyCert(
                    "dzBzEgAjS8/YVFkiQFyFaHCZkp+e+K86yefFGJAl6Thf6sjOPGmeD+wUluZhfAftz+7ymtvHQqyWq4lqd1QtMgqsXrtSuStWhHQX8oj1JbzUKu9JeQgrNczjo/F2AQ==",
                    null
                )
            )
        }
    }

    override fun openBroadcastFragment(fragment: Fragment?, flag: Boolean?) {
        fragment?.let { current ->
            val dataChannel = DataChannelFragmentFinder.getDataChannel(current) ?: return
            // This local shadows the fragment parameter; a null result from the broadcast service
            // ends the method before the flag is touched.
            val fragment = ServiceLocator22.getBroadcastService()
                .createStartBroadcastFragment(PreviewContinueLiveHelper.getStreamTypeCode(liveMode)) ?: return
            SettingsHolder5.preregisterFlag.set(false)

            // If the created object is not a Fragment or has no arguments, a new Bundle is used
            // and reaches the scene only through openScene.
            val arguments = (fragment as? Fragment)?.arguments ?: Bundle()
            ViewUtils5.putArgument(
                "live.intent.extra.LIVE_PC_TIPS",
                dataChannel.get<RoomCreateInfo>(RoomCreateInfoChannel::class.java)?.mAdditionalPrompt,
                arguments
            )
            ViewUtils5.putArgument("request_page", dataChannel.get<String>(PreviewRequestPageKey::class.java), arguments)

            // When no host scene resolves, nothing opens, although preregisterFlag has already
            // been cleared.
            val activity = ActivityUtils4.resolveHostScene(current.activity)
            if (activity != null) {
                ActivityUtils4.openScene(
                    activity,
                    fragment,
                    -1,
                    arguments,
                    0,
                    null,
                    24
                )
            }
        }
    }

    override fun buildPreviewState(
        context: Context?,
        dataChannel: DataChannel?,
        handler: WeakHandler
    ): RoomCreateParams? {
        // A null DataChannel yields null and skips the tracking below.
        if (dataChannel == null) return null

        BroadcastTimeTracker.currentMode = liveMode
        BroadcastTimeTracker.track { it.onPreviewParamsBuild() }

        val params = RoomCreateParams(handler, liveMode)
        // Missing title or cover URL becomes an empty string.
        params.title = dataChannel.get<String>(PreviewTitleChannel::class.java) ?: ""
        params.coverUrl = dataChannel.get<CoverController>(LiveCoverControllerChannel::class.java)?.getCoverUrl() ?: ""
        params.tags = CacheKeyBuilder4.buildKey(params.liveMode)
        params.unusedCount = 1
        // Absent values default to gift permission 1 and gallery opt-out false.
        params.giftAuth = dataChannel.get<Int>(GiftFeatureChannel::class.java) ?: 1
        params.optOutGiftGallery = dataChannel.get<Boolean>(OptOutGiftGalleryChannel::class.java) ?: false
        // Comment permission is 1 only when the channel holds true; false or missing gives 2.
        params.chatAuth = if (dataChannel.get<Boolean>(CommentFeaturePreviewChannel::class.java).isTrue()) 1 else 2
        // Transaction history defaults to 1 and shopping ranking to 0 when no RankingSwitchData is
        // present.
        params.transactionHistory = dataChannel.get<RankingSwitchData>(RankingSwitchChannel::class.java)?.transactionSwitch ?: 1
        params.shoppingRanking = dataChannel.get<RankingSwitchData>(RankingSwitchChannel::class.java)?.shoppingSwitch ?: 0
        dataChannel.get<RankingSwitchData>(RankingSwitchChannel::class.java)
        params.genReplay = PreviewWidgetVisibilityManager
            .isReplayWidgetVisible(WidgetKeyHelper.keyOf(PreviewReplayWidget::class.java))
        params.roomDecoration = dataChannel.get<RoomDecoration>(SelectedDonationStickerChannel::class.java)
        params.holdLivingRoom = dataChannel.get<Boolean>(DisabledFlagKeyL::class.java) ?: false
        // 1L only when both the static User flag and ChannelFlagChecker permit sub-only chat,
        // otherwise 2L.
        params.chatSubOnlyAuth = if (User.sSubPermission && ChannelFlagChecker.isSubPermitted()) 1L else 2L
        params.eventId = dataChannel.get<RoomCreateInfo>(RoomCreateInfoChannel::class.java)?.mLiveEventInfo?.id ?: 0
        params.hashtagId = dataChannel.get<Hashtag>(HashtagChangedChannel::class.java)?.id ?: 0
        // The SDK key comes from the global channel, not the preview one.
        params.sdkKey = DataChannelGlobal.get<PushStreamInfo.Quality>(BroadcastShareScreenDefinition::class.java)?.sdkKey ?: ""
        params.gameTagId = ServiceLocator26
            .getService(IGameTopicService::class.java)
            .getGameTag(params.liveMode)?.id ?: 0
        params.mobileBinded = dataChannel.get<Boolean>(DisabledFlagKeyN::class.java) ?: false
        params.mobileValidated = dataChannel.get<Boolean>(DisabledFlagKeyM::class.java) ?: false
        // 1 only for an explicit true; false or missing gives 2.
        params.screenshotCoverStatus = if (dataChannel.get<Boolean>(GameAutoCoverChannel::class.java) == true) 1 else 2

        params.ageRestricted = dataChannel.get<Int>(AgeRestrictedChannel::class.java) ?: 0

        // Read from DataChannelGlobal; a missing holder maps to 3.
        val toggle = DataChannelGlobal.get<EcToggleHolder>(ECBcToggleChannel::class.java)
        params.ecomBcToggle = if (toggle == null) {
            3
        } else {
            val config = toggle.config
            val statusA = config.statusA
            val statusB = config.statusB
            // Order matters: the combined pairs are tested before the single-status rules. For
            // example, A=1,B=2 skips the pairs and gives 8; A=0,B=1 gives 9 before the zero rule;
            // A=0,B=3 falls through to 0; A=3,B=0 gives 3.
            when {
                statusA == 1 && statusB == 1 -> 6
                statusA == 2 && statusB == 2 -> 7
                statusA == 1 && statusB == 3 -> 1
                statusB == 1 && statusA == 3 -> 4
                statusA == 1 -> 8
                statusB == 1 -> 9
                statusA == 2 -> 2
                statusB == 2 -> 5
                statusA == 3 -> 3
                statusA == 0 || statusB == 0 -> 0
                else -> 3
            }
        }

        // The global holder is read a second time; when it is missing, a new default
        // CommercialContentToggle is used.
        params.commercialContentToggle = DataChannelGlobal.get<EcToggleHolder>(ECBcToggleChannel::class.java)?.toggle ?: CommercialContentToggle()
        params.liveSubOnly = if (ChannelFlagChecker.isLiveSubOnlyEnabled()) 1 else 0
        params.subOnlyTier = ChannelFlagChecker.getSubOnlyTier()
        params.subOnlyMonth = ChannelFlagChecker.getSubOnlyMonth()
        // 1 when sub-only live is on but ChannelFlagChecker does not allow preview.
        params.disablePreviewSubOnly = if (ChannelFlagChecker.isLiveSubOnlyEnabled() && !ChannelFlagChecker.isPreviewAllowed()) 1 else 0

        // Runs after title and cover are set, so the event carries the final values; the last
        // argument is true only when LiveSettings3 holds 1.
        CacheKeyBuilder4.reportEvent(
            params.liveMode,
            params.title,
            params.coverUrl,
            LiveSettings3.setting.value == 1
        )
        params.createSource = dataChannel.get<Int>(ZeroIntegerKeyB::class.java) ?: 0
        params.createSourceDetail = dataChannel.get<String>(StringDataKey::class.java)
        // Because of the != false test, a null id value counts as enabled; long preview also
        // requires the setting.
        params.allowPreviewDuration = SettingsHolder4.id.value != false && LiveSubscriptionSubOnlyLongDurationPreviewDolphinSetting.getEnableLongPreview()
        params.starCommentConfig = dataChannel.get<StarCommentConfig>(StarCommentConfigSetting::class.java) ?: StarCommentConfig()
        params.liveSubOnlyUseMusic = if (ChannelFlagChecker.isLiveSubOnlyUseMusic()) 1 else 0
        // The latitude and longitude strings are copied unchanged, or become empty when no
        // location info is present.
        params.encryptedLatitude = dataChannel.get<LocationInfo3>(StreamTextKey::class.java)?.latitude ?: ""
        params.encryptedLongitude = dataChannel.get<LocationInfo3>(StreamTextKey::class.java)?.longitude ?: ""
        // False when context is null, the host service is missing, or permission is not granted.
        params.gpsEnabled = context?.let {
            ServiceLocator26.getService(IHostAppContext::class.java)
                ?.isLocationPermissionGranted(it)
        } ?: false
        return params
    }

    /**
     * This provider never intercepts a fragment.
     */
    override fun shouldInterceptFragment(fragment: Fragment?): Boolean = false

    override fun checkPermissions(applyPermission: ApplyLivePermission?, detailPermission: DetailLivePermission?): Boolean {
        // Either permission record may be null; the safe calls then pass null to isNotTrue and
        // isTrue, so the result depends on how those treat null.
        return detailPermission?.obsPermission.isNotTrue() && applyPermission?.obsApplyPermission.isTrue()
    }

    /**
     * The selection is reported before setMode, the reverse of the order used in beginTracking.
     */
    override fun trackSelection(eventName: String, category: String) {
        BroadcastTimeTracker.track { it.onSelection(eventName, category) }
        BroadcastTimeTracker.setMode(liveMode)
    }

    override fun startLiveWithChannel(dataChannel: DataChannel, streamType: Int) {
        // The mode is recorded against the stream type before the live manager starts; the start
        // event is tracked only after startLive returns.
        LiveModeRecorder.recordMode(streamType, liveMode)
        ServiceLocator22.getLiveService().startLiveManager().startLive(dataChannel, streamType)

        BroadcastTimeTracker.track { it.onStartLive(streamType) }
        BroadcastTimeTracker.setMode(liveMode)
    }
}
