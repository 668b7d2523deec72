/*
 * Builds the room-creation parameters for a video broadcast from the state the preview screen has
 * gathered. buildConfig reads each setting from the supplied DataChannel, from a few global
 * channels and from service lookups, and copies them into one RoomCreateParam. Each value that is
 * missing falls back to a default. The lifecycle and event callbacks do nothing, so the class
 * holds no state beyond its fixed live mode and the two module arrays built at construction.
 */
package app.ui

import android.content.Context
import androidx.fragment.app.Fragment
import com.bytedance.android.live.base.model.user.User
import com.bytedance.android.live.broadcast.model.RoomCreateInfo
import com.bytedance.android.live.game.IGameTopicService
import com.bytedance.android.live.slot.model.ECBcToggleChannel
import com.bytedance.android.livesdk.broadcast.AgeRestrictedChannel
import com.bytedance.android.livesdk.broadcast.CommentFeaturePreviewChannel
import com.bytedance.android.livesdk.broadcast.GiftFeatureChannel
import com.bytedance.android.livesdk.broadcast.LiveCoverControllerChannel
import com.bytedance.android.livesdk.broadcast.OptOutGiftGalleryChannel
import com.bytedance.android.livesdk.broadcast.PreviewTitleChannel
import com.bytedance.android.livesdk.broadcast.SelectedStreamResolutionChannel
import com.bytedance.android.livesdk.broadcast.preview.widget.replay.PreviewReplayWidget
import com.bytedance.android.livesdk.dataChannel.HashtagChangedChannel
import com.bytedance.android.livesdk.dataChannel.RoomCreateInfoChannel
import com.bytedance.android.livesdk.dataChannel.SelectedDonationStickerChannel
import com.bytedance.android.livesdk.dataChannel.VisibleScopeSelectedChannel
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

class BroadcastPreviewConfigurator : PreviewConfigurator {
    val liveMode: LiveMode = LiveMode.VIDEO
    /**
     * The Bluetooth slot becomes null when OptGoLiveBluetoothPermissionRequestSetting is enabled,
     * so the array always has nine entries. Code that walks it must skip null entries. The setting
     * is read once, when the configurator is constructed.
     */
    override val widgetModules: Array<PreviewModule?> = arrayOf(
        GiftModule(), CoverModule(), PermissionModule(), ContinueLiveModule(),
        EcToggleModule(), SubOnlyModule(), HashtagModule(),
        if (OptGoLiveBluetoothPermissionRequestSetting.enable()) null else BluetoothModule(),
        DecorationModule()
    )
    /**
     * Unlike widgetModules, this array is not part of the interface, and all four of its entries
     * are non-null.
     */
    val basicModules: Array<PreviewModule?> = arrayOf(
        CommentModule(), TitleModule(), ResolutionModule(), ReplayModule()
    )

    /**
     * These callbacks ignore their arguments, so events, channel changes and fragment visibility
     * never alter what buildConfig produces.
     */
    override fun onEvent(event: String?, source: String?) {}
    override fun onChannelChanged(dataChannel: DataChannel?, type: Int) {}
    override fun onFragmentAttached(fragment: Fragment?) {}
    override fun onFragmentVisible(fragment: Fragment?, visible: Boolean?) {}

    override fun reset() {}

    override fun shouldInterceptFragment(fragment: Fragment?): Boolean = false

    /**
     * This returns false for any pair of permissions, including nulls.
     */
    override fun canApply(applyPermission: ApplyLivePermission?, detailPermission: DetailLivePermission?): Boolean = false

