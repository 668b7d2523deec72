/*
 * Handles two unrelated clicks through one listener, with actionIndex choosing the handler. Host
 * and payload are typed Any and each handler casts them, so the creator must pair index 0 with a
 * FeedSearchBottomBarAssem and VideoItemParams, and index 1 with a USRefundableSampleCell and
 * RefundableSampleItem. On the feed search bar the handler records the click for recommendation
 * labels and sets the host's result state. It then gathers progress fields, sends one search
 * tracking event, opens search by one of three routes and, for ad posts, logs an ad event. The
 * sample path toggles the checkbox and copies the resulting status into the view model and the
 * sample data.
 */
package app.ecommerce.clicks

import android.view.View
import app.ui.AbilityCacheSetting
import app.ui.AbilityRegistry
import app.ui.ActionParams2
import app.ui.AdEventLogger6
import app.ui.AdEventPosition
import app.ui.AutoEnhanceFormatter
import app.ui.DyPageDepth
import app.ui.FragmentUtils2
import app.ui.RecommendLabelConfig
import app.ui.RecommendLabelExperiment
import app.ui.RefundableSampleItem
import app.ui.SampleSelectStatus
import app.ui.SearchEntryType
import app.ui.SearchEnvironment
import app.ui.SearchSafFlag
import app.ui.SearchServiceDelegate
import app.ui.SearchServiceLiteProxy
import app.ui.SessionInfo4
import app.ui.ThrottledClickListener
import app.ui.ViewEventBinder3
import com.bytedance.android.btm.api.BtmSDK
import com.bytedance.android.btm.api.model.PageFinder
import com.bytedance.router.SmartRouter
import com.ss.android.ugc.aweme.ability.IPhotoSlidesAbility
import com.ss.android.ugc.aweme.ecommerce.base.osp.module.us.refundable.USRefundableSampleCell
import com.ss.android.ugc.aweme.feed.model.VideoItemParams
import com.ss.android.ugc.aweme.feed.model.isPhotoMode
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.search.ISearchService
import com.ss.android.ugc.feed.platform.cell.interact.bottom.bar.FeedSearchBottomBarAssem
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlin.jvm.internal.AwS595S0100000_33

/**
 * 搜索栏点击监听器，按 [actionIndex] 分发：
 * 0 - 点击 Feed 底部搜索栏
 * 1 - 点击可退款样品
 */
