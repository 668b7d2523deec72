/*
 * Handles a layout change by deriving a layout type and fixed-mic action from the new layout and
 * saving both into the anchor panel settings. It then pushes the whole settings set to the server.
 * Nothing happens when the layout is null, has no span, matches the stored layout id, or no
 * settings exist. Before the request goes out, the layout id is also remembered in the holder's
 * seatUserMap when the config filter allows it.
 */
package app.ui

import com.bytedance.android.live.liveinteract.multiguestv3.main.common.MultiLiveApi
import com.bytedance.android.live.liveinteract.multiguestv3.main.theme.sharedbg.common.ISharedBgAbility
import com.bytedance.android.livesdk.comp.api.linkcore.model.Layout
import com.bytedance.android.livesdk.livesetting.linkmic.LinkMicFilterLastLayoutIdMapUpdateByLayoutIdConfig
import com.bytedance.android.livesdkapi.host.IHostAppContext
import java.util.concurrent.ConcurrentHashMap

class LayoutChangeHandler(val host: AnchorPanelState) : LayoutCallback {

    /**
     * getLayoutSpan returning null ends the handler as well, so only layouts it can map go
     * further.
     */
    override fun onLayoutChanged(layout: Layout?) {
        if (layout == null) return
        val (layoutType, fixMicNumAction) = getLayoutSpan(layout) ?: return
        val holder = host.getMultiGuestDataHolder()
        val settings = holder?.anchorPanelSettings

        // A layout equal to the one already stored is ignored, which stops repeated callbacks from
        // re-sending the same settings.
        if (layout.layoutId == MultiGuestDataHolderProvider.getLayoutId(settings)) return

        settings?.let {
            host.run {
                it.layoutType = layoutType
                it.fixMicNumAction = fixMicNumAction
                // The local holder is updated before the request, so it shows the new values
                // whatever the request's result.
                getMultiGuestDataHolder()?.updateAnchorPanelSettings(it)

                // The layout id is stored only when the config does not filter it and
                // fixMicNumAction is 0, e.g. layoutType 1 with action 0 puts it under key 1.
                if (!LinkMicFilterLastLayoutIdMapUpdateByLayoutIdConfig.isInFilter(layout.layoutId)
                    && (fixMicNumAction == 0)
                ) {
                    // Remember the layout id under key 1 for layout type 1, otherwise under key 2
                    if (layoutType == 1) {
                        (getMultiGuestDataHolder()?.seatUserMap as ConcurrentHashMap<Int, String>?)?.put(1,
                            layout.layoutId)
                    } else {
                        (getMultiGuestDataHolder()?.seatUserMap as ConcurrentHashMap<Int, String>?)?.put(2,
                            layout.layoutId)
                    }
                }
                // The request reads layoutType and fixMicNumAction back from the just-updated
                // settings, runs through IoMainSchedulerTransformer and reports through the two
                // consumers.
                ServiceLocator.getInstance().getService(MultiLiveApi::class.java)
                    .updateAnchorPanelSettings(
                        host.anchorUser.id,
                        MultiGuestUtils.getSessionIdLong(LiveInteractServices.getMultiGuestV3Service()),
                        LiveServiceManager.getService(IHostAppContext::class.java).liveId(),
                        it.layoutType,
                        it.fixMicNumAction,
                        it.allowViewerReq,
                        it.onlyAllowFollowerReq,
                        layout.layoutId,
                        dataChannel?.cd0(ChannelAbilityKey::class.java)
                            ?.ability(ISharedBgAbility::class.java, null)?.anchorViewModel?.state?.stickerId,
                        0,
                        it.applierSortSetting,
                        it.applierSortGiftScoreThreshold,
                        formatRevenueShare(it.revenueShare),
                        it.allowRequestFromFriends,
                        it.allowRequestFromFollowers,
                        it.allowRequestFromOthers,
                        0,
                        it.enableShowMultiGuestLayout,
                        LinkInRoomDataHolder.getInstance().maxLinkNum
                    )
                    .compose(IoMainSchedulerTransformer())
                    .subscribe(LayoutChangedConsumer(), LayoutQueriedConsumer())
            }
        }

    }
}
