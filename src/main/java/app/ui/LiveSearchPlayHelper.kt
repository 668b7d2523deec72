/*
 * Keeps process-wide state for playing live rooms inside search results and turns an aweme into a
 * running live room. buildEnterRoomConfig starts from the search service's base EnterRoomConfig
 * and adds search, commerce, JSON payload and session data. playLiveRoomInFragment then creates a
 * room controller from such a config and mounts its fragment, calling attachLiveDetail first when
 * the view context has changed. releaseLiveResources undoes that setup. Because the object is a
 * singleton, searchKeywordCache, enterType and liveInfoByAid persist across calls.
 */
package app.ui

import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.view.VelocityTracker
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction
import androidx.fragment.app.SAFTikTokFragment
import androidx.lifecycle.LifecycleOwner
import com.bytedance.android.live.browser.ILiveSparkService
import com.bytedance.android.livesdk.comp.api.subscription.ISubscribeService
import com.bytedance.android.livesdk.internal.Live
import com.bytedance.android.livesdk.livesetting.other.LiveToolbarReuseOptimizeSetting
import com.bytedance.android.livesdk.livesetting.watchlive.LiveLineupFixPrePullSetting
import com.bytedance.android.livesdkapi.host.IHostAction
import com.bytedance.android.livesdkapi.session.EnterRoomConfig
import com.bytedance.android.livesdkapi.session.EnterRoomLinkSession
import com.bytedance.ies.foundation.activity.BaseActivity
import com.bytedance.ies.sdk.widgets.recycleelement.RecycleLayeredElementManger
import com.ss.android.ugc.aweme.ecommerce.ug.mixfeed.ECMixFeedService
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.feed.model.getNewLiveRoomDataExt
import com.ss.android.ugc.aweme.feed.model.live.LiveRoomStruct
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.live.ILiveOuterService
import com.ss.android.ugc.aweme.localservice.live.ILSLivePrepareService
import com.ss.android.ugc.aweme.search.ISearchService
import org.json.JSONObject

/**
 * 搜索混播 - 直播播放辅助类
 *
 * 包括：房间 Fragment 创建、进房配置构建、资源清理等
 */
object LiveSearchPlayHelper {

    // =========================================================================
    // 速度追踪
    // =========================================================================

    /** 速度追踪器 */
    var velocityTracker: VelocityTracker? = null

    /** X 轴速度 */
    var velocityX: Float = 0f

    /** Y 轴速度 */
    var velocityY: Float = 0f

    // =========================================================================
    // 混播状态
    // =========================================================================

    var mixLiveState: MixLiveState? = null

    var isPendingEnter: Boolean = false

    /**
     * Filled by the first non-empty keyword that getSearchKeyword receives; later calls return it
     * for any aweme.
     */
    var searchKeywordCache: String = ""

    /** 是否启用直播入口 */
    var enableLiveEntry: Boolean = true

    /** 是否启用直播预拉流 */
    var enableLivePrePull: Boolean = true

    /** 当前进入类型 */
    var enterType: String = ""

    /** key: awemeId */
    val liveInfoByAid: HashMap<String, LiveStatusTag> = HashMap()

    fun getSearchKeyword(aweme: Aweme?): String{
        // Empty results are not cached, so the search service is queried again until it returns a
        // non-empty keyword.
        if (searchKeywordCache.isNotEmpty()) return searchKeywordCache
        searchKeywordCache = ServiceManager.get()
            .getService(ISearchService::class.java).getSearchKeyword(aweme)
        return searchKeywordCache
    }

    /**
     * Returns null for a null aweme, a null aid, or an aid that has no entry in liveInfoByAid.
     */
    fun getLiveInfo(aweme: Aweme?): LiveStatusTag? {
        if (aweme == null) return null
        val key = aweme.getAid()
        return if (null != key) liveInfoByAid[key] else null
    }

    // =========================================================================
    // 直播间 Fragment 管理
    // =========================================================================

