/*
 * Checks whether a feed video cell's interaction area actually rendered, and hands any failure,
 * alarm or sampled result to FeedInteractAreaVisibleChecker.report. Page lifecycle callbacks
 * (stop, finish, pause and timing info) call checkInteractAreaVisibility, which passes config
 * gates and then checks in layers. First come the three interaction-area containers, then their
 * child views when the check level is at least 1, then priority-managed components when the level
 * is at least 2 and the cell was unselected. toVisibilityMap and resolveComponentStates turn views
 * into VisibleState values, and collectComponentIds gathers the component objects that
 * resolveComponentStates inspects.
 */
package app.ui

import android.view.View
import android.view.ViewGroup
import com.bytedance.assem.arch.reused.ReusedUISlotAssem
import com.ss.android.ugc.aweme.feed.adapter.VideoViewCell
import com.ss.android.ugc.aweme.feed.infra.riskapi.api.PFVisibleInfo
import com.ss.android.ugc.feed.platform.cell.component.survey.CellSurveyComponentAbility
import com.ss.android.ugc.feed.platform.cell.interact.InteractAreaCommonAbility
import com.ss.android.ugc.feed.platform.componentmanager.protocol.ComponentPriorityProtocol
import com.ss.android.ugc.feed.platform.container.protocol.priority.PriorityProtocol
import com.ss.android.ugc.feed.platform.monitor.infra.FeedInfraTimingSensor
import com.ss.android.ugc.feed.platform.monitor.infra.FeedVisibilityOptConfig
import com.ss.android.ugc.tiktok.lite.R

object FcpVisibilityChecker : FeedPageListener {
    override fun onBottomTabComplete(entryReason: EntryType) {
    }

    override fun onMainPageResumed(entryReason: EntryType) {
    }

    override fun onEntryStart(entryReason: EntryType) {
    }

    override fun onEntryResume(entryReason: EntryType) {
    }

    /**
     * Stop, finish and pause check the page info currently held by FeedInfraTimingSensor rather
     * than a passed-in value, together with its last timestamp.
     */
    override fun onEntryStop(entryReason: EntryType) {
        checkInteractAreaVisibility(FeedInfraTimingSensor.currentInfo, entryReason, FeedInfraTimingSensor.lastTimestamp)
    }

    override fun onEntryFinish(entryReason: EntryType) {
        checkInteractAreaVisibility(FeedInfraTimingSensor.currentInfo, entryReason, FeedInfraTimingSensor.lastTimestamp)
    }

    override fun onEntryPause(entryReason: EntryType) {
        checkInteractAreaVisibility(FeedInfraTimingSensor.currentInfo, entryReason, FeedInfraTimingSensor.lastTimestamp)
    }

    override fun onPageDestroy() {
    }

    override fun onAppBackground() {
    }

    /**
     * Unlike the other lifecycle callbacks, this one checks the page info it is given; only the
     * timestamp comes from FeedInfraTimingSensor.
     */
    override fun onTimingInfo(entryReason: EntryType, info: PageInfo) {
        logger.log { "on  timing Info" }
        checkInteractAreaVisibility(info, entryReason, FeedInfraTimingSensor.lastTimestamp)
    }

    /**
     * The logger is created on first use, so the object can be initialised without touching
     * FcpVisibilityLogger.
     */
    private val loggerLazy = LazyFactory.createDeferred { FcpVisibilityLogger }
    private val logger: ILogger by loggerLazy

