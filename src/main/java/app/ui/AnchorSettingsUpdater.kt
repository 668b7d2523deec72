/*
 * Brings the anchor panel settings in line with a layout returned by a layout query, then sends
 * the full settings to the server. The callback reads the layout's span pair (first is layout
 * type, second is fixed-mic action) and writes it into the settings held by the multi-guest data
 * holder. In fixed mode it also records the layout id in the seat map. It then posts every setting
 * through MultiLiveApi and subscribes with the zoom success and failure consumers.
 * LinkEnlargeController creates one per enlarge-status message and passes it to updateLayout.
 */
package app.ui

import com.bytedance.android.live.liveinteract.multiguestv3.main.common.MultiLiveApi
import com.bytedance.android.live.liveinteract.multiguestv3.main.theme.sharedbg.common.ISharedBgAbility
import com.bytedance.android.livesdk.comp.api.linkcore.model.Layout
import com.bytedance.android.livesdkapi.host.IHostAppContext
import java.util.concurrent.ConcurrentHashMap

/**
 * presenter supplies the room id and the data channel used to find the shared background sticker.
 */
class AnchorSettingsUpdater(val presenter: LinkEnlargeController) : LayoutCallback6 {

    override fun onLayoutQueried(layout: Layout?) {
        if (layout == null) return

        // A layout without a span pair can't be mapped to a type and mic action, so nothing is
        // changed or sent.
        val layoutSpan = getLayoutSpan(layout) ?: return

        val dataHolder = getMultiGuestDataHolder()
        val currentSetting = dataHolder?.settings
        val oldLayoutId = currentSetting.resolveLayoutId()
        val newLayoutId = layout.layoutId
        // An unchanged layout id ends the call before any write, so repeated status messages for
        // the same layout send no request.
        if (newLayoutId == oldLayoutId) {
            return
        }
        // The id check runs before this null check, so a missing settings object also ends the
        // call here. newSettings is the same object as currentSetting, so the holder's settings
        // are changed in place before they are handed back.
        val newSettings = currentSetting ?: return
        newSettings.run {
            layoutType = layoutSpan.first
            fixMicNumAction = layoutSpan.second
        }
        val dh = getMultiGuestDataHolder()
        dh?.updateAnchorPanelSettings(newSettings)

        // 固定模式
        if (layoutSpan.second == 0) {
            if (layoutSpan.first == 1) {
                (getMultiGuestDataHolder()?.seatUserMap as ConcurrentHashMap<Int, String>?)?.put(
                    1,
                    layout.layoutId
                )
            } else {
                (getMultiGuestDataHolder()?.seatUserMap as ConcurrentHashMap<Int, String>?)?.put(
                    2,
                    layout.layoutId
                )
            }
        }
        // roomId falls back to 0 when there is no room. bgLabel reuses the layout id.
        // dynamicBgType and enableTwoPartyLiveInvite are always sent as 0. The revenue share is
        // formatted before sending. The request is composed with IoMainSchedulerTransformer before
        // it is subscribed.
        ServiceLocator12.getInstance().getRetrofit(MultiLiveApi::class.java)
            .updateAnchorPanelSettings(
                roomId = presenter.getRoom()?.id ?: 0,
                sessionId = MultiGuestUtils.getSessionIdLong(
                    LiveInteractServices.getMultiGuestV3Service()
                ),
                platform = ServiceLocator26.getService(IHostAppContext::class.java).liveId(),
                layoutType = newSettings.layoutType,
                fixNum = newSettings.fixMicNumAction,
                audienceReq = newSettings.allowViewerReq,
                onlyFollowReq = newSettings.onlyAllowFollowerReq,
                bgLabel = layout.layoutId,
                stickerId = presenter.dataChannel?.cd0(ChannelAbilityKey::class.java)
                    ?.let {
                        // stickerId is null whenever the channel key, the shared background
                        // ability or its state is missing.
                        ScopeLinker.locateAbility(it, ISharedBgAbility::class.java)?.viewModel?.state?.stickerId
                    },
                dynamicBgType = 0,
                bizSuggestMicList = newSettings.applierSortSetting,
                bizSuggestMinimumGiftValue = newSettings.applierSortGiftScoreThreshold,
                anchorUserGiftScoreRate = AppearEventLogger2.formatRevenueShare(newSettings.revenueShare),
                allowReqFromFollowed = newSettings.allowRequestFromFriends,
                allowReqFromMyFans = newSettings.allowRequestFromFollowers,
                allowReqFromOthers = newSettings.allowRequestFromOthers,
                enableTwoPartyLiveInvite = 0,
                enableShowMultiGuestLayout = newSettings.enableShowMultiGuestLayout,
                maxGuestNum = LinkInRoomDataHolder.getInstance().maxGuests
            )
            .compose(IoMainSchedulerTransformer())
            .subscribe(ZoomSettingSuccessConsumer, ZoomSettingFailureConsumer)
    }
}