    /**
     * 播放直播间
     *
     * @param container Fragment 容器视图
     * @param hostFragment 宿主 Fragment
     * @param enterRoomConfig 进房配置
     * @param generation 用于拼接 Fragment tag 的序号
     * @param targetId 承载直播间 Fragment 的容器 id
     * @return 直播间控制器，失败时返回 null
     */
    fun playLiveRoomInFragment(
        container: View?,
        hostFragment: Fragment?,
        enterRoomConfig: EnterRoomConfig?,
        generation: Int,
        targetId: Int
    ): LiveRoomController? {
        // Any exception from setup, the fragment transaction or onboarding is logged and turned
        // into a null return, so callers must treat null as failure.
        try {
            // 上下文变化时重新附加直播详情
            container?.let { view ->
                view.context?.let { ctx ->
                    if (ViewInflater6.contentLayout == null
                        || ctx != ViewInflater6.contentLayout
                    ) {
                        // Runs when contentLayout is unset or differs from the container's
                        // context; when the context is unchanged, re-attaching is skipped.
                        attachLiveDetail(ctx, hostFragment)
                    }
                }
            }

            // 记录进房开始时间
            (pluggableSpi(ILiveOuterService::class.java))?.let {
                // Timestamps are written only when the spark config exists and enable() is false;
                // a null service or config skips this block.
                if (it.getSparkPlayConfig()?.enable() == false) {
                    val startTime = System.currentTimeMillis()
                    enterRoomConfig?.mRoomsData?.timeStamps?.enterRoomStarTime =
                        startTime
                    // enterRoomStarTimeReal keeps its first non-zero value, so a repeated call
                    // updates enterRoomStarTime but leaves the real start untouched.
                    enterRoomConfig?.mRoomsData?.timeStamps?.let { ts ->
                        if (ts.enterRoomStarTimeReal == 0L) {
                            ts.enterRoomStarTimeReal =
                                startTime
                        }
                    }
                }
            }

            // 优先使用宿主 Fragment 的 childFragmentManager
            var fragmentManager =
                ServiceLocator26.get(IHostAction::class.java)
                    .getDetailSafRootFragment(container)
                    ?.childFragmentManager

            // 回退：使用 Activity 的 FragmentManager
            var transaction: FragmentTransaction? =
                if (fragmentManager != null) {
                    fragmentManager.beginTransaction()
                } else {
                    // If neither a detail root fragment nor a host activity is found, transaction
                    // stays null and the add/replace below is skipped, yet the controller is still
                    // returned.
                    container?.context?.let { ctx ->
                        TuxDialogHelper.findHostActivity(ctx)?.let { activity ->
                            fragmentManager = activity.supportFragmentManager
                            fragmentManager?.beginTransaction()
                        }
                    }
                }

            // The tag depends only on generation, e.g. generation 3 gives
            // LiveSearchPlayHelper_3_live_room_fragment_tag, so calls with the same generation
            // target the same fragment.
            val liveRoomFragmentTag = buildString {
                append("LiveSearchPlayHelper${"_"}${generation}")
                append("_live_room_fragment_tag")
            }
            val existingFragment = fragmentManager?.findFragmentByTag(liveRoomFragmentTag)

            val roomController =
                Live.getService()
                    .createRoomController(enterRoomConfig)

            // 在执行 add/replace 前，标记来自搜索直播
            if (roomController.getRoomFragment().getArguments() != null) {
                // Reuses the existing arguments bundle so its other entries are kept; only the
                // is_from_search_live flag is added.
                roomController.getRoomFragment().getArguments()
                    ?.putBoolean("is_from_search_live", true)
            } else {
                // With no bundle yet, a new one holding only the flag becomes the fragment's
                // arguments.
                val bundle = Bundle()
                bundle.putBoolean("is_from_search_live", true)
                roomController.getRoomFragment().setArguments(bundle)
            }

            // A fragment already holding this tag is removed and the new room fragment replaces
            // whatever occupies targetId; otherwise the new fragment is simply added.
            if (existingFragment != null) {
                transaction?.remove(existingFragment)
                transaction?.replace(
                    targetId,
                    roomController.getRoomFragment(),
                    liveRoomFragmentTag
                )
                transaction?.commit()
            } else {
                transaction?.add(
                    targetId,
                    roomController.getRoomFragment(),
                    liveRoomFragmentTag
                )
                transaction?.commit()
            }

            val onBoarding =
                enterRoomConfig?.mRoomsData?.openOnboardingPage
            // The onboarding page opens only when openOnboardingPage is exactly "1", the container
            // has a context and isSupportReserve() is true.
            if (onBoarding != null && "1" == onBoarding && container != null) {
                val context = container.context
                if (context != null) {
                    if (ServiceLocator26.get(ISubscribeService::class.java)
                        .isSupportReserve()
                    ) {
                        val bundle =
                            roomController
                                .getCurrentFragment()
                                .getRoomArguments()
                        // The bundle comes from the controller's current fragment and is read
                        // after commit has been called above.
                        SubscribeRouter.openUriFromRoom(context, bundle, "", null)
                    }
                }
            }
            return roomController
        } catch (e: Exception) {
            Logger26.error("LiveSearchPlayHelper", e)
        }
        return null
    }