    /**
     * Only VideoViewCell data is inspected; any other PageInfo, or null, falls through the try
     * without doing anything. Exceptions are logged and reported, and rethrown only when
     * DeviceInfo.isShouldCrash() is true.
     */
    fun checkInteractAreaVisibility(data: PageInfo?, entryReason: EntryType, timeInfo: Long) {
        // Bails out unless the main switch is on and the entry type's key is in the configured
        // list of entry types.
        if (!VisibilityCheckSetting.getEnableCheckMain() || !FeedVisibilityOptConfig.enableCheckerTypeLazy.contains(entryReason.key)) {
            return
        }
        // A second gate: when ToggleConfig is enabled and its override is not set, no check runs.
        if (ToggleConfig.isEnabled && !ToggleConfig.disabledOverride) {
            return
        }
        try {
            if (data is VideoViewCell) {
                logger.log { "entry type: ${entryReason.key}, cell: ${System.identityHashCode(data)}" }
                // Only feed and page types listed in the config are checked.
                if (!FeedVisibilityOptConfig.enableFeedTypeLazy.contains(data.cellParams.feedType) ||
                    !FeedVisibilityOptConfig.enablePageTypeLazy.contains(data.cellParams.pageType)
                ) {
                    return
                }
                // Negative indices are skipped, and so is the first cell when the entry is a
                // stable scroll end.
                if (data.cellIndex < 0 || (entryReason == EntryType.ENTRY_SCROLL_END_STABLE && data.cellIndex == 0)) return
                var failList: MutableMap<ViewKey, Pair<View?, VisibleState>> = mutableMapOf()
                val failedInfoList: MutableMap<ViewKey, Pair<View?, VisibleState>> = mutableMapOf()
                val componentFailList: MutableMap<String, Triple<View?, VisibleState, Int>> = mutableMapOf()
                val componentObjMap: MutableMap<String, Any> = mutableMapOf()
                val root = data.playerContainer
                val isEnabledLocal = data.isCellEnabled()
                var hasMainUnmatchFailed = false
                var hasCompUnmatchFailed = false
                var isAlarmLocal = false
                var visibilityTypeValue = 0
                val needSurveyInfo = mutableMapOf<String, String>()
                // A missing aweme gives an empty aid, which simply takes the normal (non-referral)
                // path below.
                val aid = data.getAweme()?.aid ?: ""
                // 营销 case 过滤直接处理
                if (aid.startsWith("ug_referral_sub")) {
                    // Referral items skip every view check, so all failure flags stay false and
                    // only the visibility type is computed; the method then returns early unless
                    // mob sampling selects it.
                    visibilityTypeValue = VisibilityUtils.getVisibilityType(isEnabledLocal, true, false, needSurveyInfo)
                } else {
                    // 获取容器
                    val interactAreaRoot = root?.findViewById<View>(ViewKey.ERROR_VISIBLE_INTERACT_ROOT.viewResId)
                    val rootInfo = interactAreaRoot?.findViewById<View>(ViewKey.ERROR_VISIBLE_INTERACT_INFO.viewResId)
                    val rightInfo = interactAreaRoot?.findViewById<View>(ViewKey.ERROR_VISIBLE_INTERACT_RIGHT.viewResId)
                    // 获取主链路实际渲染 View
                    val viewMap = mapOf(
                        ViewKey.ERROR_VISIBLE_INTERACT_ROOT to interactAreaRoot,
                        ViewKey.ERROR_VISIBLE_INTERACT_INFO to rootInfo,
                        ViewKey.ERROR_VISIBLE_INTERACT_RIGHT to rightInfo
                    )
                    // 获取主链路渲染结果
                    failList = if (root == null) {
                        // Without a player container there is nothing to search, so a single
                        // CELL_ROOT entry marked EMPTY replaces the three container results.
                        mutableMapOf(ViewKey.ERROR_VISIBLE_CELL_ROOT to Pair(null, VisibleState.EMPTY))
                    } else {
                        val resultMap = toVisibilityMap(viewMap, true).toMutableMap()
                        resultMap
                    }
                    // 主链路是否存在异常
                    hasMainUnmatchFailed = failList.filter { !it.value.second.isValid() }.isNotEmpty()
                    if (!hasMainUnmatchFailed) {
                        if (FeedVisibilityOptConfig.getCheckLevel() >= 1) {
                            // 针对 Info 和 Right 的子 View 进行查询
                            val infoTitle = rootInfo?.findViewById<View>(
                                ViewKey.INFO_TITLE.viewResId
                            ) as? ViewGroup
                            // INFO_TITLE must be a ViewGroup; otherwise title is null and is
                            // judged by checkViewVisibility as a missing view.
                            val title = infoTitle?.findViewById<View>(R.id.title)

                            val rightTabInfoLayout = rightInfo?.findViewById<View>(
                                ViewKey.RIGHT_AVATAR.viewResId
                            )
                            val interactItemAvatar =
                                rightInfo?.findViewById<View>(ViewKey.RIGHT_DIGG.viewResId)
                            val interactItemComment =
                                rightInfo?.findViewById<View>(ViewKey.RIGHT_COMMENT.viewResId)
                            val interactItemFavorite =
                                rightInfo?.findViewById<View>(ViewKey.RIGHT_FAVORITE.viewResId)
                            val interactItemShare =
                                rightInfo?.findViewById<View>(ViewKey.RIGHT_SHARE.viewResId)
                            val rightCoverLayout =
                                rightInfo?.findViewById<View>(ViewKey.RIGHT_COVER.viewResId)

                            val infoViewMap = mapOf(
                                ViewKey.INFO_TITLE to title,
                                ViewKey.RIGHT_AVATAR to rightTabInfoLayout,
                                ViewKey.RIGHT_DIGG to interactItemAvatar,
                                ViewKey.RIGHT_COMMENT to interactItemComment,
                                ViewKey.RIGHT_FAVORITE to interactItemFavorite,
                                ViewKey.RIGHT_SHARE to interactItemShare,
                                ViewKey.RIGHT_COVER to rightCoverLayout
                            )
                            // 获取子容器渲染结果
                            failedInfoList.putAll(toVisibilityMap(infoViewMap, true))
                        }
                        // 子容器中是否存在异常
                        val infoFail = failedInfoList.filter { !it.value.second.isValid() }.isNotEmpty()
                        // 子容器中存在异常
                        if (infoFail) {
                            // A child-view failure is promoted to a main failure, and the child
                            // entries are merged into failList so that they are reported with the
                            // containers.
                            hasMainUnmatchFailed = true
                            // 子容器存在异常，主容器一并上报
                            failList.putAll(failedInfoList)
                        }
                        // Components are examined only when every container and child view passed,
                        // the check level is 2 or more, and the cell was unselected.
                        if (!hasMainUnmatchFailed && FeedVisibilityOptConfig.getCheckLevel() >= 2 && entryReason == EntryType.ENTRY_UNSELECTED) {
                            // 主容和次容均正常且需要处理组件的情况
                            val priorityProtocol = data.abilityHost?.let {
                                AbilityRegistry.getAbility(it, InteractAreaCommonAbility::class.java, null)?.getPriorityHost()
                            }
                            // Components come from the priority host's mob funnel data; with no
                            // host or no data, componentFailList stays empty and no component
                            // failure or alarm is possible.
                            if (priorityProtocol != null) {
                                val map = priorityProtocol.mobFunnelData
                                map?.let { notNullMap ->
                                    // 1.上报的展示组件
                                    collectComponentIds(notNullMap, priorityProtocol, componentObjMap, "display_component_ids")

                                    // 2.上报的必须展示的组件
                                    collectComponentIds(notNullMap, priorityProtocol, componentObjMap, "must_display_component_ids")

                                    // 3.上报的不受限展示的组件
                                    collectComponentIds(notNullMap, priorityProtocol, componentObjMap, "display_unrestricted_component_ids")

                                    // 处理全部的组件
                                    componentFailList.putAll(
                                        resolveComponentStates(
                                            componentObjMap, interactAreaRoot, rootInfo, rightInfo
                                        )
                                    )
                                }
                            }
                        }
                        // 根据查询状态判断组件是否存在异常
                        val hasComFailed = componentFailList.filter { !it.value.second.isValid() }.isNotEmpty()
                        if (hasComFailed) {
                            hasCompUnmatchFailed = true
                        }
                        // 组件无异常时，检查是否命中告警
                        if (!hasCompUnmatchFailed) {
                            // An alarm is raised only when no component failed outright, some
                            // component state hits the alarm, and alarms are enabled in config.
                            val hasComAlarm = componentFailList.filter { it.value.second.hitAlarm() }.isNotEmpty()
                            if (hasComAlarm && FeedVisibilityOptConfig.isAlarmEnabled()) {
                                isAlarmLocal = true
                            }
                        }
                    }
                    // A survey is asked for only when there is a failure and the cell's survey
                    // ability, found through the container context's host, says it needs one.
                    val needSurvey =
                        (hasMainUnmatchFailed || hasCompUnmatchFailed) && AbilityRegistry.getAbility(
                            AbilityRegistry.getHost(data.containerContext), CellSurveyComponentAbility::class.java, null
                        )?.needsSurvey() == true
                    // 获取当前渲染类型
                    visibilityTypeValue =
                        VisibilityUtils.getVisibilityType(isEnabledLocal, false, needSurvey, needSurveyInfo)
                    // For example, visibilityTypeValue 2 clears both flags for any entry type,
                    // while value 1 clears them except on a stable scroll end, where the failure
                    // is kept.
                    if ((hasMainUnmatchFailed || hasCompUnmatchFailed) && visibilityTypeValue > 0 &&
                        !(entryReason == EntryType.ENTRY_SCROLL_END_STABLE && visibilityTypeValue == 1)
                    ) { // 上报类型大于 0 的都不上报主 mob
                        hasCompUnmatchFailed = false
                        hasMainUnmatchFailed = false
                    }
                }

                // With no alarm and no failure left, the method stops here unless mob sampling
                // picks this check, in which case a report is still sent with empty lists.
                if (!isAlarmLocal && !hasMainUnmatchFailed && !hasCompUnmatchFailed &&
                    !FeedVisibilityOptConfig.isMobFailSampled()
                ) {
                    logger.log { "smooth,return" }
                    return
                }

                var outerList: MutableList<PFVisibleInfo> = ArrayList()
                var payloadList: MutableList<Pair<PFVisibleInfo, VisibleContextInfo>> = ArrayList()

                // Every entry in failList is reported, including valid ones, with the last
                // argument marking those that are not normally visible.
                if (hasMainUnmatchFailed) {
                    failList.forEach {
                        outerList.add(
                            VisibilityUtils.buildViewInfo(it.value.first, it.key.upLevelSearch, it.key.viewKey, !it.value.second.isNormalVisible())
                        )
                    }
                }
                // Only components that are not normally visible are reported, and only those whose
                // object is a FeedItemHost with non-null display info add a payload.
                if (hasCompUnmatchFailed || isAlarmLocal) {
                    val allFailedMap = mapOf<String, Triple<View?, VisibleState, Int>>().toMutableMap()
                    componentFailList.forEach {
                        if (!it.value.second.isNormalVisible()) {
                            allFailedMap[it.key] = it.value
                        }
                    }
                    allFailedMap.forEach {
                        // The component's ancestor depth from resolveComponentStates is passed
                        // where container views pass their ViewKey's upLevelSearch.
                        val vInfo = VisibilityUtils.buildViewInfo(it.value.first, it.value.third, it.key, true)
                        val feedItemHost = componentObjMap[it.key] as? FeedItemHost
                        val sum = feedItemHost?.getDisplayInfo()
                        if (sum != null) {
                            payloadList.add(Pair(vInfo, sum))
                        }
                    }
                }

                // The report captures the lists and flags as they stand now; they are not changed
                // after this point.
                val visibleTask = Runnable {
                    FeedInteractAreaVisibleChecker.report(
                        outerList, payloadList, data, visibilityTypeValue,
                        timeInfo, hasMainUnmatchFailed, hasCompUnmatchFailed, isAlarmLocal, entryReason, needSurveyInfo
                    )
                }
                val runnable = Runnable(visibleTask::run)
                // In crash mode and on unselect the report runs at once on the calling thread;
                // every other entry type queues it as a normal-priority downgrade task at the
                // scroll-end stage.
                when {
                    DeviceInfo.isShouldCrash() -> visibleTask.run()
                    entryReason == EntryType.ENTRY_UNSELECTED -> runnable.run()
                    else -> DowngradeExecutor.executeDowngradeUnit(DowngradeTask().apply {
                        stage = DowngradeScene.SCROLL_END
                        enabled = true
                        priority = TaskPriority.NORMAL_PRIORITY.type
                        tag = "FeedInfraVisible"
                        action = { runnable.run() }
                    })
                }
            }
        } catch (e: Exception) {
            logger.logError { "exception" }
            ErrorReporter.report(e, "FcpVisibilityErrorDetector, checkInteractAreaVisibility error")
            if (DeviceInfo.isShouldCrash()) {
                throw e
            }
        }
    }