    override fun buildConfig(context: Context?, dataChannel: DataChannel?, handler: WeakHandler?): RoomCreateParam? {
        // Without a channel there is nothing to read, so the method returns null before any
        // hashtag is reported.
        dataChannel ?: return null
        // The hashtag is reported before the param is built, even when the channel holds no
        // hashtag.
        HashtagUtils.reportHashtag(dataChannel.get(HashtagChangedChannel::class.java) as Hashtag?)
        val obj = RoomCreateParam(handler, liveMode).apply {
            // A missing title becomes an empty string rather than null.
            title = dataChannel.get(PreviewTitleChannel::class.java) as String? ?: ""
            val coverController: CoverController? = dataChannel.get(LiveCoverControllerChannel::class.java) as CoverController?
            coverText = coverController?.getCoverText() ?: ""
            tags = PunishEventReporter.buildTags(liveMode)
            unusedCount = 1
            // When the gift channel is empty, giftAuth defaults to 1.
            giftAuth = dataChannel.get(GiftFeatureChannel::class.java) as Int? ?: 1
            optOutGiftGallery = dataChannel.get(OptOutGiftGalleryChannel::class.java) as Boolean? ?: false
            // chatAuth is 1 when ViewUtils.isTrue accepts the comment flag and 2 in every other
            // case.
            chatAuth = if (ViewUtils.isTrue(dataChannel.get(CommentFeaturePreviewChannel::class.java) as Boolean?)) 1 else 2
            // transactionHistory and shoppingRanking come from the same RankingSwitch's value and
            // secondaryValue. Each is 0 when no switch is stored.
            transactionHistory = (dataChannel.get(RankingSwitchChannel::class.java) as RankingSwitch?)?.value ?: 0
            shoppingRanking = (dataChannel.get(RankingSwitchChannel::class.java) as RankingSwitch?)?.secondaryValue ?: 0
            dataChannel.get(RankingSwitchChannel::class.java)
            genReplay = ReplayUtils.getGenReplay(ReflectionFactory.createKClass(PreviewReplayWidget::class.java))
            roomDecoration = dataChannel.get(SelectedDonationStickerChannel::class.java) as RoomDecoration?
            holdLivingRoom = dataChannel.get(FeatureFlagChannel::class.java) as Boolean? ?: false
            // The value is 1L only when the static User.sSubPermission and the channel check are
            // both true. Otherwise it is 2L.
            chatSubOnlyAuth = if (User.sSubPermission && ChannelFlagChecker.isSubPermissionEnabled()) 1L else 2L
            val createInfo = dataChannel.get(RoomCreateInfoChannel::class.java) as RoomCreateInfo?
            val eventInfo = createInfo?.mLiveEventInfo?.id
            // eventId takes the live event id when both the create info and its event id exist.
            // With no RoomCreateInfo it is 0L.
            eventId = createInfo?.takeIf { eventInfo != null }?.let { eventInfo!! } ?: 0L
            hashtagId = (dataChannel.get(HashtagChangedChannel::class.java) as Hashtag?)?.id ?: 0L
            gameTagId = ServiceLocator.getService(IGameTopicService::class.java).getGameTag(liveMode)?.id ?: 0L
            mobileBinded = dataChannel.get(MobileBindedChannel::class.java) as Boolean? ?: false
            mobileValidated = dataChannel.get(MobileValidatedChannel::class.java) as Boolean? ?: false
            // When FragmentProvider returns no param, probeRecommendResolution and pushParams keep
            // their initial values.
            FragmentProvider.getRoomCreateParam()?.let { gear ->
                probeRecommendResolution = gear.getProbeRecommendResolution()
                pushParams = gear
            }
            // isUserSelect is 1 whenever any resolution has been stored in
            // SelectedStreamResolutionChannel, and 0 otherwise.
            isUserSelect = if (ViewUtils.isTrue(dataChannel.get(SelectedStreamResolutionChannel::class.java) != null)) 1 else 0
            createSource = dataChannel.get(ResolutionChannel::class.java) as Int? ?: 0
            createSourceDetail = dataChannel.get(ChannelTextChannel::class.java) as String?
            ageRestricted = dataChannel.get(AgeRestrictedChannel::class.java) as Int? ?: 0
            val holder = DataChannelGlobal.get(ECBcToggleChannel::class.java) as EcToggleHolder?
            ecomBcToggle = holder?.toggleValue() ?: 3
            val holder1 = DataChannelGlobal.get(ECBcToggleChannel::class.java) as EcToggleHolder?
            commercialContentToggle = holder1?.commercialContentToggle ?: CommercialContentToggle()
            val holder2 = DataChannelGlobal.get(ECBcToggleChannel::class.java) as EcToggleHolder?
            holder2?.config?.let { qm ->
                if (qm.status != 1) return@let
                commercialContentToggle.openCommercialContentToggle = true
                commercialContentToggle.let {
                    if (!it.promoteMyself && !it.promoteThirdParty) {
                        it.promoteMyself = true
                    }
                }
            }
            liveSubOnly = if (ChannelFlagChecker.isLiveSubOnlyEnabled()) 1 else 0
            subOnlyTier = ChannelFlagChecker.getSubOnlyTier()
            subOnlyMonth = ChannelFlagChecker.getSubOnlyMonth()
            // disablePreviewSubOnly is 1 only when sub-only live is enabled and its tier is not
            // locked.
            disablePreviewSubOnly = if (ChannelFlagChecker.isLiveSubOnlyEnabled() && !ChannelFlagChecker.isSubOnlyTierLocked()) 1 else 0
            // The global value must be exactly true, so both null and false give a caption of 0,
            // and the live setting must also be enabled.
            caption = if (DataChannelGlobal.get(BooleanChannel::class.java) == true && LiveSettings.enableLiveSetting.isEnabled()) 1 else 0
            starCommentConfig = dataChannel.get(StarCommentChannel::class.java) as StarCommentConfig? ?: StarCommentConfig()
            val visibleScope = dataChannel.get(VisibleScopeSelectedChannel::class.java) as VisibleScopeHolder?
            visibleScope?.scopeType?.let { type ->
                if (type == 3) {
                    visibleScopeType = 0
                } else {
                    visibleScopeType = type
                }
            }
            val commentConfig = dataChannel.get(CommentConfigChannel::class.java) as CommentConfigHolder?
            encryptedLatitude = commentConfig?.latitude ?: ""
            encryptedLongitude = (dataChannel.get(CommentConfigChannel::class.java) as CommentConfigHolder?)?.longitude ?: ""
            // gpsEnabled is false when the context is null, when the host service is absent, or
            // when the permission check returns null.
            gpsEnabled = context?.let { ctx ->
                ServiceLocator.getService(IHostAppContext::class.java)?.isLocationPermissionGranted(ctx)
            } ?: false
        }
        return obj
    }
}
