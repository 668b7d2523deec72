package app.ui

import Y.AfS71S0201000_13
import com.bytedance.android.live.base.model.user.User
import com.bytedance.android.live.liveinteract.multiguestv3.main.common.MultiLiveApi
import com.bytedance.android.live.liveinteract.multiguestv3.main.theme.sharedbg.common.ISharedBgAbility
import com.bytedance.android.live.share.IShareService
import com.bytedance.android.live.uikit.reddot.LJIILJJIL
import com.bytedance.android.livesdk.chatroom.model.multilive.MultiLiveAnchorPanelSettings
import com.bytedance.android.livesdk.dataChannel.RoomUserChannel
import com.bytedance.android.livesdk.userservice.UserService
import com.bytedance.android.livesdkapi.depend.model.live.Room
import com.bytedance.android.livesdkapi.host.IHostAppContext
import com.bytedance.ies.sdk.datachannel.DataChannel
import com.bytedance.ies.sdk.datachannel.DataChannelGlobal
import kotlin.jvm.internal.AFwS189S0000000_13

class LiveAnchorPanelPresenter(val dialog: PanelDialog) :
    AnchorInviteCallbackPresenter(), ActionListener {

    val dataChannel: DataChannel? = dialog.dataChannel
    var room: Room? = null
    val disposables = DisposableBag()
    var sharedBgAbility: ISharedBgAbility? = null
    val lazyDelegate = LazyFactory2.create(AFwS189S0000000_13.`get$arr$`(131))

    override fun onDestroy() {
        disposables.dispose()
    }

    override fun share() {
        dialog.dismiss()
        val channel = dataChannel
        val context = dialog.context
        val callback = ShareResultCallback(this)
        val currentRoom = DataChannelGlobal.LLILLJJLI.cd0(RoomKey::class.java) as Room? ?: return
        val shareSource = channel?.cd0(ShareSourceKey::class.java) as String?
        val params = ShareParams(currentRoom)
        if (currentRoom.owner != null) {
            val suffix = if (ServiceLocator12.getService(IHostAppContext::class.java).isInMusicallyRegion()) "h5_m" else "h5_t"
            params.shareUrl = StringBuilderPool.release(
                StringBuilderPool.obtain().append("https://www.tiktok.com/@").append(UserNameUtils.getUniqueId(currentRoom.owner))
                    .append("/live?").append(suffix).append("&_r=1")
            )
        }
        val userCenter = UserService.getInstance().user()
        params.userId = userCenter.currentUserId
        params.sessionId = ShareSessionTracker.sessionId()
        val user = channel?.cd0(RoomUserChannel::class.java) as User?
        val isAdmin = user?.userAttr?.isAdmin == true
        val shareManager = ServiceLocator12.getService(IShareService::class.java).kg()
        val activity = ViewUtils.getActivity(context)
        params.shareText = currentRoom.anchorShareText ?: ""
        params.userState = ShareActionListener2.resolveUserState(userCenter.currentUserId)
        params.isAdmin = isAdmin
        params.showModeratorRedDot = LJIILJJIL(RedDotType.RED_DOT_AUDIENCE_SHARE_MODERATOR_SETTING)
        params.hashtagId = currentRoom.hashtag?.id ?: 0L
        params.shareSource = shareSource
        val request = ShareRequest(params)
        request.prepare()
        (shareManager as ShareManager).share(activity, request, callback)
        LiveShareTracker.from(context).onShare(currentRoom.id, currentRoom.idStr)
    }

    fun updateSettings(layoutType: Int, settings: MultiLiveAnchorPanelSettings?, inviteOption: Int) {
        if (settings == null) return
        val global = DataChannelGlobal.LLILLJJLI
        val currentRoom = global.cd0(RoomKey::class.java) as Room?
            ?: global.cd0(LegacyRoomKey::class.java) as Room?
            ?: return
        val roomId = currentRoom.id
        val linkMicId = ServiceLocator12.getService(IHostAppContext::class.java).liveId()
        val wall = (dataChannel?.cd0(AbilityHostKey::class.java) as AbilityContainer?)
            ?.let { container ->
                val sharedBgState = AbilityLocator.findAbility(container, ISharedBgAbility::class.java, null)
                    ?.xH0()
                    ?.state as SharedBgState?
                EffectDownloader5.resolve(sharedBgState?.selectedBackground)
            }
        // Snapshot of the current settings, handed to the success callback
        val model = ConfigProvider5.getInstance().anchorPanelSettings?.copy()
        val api = ServiceLocator4.getApi(MultiLiveApi::class.java) as MultiLiveApi
        RequestExecutor.subscribe(
            api.updateAnchorPanelSettings(
                roomId,
                MultiGuestServiceUtils.getSessionIdLong(ServiceLocator7.getInstance()),
                linkMicId,
                settings.layoutType,
                settings.fixMicNumAction,
                settings.allowViewerReq,
                settings.onlyAllowFollowerReq,
                null,
                wall,
                if (FeatureSwitch.isEnabled()) 4 else 0,
                layoutType,
                settings.applierSortGiftScoreThreshold,
                AnalyticsUtil.toIntValue(settings.LIZ),
                settings.allowRequestFromFriends,
                settings.allowRequestFromFollowers,
                settings.allowRequestFromOthers,
                0,
                settings.enableShowMultiGuestLayout,
                ConfigProvider5.getInstance().maxGuests
            ).LJJZZI(MainScheduler.get()).LJJJLIIL(MainScheduler2.get()),
            disposables = disposables,
            onNext = ApplierSettingUpdater(
                settings = settings,
                layoutType = layoutType,
                presenter = this,
                newInviteOption = inviteOption,
                oldSettings = model
            ),
            onError = AfS71S0201000_13(layoutType, settings, this, 1)
        )
    }
}