    var isChecked = false

    // 遍历上报的组件
    fun collectComponentIds(map: Map<String, String>, host: ComponentPriorityMaker, outMap: MutableMap<String, Any>, key: String) {
        map[key]?.split(",")?.forEach { compId ->
            if (FeedVisibilityOptConfig.enableCheckCompPrefixLazy.any { prefix -> compId.startsWith(prefix) }) {
                val priorityHold = host.getVisibleComponentMap()[compId] ?: host.getComponentMap()[compId] ?: return@forEach
                priorityHold.protocol?.let {
                    outMap[compId] = it
                    VisibilityUtils.resolvePage(it)?.let { page ->
                        outMap[compId] = page
                    }
                }
            }
        }
    }

    /**
     * Returns, for each collected component, its view, its visibility state and how many ancestors
     * lie between it and the nearest interaction-area container.
     */
    fun resolveComponentStates(
        componentObjMap: Map<String, Any>, interactAreaRoot: View?, rootInfo: View?, rightInfo: View?
    ): Map<String, Triple<View?, VisibleState, Int>> {
        val stateMap = mutableMapOf<String, Triple<View?, VisibleState, Int>>()
        componentObjMap.forEach {
            // A FeedItemHost's own component view takes precedence; otherwise the view is taken
            // according to the protocol or assem type, and unknown types give null.
            val componentView: View? = (it.value as? FeedItemHost)?.getComponentView() ?: when (val target = it.value) {
                is PriorityProtocol -> target.getHostView()
                is ComponentPriorityProtocol -> target.getRootView()
                is ReusedUISlotAssem<*> -> target.contentView
                else -> null
            }
            // Example: if the view's parent is rightInfo the loop never runs and level is 0; if
            // its grandparent is rightInfo, level is 1. If no container is found, the climb stops
            // at level 5 or at the top of the tree. A null view gives level 0.
            var parentView = componentView?.parent as? View
            var level = 0
            // 向上查找父 View，直到命中交互区容器或达到 5 层
            while (parentView != null && parentView != rootInfo && parentView != rightInfo && parentView != interactAreaRoot) {
                parentView = parentView.parent as? View
                if (++level >= 5) {
                    break
                }
            }
            // The ancestor depth is passed as the search depth, the same role upLevelSearch plays
            // for container views.
            var triple = Triple(componentView, VisibilityUtils.checkViewVisibility(level, componentView, true), level)
            // An invalid state is softened. A FeedItemHost with strategy VALID becomes NONE_SKIP
            // and one with VALID_ALARM becomes NONE_ALARM, while any other strategy keeps its
            // state. A component that is not a FeedItemHost always becomes NONE_SKIP.
            if (!triple.second.isValid()) {
                val host = it.value
                if (host is FeedItemHost) {
                    when (host.getVisibleStrategy()) {
                        VisibleStrategy.VALID -> triple = Triple(componentView, VisibleState.NONE_SKIP, level)
                        VisibleStrategy.VALID_ALARM -> triple = Triple(componentView, VisibleState.NONE_ALARM, level)
                        else -> {}
                    }
                } else {
                    triple = Triple(componentView, VisibleState.NONE_SKIP, level)
                }
            }
            stateMap[it.key] = triple
        }
        return stateMap
    }

    /**
     * Maps each view to its visibility state, searching up by the key's upLevelSearch, and keeps
     * the view itself for later reporting.
     */
    fun toVisibilityMap(
        viewMap: Map<ViewKey, View?>, isCheckState: Boolean
    ) = viewMap.mapValuesTo(mutableMapOf()) {
        var pair = Pair(it.value, VisibilityUtils.checkViewVisibility(it.key.upLevelSearch, it.value, isCheckState))
        // A SIZE result on the info title is reported as NONE.
        if (it.key == ViewKey.INFO_TITLE && pair.second == VisibleState.SIZE) {
            pair = Pair(pair.first, VisibleState.NONE)
        }
        pair
    }
}