    // =========================================================================
    // 进房配置构建
    // =========================================================================

    /**
     * 构建直播进房配置
     *
     * 复用 ISearchService 生成基础配置，并额外设置
     * 搜索场景特有的参数（从搜索进入、禁用预拉流等）
     *
     * @param aweme 视频 Aweme 对象
     * @param enterFromStyle 进房来源样式
     * @param isSearchHasMore 是否有更多搜索结果
     * @param feedJsonPayload JSON 字符串数据
     * @param feedParam Feed 参数
     * @return 配置好的 EnterRoomConfig
     */
    fun buildEnterRoomConfig(
        aweme: Aweme?,
        enterFromStyle: String?,
        isSearchHasMore: Boolean,
        feedJsonPayload: String?,
        feedParam: FeedParam?
    ): EnterRoomConfig {
        // 复用 ISearchService.createEnterRoomConfig() 方法获取基础配置
        val baseConfig = ServiceManager.get()
            .getService(ISearchService::class.java).createEnterRoomConfig(aweme, feedParam)

        // The base config is used when the search service returns an EnterRoomConfig; otherwise a
        // fresh config is filled from the aweme alone.
        var enterRoomConfig =
            if (baseConfig != null && baseConfig is EnterRoomConfig) {
                val originalUserId = baseConfig.mRoomsData?.userId
                EnterRoomConfigFactory.applyAwemeParams(aweme, baseConfig)
                // 原始 userId 有效而当前 userId 无效时，恢复原始值
                if (!TextUtils.isEmpty(originalUserId) && !TextUtils.equals("0", originalUserId)) {
                    val currentUserId = baseConfig.mRoomsData?.userId
                    if (!(!TextUtils.isEmpty(currentUserId) && !TextUtils.equals("0", currentUserId))) {
                        baseConfig.mRoomsData?.let { it.userId = originalUserId }
                    }
                }
                baseConfig
            } else {
                // 回退：手动构建配置
                val fallbackConfig = EnterRoomConfig()
                EnterRoomConfigFactory.applyAwemeParams(aweme, fallbackConfig)
                fallbackConfig
            }

        // roomLayout 为 2 时标记为连麦房间并禁用预拉流
        val roomStruct: LiveRoomStruct? = aweme?.let { getNewLiveRoomDataExt(it) }
        val newLiveRoomData = roomStruct ?: aweme?.getRoomFeedCellStruct()?.getNewLiveRoomData()
        // Room data comes from getNewLiveRoomDataExt first and falls back to the room feed cell;
        // roomLayout 2 counts only when LiveLineupFixPrePullSetting is enabled.
        if (newLiveRoomData != null
            && newLiveRoomData.roomLayout == 2
            && LiveLineupFixPrePullSetting.enable()
        ) {
            enterRoomConfig.mRoomsData.curIsMicRoom = true
            enterRoomConfig.mStreamData.disablePrePullStream = true
        }

        // 禁用预拉流时重置流数据
        if (enterRoomConfig.mStreamData?.disablePrePullStream == true) {
            // Replaces all stream data with a fresh StreamData, dropping any pre-pull values from
            // the base config; the flag is then set again so the new object still reports pre-pull
            // disabled.
            enterRoomConfig.mStreamData = EnterRoomConfig.StreamData(
                null, 0L, 0, null, null, null, null, null, false, false,
                0, -1, false, -1L, false, 0L, false, false
            )
            enterRoomConfig.mStreamData?.disablePrePullStream = true
        }

        // 设置搜索场景特有参数
        enterRoomConfig.mSearchData?.isFromSearch = true
        enterRoomConfig.mSearchData?.isSearchHasMore = isSearchHasMore

        // token_type from the feed extras is passed to the commerce provider, and is null when
        // feedParam or its extras are missing.
        val token: String? = feedParam?.getExtra()?.get("token_type")

        // 处理电商直播间场景
        val ecProvider = SearchServiceLocator.getInstance().getTopLiveProductProvider()
        if (ecProvider != null) {
            val ecConfig = ecProvider.prepareEcLiveExtraArgs(
                enterRoomConfig,
                enterFromStyle,
                token
            )
            // The provider may return a different config object; that object then replaces
            // enterRoomConfig, and every later step writes to it.
            if (ecConfig != null) enterRoomConfig = ecConfig
        }

        try {
            // An empty payload skips parsing; malformed JSON throws inside this try, and the
            // config keeps the values it already had.
            if (!TextUtils.isEmpty(feedJsonPayload)) {
                val jsonObject = JSONObject(feedJsonPayload)
                DarkModeChecker3.applyJson(enterRoomConfig, jsonObject)
            }
        } catch (e: Exception) {
            // 忽略 JSON 解析异常
        }

        // 电商搜索内流进入时补充来源参数
        val ecMixFeedService = pluggableSpi(ECMixFeedService::class.java)
        // Only the from_ecom_search_inflow_v2 source copies the source token, enter_from_merge and
        // mob params, and marks the room as having commerce goods.
        if (feedParam?.getFrom() == "from_ecom_search_inflow_v2") {
            if (aweme != null && feedParam != null) {
                enterRoomConfig.mLogData.sourceBtmToken = feedParam.sourceBtmToken
                enterRoomConfig.mRoomsData.enterFromMerge =
                    aweme.getMobParams()
                        ?.get("enter_from_merge")
                enterRoomConfig.mRoomsData.hasCommerceGoods = true
                val commonExtraParams = aweme.getMobParams()
                commonExtraParams?.let { enterRoomConfig.mECData.ecCommonExtraParam = it }
            }
        }
        // Runs after the inflow block, so fillEnterRoomConfig can overwrite fields set there.
        if (ecMixFeedService != null && ecMixFeedService.shouldHandle(feedParam)) {
            ecMixFeedService.fillEnterRoomConfig(enterRoomConfig, aweme, feedParam)
        }

        // 透传 ttlsLiveExtra
        (pluggableSpi<ILSLivePrepareService>(ILSLivePrepareService::class.java))
            ?.applyTtlsLiveExtra(enterRoomConfig, feedParam?.getNavArgModel()?.ttlsLiveExtra)

        // 设置进入类型
        if (TextUtils.isEmpty(enterType)) {
            // enterType lives in the singleton. The first call that finds it empty takes the
            // config's value or "draw", and while it stays non-empty, later calls write that same
            // value onto each new config.
            enterType = enterRoomConfig.mRoomsData?.enterType ?: "draw"
        }
        enterRoomConfig.mRoomsData?.enterType = enterType

        // 设置直播会话 ID
        val liveOuterService = pluggableSpi (ILiveOuterService::class.java)
        val sparkPlayConfig = liveOuterService?.getSparkPlayConfig()
        // True only when the spark config reports both isFeedEnabled() and enable(); otherwise no
        // session id is attached.
        val isAiLiveEnabled =
            if (sparkPlayConfig?.isFeedEnabled() == true) {
                val sparkPlayConfig1 = pluggableSpi(ILiveOuterService::class.java)?.getSparkPlayConfig()
                if (sparkPlayConfig1?.enable() == true) true else false
            } else {
                false
            }
        val aid = aweme?.getAid()
        // The session id comes from the liveInfoByAid entry for this aweme's aid and is copied
        // only when it is present and the spark feed is enabled.
        val liveStatusTag = aid?.let { liveInfoByAid[it] }
        val sessionId = liveStatusTag?.sessionId
        if (sessionId != null && isAiLiveEnabled) {
            enterRoomConfig.mLogData?.livePlaySessionId = sessionId
        }

        // The link session attach and the AI summary params run last, on the final config object
        // that is returned to the caller.
        EnterRoomLinkSession.attach(enterRoomConfig)
        enterRoomConfig.mLogData?.liveAiSummaryParams =
            aweme?.let { AiSummaryChecker.buildAiSummaryParams(it) }

        return enterRoomConfig
    }

