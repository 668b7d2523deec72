/*
 * Handles a tap on a nearby feed card. Only the first tap per cell gets past the clicked flag; it
 * stores the rank and a new inner session ID in NearbyFeedTracker, may seed the shared inner-feed
 * view model with this card and preload the inner feed, then opens either the photo-mode detail
 * screen or the routed detail page. It then logs click_nearby_card from the cell's card state and
 * posts a delayed runnable to the cell. State is shared through the cell's container view model
 * and NearbyFeedTracker, whose session ID the inner log params read later.
 */
package app.ui

import Y.ARunnableS107S0100000_22
import android.os.Bundle
import android.os.SystemClock
import android.view.View
import com.bytedance.android.bcm.api.model.BcmParams
import com.bytedance.android.btm.api.model.PageFinder
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.bytedance.mt.protector.impl.string2number.CastLongProtector
import com.bytedance.router.SmartRouter
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.feed.model.VideoItemParams
import com.ss.android.ugc.aweme.feed.model.addParamsToNearbyDoubleColumnEventTrack
import com.ss.android.ugc.aweme.feed.model.getEnterpriseType
import com.ss.android.ugc.aweme.feed.model.getFromGroupId
import com.ss.android.ugc.aweme.feed.model.isPhotoMode
import com.ss.android.ugc.aweme.model.PhotoModeIngressEtData
import com.ss.android.ugc.aweme.model.PostModeDetailParams
import com.ss.android.ugc.aweme.model.PostModeEntranceMechanism
import com.ss.android.ugc.nearby.feedcard.NearbyFeedCellAssem
import com.ss.android.ugc.nearby.feedcard.vm.NearbyFeedInnerSharedViewModel
import com.ss.android.ugc.nearby.quality.preload.NearbyInnerFeedPreloader
import org.json.JSONObject
import java.util.concurrent.ThreadLocalRandom