open class SearchBarClickListener(
    @JvmField var host: Any, // FeedSearchBottomBarAssem / USRefundableSampleCell
    @JvmField var payload: Any, // VideoItemParams / RefundableSampleItem
    @JvmField val actionIndex: Int,
) : ThrottledClickListener(700L) {

    /**
     * Any actionIndex other than 0 or 1 falls through to the base class handler.
     */
    final override fun onThrottledClick(v: View?) {
        when (actionIndex) {
            0 -> onSearchBarClick(this, v)
            1 -> onRefundableSampleClick(this, v)
            else -> super.onThrottledClick(v)
        }
    }

    companion object {
        /**
         * 搜索栏点击
         *
         * 1. 记录推荐标签点击
         * 2. 上报搜索点击事件
         * 3. 打开搜索面板或搜索页
         * 4. 广告视频额外上报广告事件
         */
        @JvmStatic
        fun onSearchBarClick(listener: SearchBarClickListener, v: View?) {
            // A null view returns before any cast, so a mismatched host or payload only fails with
            // ClassCastException on a real click.
            if (v == null) return
            val host = listener.host as FeedSearchBottomBarAssem
            val payload = listener.payload as VideoItemParams

            // 1. 推荐标签点击记录
            if (RecommendLabelConfig.isEnabled() || RecommendLabelExperiment.isAccepted()) {
                // Visibility 0 is View.VISIBLE, so the click is recorded when the see-more view is
                // showing or the recommendation decision is valid.
                if (host.seeMoreView?.visibility == 0
                    || host.recommendDecision.isValid
                ) {
                    // runCatching swallows any failure in the storage block below, so a storage
                    // error never stops the tracking and navigation that follow.
                    runCatching {
                        val now = RecommendLabelConfig.currentTime()
                        // The same timestamp now is used for the last-click value, the debug date
                        // and the new head of the click list.
                        RecommendLabelConfig.keva().storeLong(
                            RecommendLabelConfig.lastClickKey.value as String,
                            now
                        )
                        if (RecommendLabelConfig.config().enableDebug) {
                            RecommendLabelConfig.keva().storeString(
                                "debug_latest_click_${RecommendLabelConfig.userId()}",
                                SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
                                    .format(Date(now))
                            )
                        }
                        val keva = RecommendLabelConfig.keva()
                        val clicksKey = RecommendLabelConfig.clicksKey
                        // A missing key reads as an empty array, so the first recorded click
                        // yields a one-element list.
                        val clicks = keva.getStringArray(clicksKey.value as String, arrayOf()).toMutableList()
                        // The newest click goes to the front. For example, stored ["a","b","c"]
                        // with dailyClickThreshold 3 becomes [now,"a","b"], dropping the oldest. A
                        // threshold of 0 stores an empty array, and a negative one makes take
                        // throw, which runCatching absorbs.
                        clicks.add(0, now.toString())
                        // 只保留最近的若干次点击
                        val result = clicks.take(
                            RecommendLabelConfig.config().dailyClickThreshold
                        ).toTypedArray()
                        RecommendLabelConfig.keva().storeStringArray(
                            clicksKey.value as String,
                            result
                        )
                        if (RecommendLabelConfig.config().enableDebug) {
                            RecommendLabelConfig.keva().storeString(
                                "debug_clicks_${RecommendLabelConfig.userId()}",
                                RecommendLabelConfig.formatClicks(result)
                            )
                        }
                    }
                }
            }

            // 根据 bannerFlag 更新结果状态
            host.resultState = when (host.bannerInfo.bannerFlag) {
                // bannerFlag is a nullable Boolean: true maps to 0, false to 1, and null clears
                // the state. This value is read later as currentResultState, so it must be set
                // before tracking.
                true -> 0
                false -> 1
                else -> null
            }

            // 播放进度等附加参数
            val progress = LinkedHashMap<String, String>()
            // Progress fields are filled only when RecommendLabelConfig is enabled; the experiment
            // alone, which can trigger the block above, does not add them.
            if (RecommendLabelConfig.isEnabled()) {
                val aweme = payload.aweme
                // isAweme is true only for photo-mode posts, which report a slide count instead of
                // a player position.
                val isAweme = aweme != null && aweme.isPhotoMode()
                val totalSliderTime = if (isAweme) {
                    // The looked-up ability is stored on the host, so later clicks reuse it and
                    // skip the lookup.
                    if (host.photoSlidesAbility == null) {
                        val scope = host.abilityScopeLazy.value
                        val cached = host.cachedAbility()
                        // The cached ability is used only when the cache setting is on and a
                        // cached value exists; otherwise the registry is searched in the host's
                        // ability scope.
                        host.photoSlidesAbility = (if (!AbilityCacheSetting.isEnabled() || cached == null) {
                            AbilityRegistry.find(scope, IPhotoSlidesAbility::class.java, null)
                        } else {
                            cached
                        }) as IPhotoSlidesAbility?
                    }
                    // Falls back to -1 when no photo-slides ability is found.
                    host.photoSlidesAbility?.let { photoAbility ->
                        photoAbility.slideCount.toLong()
                    } ?: -1L
                } else {
                    // Any missing link in the player chain yields -1.
                    host.panelAbilityLazy.value?.playerComponentAbility?.playerManager?.currentPosition?.toLong() ?: -1L
                }
                // Adds the running interval to the stored total when a start time is set. For
                // example, 3000 stored plus a start 10000 ms ago gives 13000; a start time of 0
                // adds nothing.
                val accumulatedMillis = host.accumulatedMillis +
                    (if (host.startTimeMillis > 0L) System.currentTimeMillis() - host.startTimeMillis else 0L)
                // Only one of the two progress keys below is written, chosen by isAweme.
                progress["has_seemore"] = if (host.seeMoreView?.visibility == 0) "1" else "0"
                if (isAweme) {
                    progress["click_time_progress_pic"] = totalSliderTime.toString()
                } else {
                    progress["click_time_progress"] = totalSliderTime.toString()
                }
                progress["click_time_progress_summary"] = accumulatedMillis.toString()
                // Sent as ordinal plus one, so the first enum constant reports "1"; with no reason
                // the key is absent.
                host.enhanceReason?.let { reason ->
                    progress["enhance_reason"] = (reason.ordinal + 1).toString()
                }
            }
            // searchResult and scrollTag are fixed at "0", and enhanceInfo falls back to "0" when
            // the formatter returns null.
            SearchServiceDelegate.trackSearch(
                aweme = payload.aweme,
                eventType = payload.mEventType,
                bannerId = host.bannerInfo.bannerId,
                bannerType = host.bannerInfo.bannerType,
                searchSource = host.searchSource,
                searchResult = "0",
                scrollTag = "0",
                groupId = payload.aweme.groupId,
                sessionId = (SearchEnvironment.getInstance().sessionStore().current() as SessionInfo4).sessionId,
                promotionInfo = host.bannerInfo.promotionInfo,
                promotionTag = host.bannerInfo.promotionTag,
                enhanceInfo = AutoEnhanceFormatter.format(
                    host.bannerInfo.buildEventMap()
                ) ?: "0",
                bannerLabelA = host.bannerInfo.bannerLabelA,
                bannerLabelB = host.bannerInfo.bannerLabelB,
                bannerLabelC = host.bannerInfo.bannerLabelC,
                pageType = payload.mPageType,
                bannerIrType = host.bannerInfo.list.size.toString(),
                bannerCount = host.bannerRepository().count(payload.aweme.aid).toString(),
                currentResultState = host.resultState,
                isBannerVisible = if (host.isSearchEnabled()) 1 else 0,
                searchbarAutoShown = host.isTabSelected(),
                isComprehensive = host.isCommonSearch(),
                progress = progress,
                wordsLabel = host.bannerInfo.wordStruct?.wordRecord?.wordsLabel,
                recommendDecision = if (host.recommendDecision.isValid) {
                    // Exactly one of recommendDecision and decisionReason is non-null: the value
                    // when the decision is valid, the reason code when it is not.
                    host.recommendDecision.validValue
                } else null,
                recommendLabel = host.recommendDecision.label,
                bannerVisible = host.isBannerVisible,
                decisionReason = if (!host.recommendDecision.isValid) {
                    host.recommendDecision.reason?.code
                } else null,
                placeholder = host.placeholder,
                qrecJsonInfo = host.bannerInfo.wordStruct?.wordRecord?.qrecJsonInfo,
            )

            // 构建 bundle 并打开搜索
            host.hasClicked = true
            // The bundle is built after hasClicked is set, and every route below adds the
            // search_saf flag to it.
            val bundle = host.buildBundle(payload, host.bannerInfo)
            // With search enabled, the panel opens through the plugin search service; if that
            // service is absent, nothing is opened.
            if (host.isSearchEnabled()) {
                val service = pluggableSpi(ISearchService::class.java)
                if (service != null) {
                    val aweme = payload.aweme
                    val activity = FragmentUtils2.getActivity(host)
                    val fragment = FragmentUtils2.getFragment(host)
                    bundle.putBoolean("search_saf", SearchSafFlag.enabled.value)
                    // Passed together with the host's activity and fragment, looked up at click
                    // time.
                    service.openSearchPanel(aweme, activity, fragment, bundle, SearchEntryType.SEARCH_FEED_BAR)
                }
            } else if (DyPageDepth.getSetting() != 3 && DyPageDepth.getSetting() != 4) {
                // Used for every DyPageDepth setting except 3 and 4; the route carries the bundle,
                // the flag and a source token built from the host's page id.
                SmartRouter.buildRoute(
                    host.containerView?.context, "//search"
                ).apply {
                    withParam(bundle)
                    withParam("search_saf", SearchSafFlag.enabled.value)
                    withParam("source_btm_token",
                        BtmSDK.createJumpSourceBtmToken(
                            "c6053.d42994", PageFinder.via(
                                host.btmPageId()
                            ), null))
                }.open()
            } else {
                // For DyPageDepth settings 3 and 4, the search page opens through the lite proxy
                // with the same bundle.
                bundle.putBoolean("search_saf", SearchSafFlag.enabled.value)
                SearchServiceLiteProxy.openSearchPage(host.containerView?.context, bundle)
            }

            // 广告事件
            payload.aweme.aid
            // The ad event is sent after navigation and only for ad posts, tagged with the
            // feed-bottom-bar position and the banner type.
            if (payload.aweme.isAd) {
                AdEventLogger6().sendPrimaryAdEvent(
                    payload.aweme,
                    AdEventPosition.FEED_BOTTOM_BAR,
                    host.bannerInfo.bannerType,
                )
            }
        }

        /**
         * 可退款样品点击：切换选中状态并同步到 viewModel 与样品信息
         */
        @JvmStatic
        fun onRefundableSampleClick(listener: SearchBarClickListener, v: View?) {
            if (v == null) return
            // Casting before the toggle means a wrong host type fails before any state changes.
            val host = listener.host as USRefundableSampleCell
            // The checkbox is toggled first, so the status computed below reflects the new checked
            // state.
            host.checkBox.toggle()
            ViewEventBinder3.bindEvent(
                host.itemView,
                ActionParams2(),
                AwS595S0100000_33(host, 149)
            )
            // isChecked is nullable here, and null maps to the NONE status.
            val status = when (host.checkBox.isChecked) {
                true -> SampleSelectStatus.REFUNDABLE_SAMPLE_STATUS_SELECTED.value
                false -> SampleSelectStatus.REFUNDABLE_SAMPLE_STATUS_UNSELECTED.value
                null -> SampleSelectStatus.REFUNDABLE_SAMPLE_STATUS_NONE.value
            }
            // The same status value goes to both the view model and the sample info, keeping the
            // two in step.
            host.viewModel.isPreloaded = status
            (listener.payload as RefundableSampleItem).sampleInfo.selectStatus = status
        }
    }
}