    // =========================================================================
    // 状态清理方法
    // =========================================================================

    /**
     * 释放直播资源
     */
    fun releaseLiveResources(context: Context?) {
        // Clears the inflater, the layered element manager, the category map and the room event
        // registry, unbinds the owner and unmutes spark. The owner passed to unbindOwner is the
        // context's activity only when that activity is a LifecycleOwner, and null otherwise.
        ViewInflater6.releaseInflater()

        // 释放相关服务
        RecycleLayeredElementManger.release()
        CategoryMapHolder.instance.clear()
        Live.getService().unbindOwner(
            context?.let { ContextUtils2.getActivity(it) } as? LifecycleOwner
        )
        ServiceLocator26.get(ILiveSparkService::class.java).setSparkMuted(false)
        RoomEventRegistry.clearAll()
    }

    // =========================================================================
    // 直播详情附加
    // =========================================================================

    /**
     * 附加直播详情
     *
     * @param context Android Context
     */
    fun attachLiveDetail(context: Context, fragment: Fragment?) {
        ViewInflater6.attachContext(context)

        LiveHelperHolder.helper.dismissWindow(context)

        // Toolbar mode is 2 when LiveToolbarReuseOptimizeSetting is enabled and 4 otherwise.
        val toolbarMode =
            if (LiveToolbarReuseOptimizeSetting.enable()) {
                2
            } else {
                4
            }
        Live.getService().setToolbarMode(toolbarMode, context)
        ServiceLocator26.get(ILiveSparkService::class.java).setSparkHidden(false)

        // 找到 Activity 并绑定详情 owner
        val activity = TuxDialogHelper.findActivity(context)
        // When no activity is found, no orientation is requested and no detail owner is bound.
        activity?.let { act ->
            val rootFragment =
                ServiceLocator26.get(IHostAction::class.java)
                    .getDetailSafRootFragment(fragment)
            // With no detail root fragment, a BaseActivity gets requestedOrientation 1, and the
            // activity itself is bound as owner, or null when it is not a LifecycleOwner.
            if (rootFragment == null) {
                if (act is BaseActivity) {
                    act.activityConfiguration { config ->
                        config.requestedOrientation = 1
                    }
                }
                Live.getService()
                    .bindDetailOwner(if (act is LifecycleOwner) act else null)
            } else {
                // Otherwise the root fragment is bound as owner, and for a SAFTikTokFragment root
                // the lambda passed to NP sets requestedOrientation to 1.
                if (rootFragment is SAFTikTokFragment) {
                    rootFragment.NP { config ->
                        config.requestedOrientation = 1
                    }
                }
                Live.getService().bindDetailOwner(rootFragment)
            }
        }
    }

    // =========================================================================
    // 工具方法
    // =========================================================================

    /**
     * 判断是否为竖屏直播
     *
     * @return true 表示竖屏直播
     */
    fun isPortraitOrientation(): Boolean {
        val displayState = ServiceManager.get()
            .getService(ILiveOuterService::class.java).getLiveDisplayState()
        // True only when the display state is not landscape and screenOrientation equals 1.
        return !displayState.isLandscape() && displayState.screenOrientation == 1
    }

    /**
     * 判断是否为不同的直播间
     *
     * @param aweme 待比较的 Aweme
     * @return true 表示是新的直播间，false 表示是同一个直播间
     */
    fun isDifferentLiveRoom(aweme: Aweme?): Boolean {
        val roomStruct = aweme?.let { getNewLiveRoomDataExt(it)?.id }
        // A missing aweme, room data or id yields 0.
        val newLiveRoomId = roomStruct?.toLong() ?: 0L
        val currentRoomId = ClickReportState.currentRoomId
        // Any id of 0 or below counts as a different room, e.g. new id 0 with currentRoomId 0
        // returns true; a positive id equal to currentRoomId returns false.
        return (newLiveRoomId <= 0L || newLiveRoomId != currentRoomId)
    }
}