class NearbyCardClickListener(
    val aweme: Aweme,
    val cardModel: NearbyCardModel,
    val feedCell: NearbyFeedCellAssem,
) : DebouncedClickListener(300L) {
    override fun onClick(v: View?) {
        // A null view ends the handler before any state is touched.
        if (v == null) return
        // 标记任意卡片点击
        NearbyPopupLauncher.isShown = true
        // The clicked flag lets only the first click on this cell through, and later clicks return
        // here. The popup flag above is set on every click, including those that return here.
        if (feedCell.containerVm.clicked) return
        feedCell.containerVm.clicked = true
        feedCell.containerVm.onFirstClick()
        // The cell's adjusted position becomes the global rank for this click.
        NearbyFeedTracker.rank = feedCell.getAdjustedPosition()
        // 确保共享 ViewModel 已初始化
        (feedCell.feedSharedVm as NearbyFeedDdReadOnlyViewModel).value
        // 生成新的非负内页 session ID
        NearbyFeedTracker.innerSessionId =
            (System.currentTimeMillis() xor ThreadLocalRandom.current().nextLong()) and 0x7fffffffffffffffL
        // 同步更新 innerSharedVm 让内页重新加载
        if (ShareFlagGate.isEnabled()) {
            // The cast throws ClassCastException if the shared value holds a different view model
            // type.
            val innerVm = feedCell.innerSharedVm.value as NearbyFeedInnerSharedViewModel
            val items = listOf(cardModel)
            // The inner feed is replaced by a one-item model for this card, and its item list is
            // cleared and refilled, so no stale cards stay.
            innerVm.feedModel = NearbyFeedModel(items, true)
            innerVm.items.clear()
            // The list holds only cardModel, so firstModel is cardModel itself. Its aweme gets
            // inner log params with rank_inner "0" and the session ID generated just above.
            val firstModel = items.firstOrNull() as? NearbyCardModel
            if (firstModel != null) {
                innerVm.items.add(firstModel)
                firstModel.aweme?.let { aw ->
                    aw.nearbyInfo = aw.nearbyInfo?.addParamsToNearbyDoubleColumnEventTrack(
                        NearbyFeedTracker.buildInnerLogParams("0")
                    )
                }
            }
            // The refresh comes after the list is rebuilt, so the inner feed reloads showing this
            // card.
            innerVm.manualListRefresh()
            // 预拉取内页 feed 数据
            PluginManager.getCurrentContext()?.let { pc ->
                val bundle = Bundle().apply {
                    // The aweme ID, parsed to a long, is passed to the preloader as the entrance
                    // ID.
                    putLong("key_entrance_id", CastLongProtector.parseLong(aweme.aid))
                }
                // The preload runs only when a current context exists; otherwise it is skipped.
                pc.preload(bundle, NearbyInnerFeedPreloader::class.java)
            }
        }
        // The photo-mode path needs both the setting and a photo-mode aweme; anything else takes
        // the routed detail page below.
        if (PhotoModeCardEntranceSetting.lazyValue.value && aweme.isPhotoMode) {
            // With no root view nothing opens on this path, but the click logging below still
            // runs.
            feedCell.rootView?.let { root ->
                val params = VideoItemParams().apply {
                    setAweme(aweme)
                    setEventType("homepage_nearby")
                    setPageType(7)
                    setEnterMethodValue("")
                }
                // The ingress data carries the event type "homepage_nearby", the current volume
                // ratio and the elapsed-realtime time of the click.
                val etData = PhotoModeIngressEtData(
                    params.mEventType,
                    getVolumeRatio(),
                    SystemClock.elapsedRealtime(),
                )
                // For example, adjusted position 4 gives "c81061.d2808_i4".
                val bcmId = "c81061.d2808_i${feedCell.getAdjustedPosition()}"
                val btmFinder = PageFinder.via(feedCell.coverImageView)
                val lsParams = BcmParams().apply {
                    // Any JSON failure is swallowed by runCatching, which leaves the params
                    // without the pass-through object instead of failing the click.
                    runCatching {
                        val ls = JSONObject()
                        ls.put("nearby_tab_city_id", LocationUtils.getCityId() ?: "")
                        ls.put("nearby_rank", feedCell.getAdjustedPosition().toString())
                        ls.put("nearby_inner_session_id", NearbyMobServiceProxy.instance.getInnerSessionId().toString())
                        put("local_service_pass_through_params", ls)
                    }
                }
                // A null token becomes an empty string here, while the routed path passes it
                // unchanged.
                val jumpSourceToken = BtmTokenHelper.getJumpSourceToken(bcmId, btmFinder, lsParams) ?: ""
                val postModeDetailParams = PostModeDetailParams(
                    params.mEventType,
                    "NEARBY",
                    params.getAweme().aid,
                    0, 0, null, null, 0, 0,
                    params.mEventType,
                    params.mPageType,
                    params.getAweme().getFromGroupId(),
                    params.mEnterMethodValue,
                    false,
                    etData,
                    false,
                    true,
                    null,
                    PostModeEntranceMechanism.NEARBY_CARD,
                    true,
                    false,
                    false,
                    null,
                    isMusicPlaying(),
                    0, 0, false,
                    false,
                    null, null, null, null, null,
                    null,
                    true,
                    false,
                    null, null, null, null, null, null, null, null, null,
                    false,
                    null,
                    false,
                    0,
                    false,
                    jumpSourceToken,
                )
                // If no host activity is found from the root context, the detail screen is not
                // opened.
                val activity = ActivityResolver.findHostActivity(root.context)
                activity?.let {
                    // The source tag holds the cell's hashCode, which ties the opened screen to
                    // this cell instance.
                    FeatureFlagHolder.instance.openDetail(
                        it,
                        params,
                        postModeDetailParams,
                        "NearbyFeedCell_${feedCell.hashCode()}",
                        null, null,
                        getAssemParams(feedCell),
                        null,
                    )
                }
            }
        } else {
            val bcmId = "c81061.d2808_i${feedCell.getAdjustedPosition()}"
            val btmFinder = PageFinder.via(feedCell.coverImageView)
            val lsParams = BcmParams().apply {
                runCatching {
                    val ls = JSONObject()
                    ls.put("nearby_tab_city_id", LocationUtils.getCityId() ?: "")
                    ls.put("nearby_rank", feedCell.getAdjustedPosition().toString())
                    ls.put("nearby_inner_session_id", NearbyMobServiceProxy.instance.getInnerSessionId().toString())
                    put("local_service_pass_through_params", ls)
                }
            }
            val jumpSourceToken = BtmTokenHelper.getJumpSourceToken(bcmId, btmFinder, lsParams)
            // This uses the same gate as the inner view model seeding above. So video_from is
            // "NEARBY_FEED_INNER" exactly when the inner feed was prefilled for this click.
            val videoFrom = if (ShareFlagGate.isEnabled()) "NEARBY_FEED_INNER" else "NEARBY_FEED_DOUBLE_COLUMN"
            val builder = SmartRouter.buildRoute(feedCell.context, "//aweme/detail")
            builder.withParam("id", aweme.aid)
            builder.withParam("refer", "homepage_nearby")
            builder.withParam("page_type", 7)
            builder.withParam("video_from", videoFrom)
            builder.withParam("video_type", 70)
            builder.withParam("profile_enterprise_type", aweme.getEnterpriseType())
            builder.withParam("source_btm_token", jumpSourceToken)
            builder.open()
        }
        // 首次点击时检查 poi 名称的折叠状态
        feedCell.cardState?.let { state ->
            feedCell.isPoiNameFolded = LazyRegionLauncher.checkEllipsis(feedCell.poiNameView)
            state.isPoiNameFolded = feedCell.isPoiNameFolded

            val clickParams = ParamsBuilder().apply {
                putSanitized("enter_from", "homepage_nearby")
                putSanitized("group_id", state.groupId)
                putSanitized("author_id", state.authorId)
                putSanitized("request_id", state.requestId)
                putSanitized("aweme_type", state.awemeType)
                putSanitized("displayed_title", state.displayedTitle)
                putNullable("poi_id", state.poiId)
                putNullable("collect_info", state.collectInfo)
                putInt(if (state.isPoiAnchorShown) 1 else 0, "is_poi_anchor_shown")
                // This gives 0, 1 or 2 from calcDistanceShown, fed state.isPoiNameShown and
                // state.isDistanceShown.
                putInt(NearbyFeedTracker.calcDistanceShown(state.isPoiNameShown, state.isDistanceShown), "is_distance_shown")
                putNullable("device_poi_location_relationship", state.devicePoiLocationRelationship)
                putSanitized("device_tabcity_location_relationship", LocationUtils.getDeviceTabCityRelationship())
                putSanitized("nearby_tab_city_id", LocationUtils.getCityId())
                putSanitized("enable_location", LocationUtils.getLocationPermissionFlag())
                putSanitized("like_cnt", state.likeCnt.toString())
                putInt(state.cardPosition, "nearby_rank")
                putInt(state.isCache, "is_cache")
                putInt(state.isPoiNameFolded, "is_poi_name_folded")
                // -1 marks an unknown request time. For example, a request at 1,000 ms and a click
                // at 3,500 ms give 2,500.
                putLong(
                    if (state.networkReqTime == null) -1L
                    else System.currentTimeMillis() - state.networkReqTime!!,
                    "request_to_click_duration",
                )
                putNullable("nearby_tab_enter_from", PageLoadCache.cachedScene)
                putNullable("nearby_tab_enter_method", PageLoadCache.cachedEnterMethod)
                mergeCollectInfo(state.collectInfo)
                // geo_expansion_type is added only when it is non-null and non-empty.
                state.geoExpansionType?.takeIf { it.isNotEmpty() }?.let { putString("geo_expansion_type", it) }
            }
            // The page finder comes from the fragment found for this cell.
            NearbyMob.logEvent("click_nearby_card", clickParams.params, PageFinderExtData(PageFinder.via(FragmentUtils.findFragment(feedCell))))
        }
        // The runnable, built with feedCell and 51, runs 500 ms after the click on the cell's
        // handler view.
        HandlerHook.viewPostDelay(feedCell.getHandlerView(), ARunnableS107S0100000_22(feedCell, 51), 500L)
    }
}
