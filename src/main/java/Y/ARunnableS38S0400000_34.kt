package Y

import X.AppLogReporter
import X.CollectionHelper
import X.CounterStore
import X.CountdownScenario
import X.ExceptionInterceptor
import X.IndexStore
import X.IntHolder
import X.JsonUtils
import X.ListHelper
import X.ListSorter
import X.MonitorReporter
import X.ObjectHolder
import X.RankEntranceDataListener
import X.RankEntranceGroupData
import X.RankEntranceListResponse
import X.RankEntranceMonitor
import X.RankGroupType
import X.RankItemData
import X.RankLogger
import X.RankTypeConverter
import X.RedDotMobReporter
import X.RedDotShowInfo
import X.RedDotTimer
import X.SettlementCountdownInfo
import X.StickerSettings2
import X.StringBuilderPool
import X.TabNameHelper
import X.TraceHelper
import X.ViewUtils
import android.text.TextUtils
import com.bytedance.android.live.rank.impl.entrance.widget.RankEntranceManager
import com.bytedance.android.livesdk.livesetting.game.GameRankStickerSwitchSetting
import com.bytedance.android.livesdk.livesetting.performance.degrade.LiveRankingWidgetLoadDelay
import com.bytedance.android.livesdk.livesetting.rank.LiveECommerceRankingStyleSetting
import com.bytedance.android.livesdk.livesetting.rank.LivePopularityRankingBonusTimeSetting
import com.bytedance.android.livesdk.livesetting.rank.LivePopularityRankingPerceptionImprovementSetting
import com.bytedance.android.livesdk.rank.api.LiveRankingEntranceSettlementCountdownConfig
import com.bytedance.android.livesdk.rank.api.RankTypeV2
import com.bytedance.android.livesdk.rank.impl.AnchorStickerRankTypeListData
import com.bytedance.android.livesdk.rank.impl.PopularityRankingBonusTimeAnimationChannel
import com.bytedance.android.livesdk.rank.model.RankEntrance
import com.bytedance.android.livesdk.rank.model.RankEntranceV3Response
import com.bytedance.mt.protector.impl.collections.ListProtector
import kotlin.jvm.internal.AFwS274S0000000_34
import kotlin.jvm.internal.AwS393S0200000_34
import kotlin.jvm.internal.AwS596S0100000_34
import org.json.JSONObject

class ARunnableS38S0400000_34(
    @JvmField var l0: Any?,
    @JvmField var l1: Any?,
    @JvmField var l2: Any?,
    @JvmField var l3: Any?,
    @JvmField val kind: Int
) : Runnable {
    // kind selects which of the merged runnables this instance performs
    override fun run() {
        when (this.kind) {
            0 -> {
                runEntranceQuery(this)
                return
            }
            1 -> {
                runRedDotDisappearReport(this)
                return
            }
            else -> return
        }
    }

    fun handleEntranceResponse() {
        if ((this.l0 as IntHolder).element == 1) {
            val liveDataChannel = (this.l1 as RankEntranceManager).dataChannel
            val rankEntranceV3Response = this.l2 as RankEntranceListResponse?
            val logId = rankEntranceV3Response?.logId
            val eventParams = JSONObject()
            val metricParams = JSONObject()
            val eventReportParam = JSONObject()
            val extraParams = JSONObject()
            JsonUtils.putString(
                "current_entrance_rank_type",
                "",
                eventParams
            )
            JsonUtils.putInt(
                RankGroupType.DEFAULT.type,
                "group_type",
                eventParams
            )
            RankEntranceMonitor.appendCommonParams(liveDataChannel, eventReportParam, null as JSONObject?)
            if (RankEntranceMonitor.firstShowTime == 0L) {
                RankEntranceMonitor.firstShowTime = System.currentTimeMillis()
                JsonUtils.putString(
                    "event_name",
                    "event_request",
                    eventParams
                )
                val number = 247
                JsonUtils.putInt(
                    number,
                    "cg_slide_exit_room_value",
                    eventParams
                )
                JsonUtils.putLong(
                    "event_duration",
                    RankEntranceMonitor.firstShowTime - RankEntranceMonitor.requestStartTime,
                    metricParams
                )
                JsonUtils.putLong(
                    "event_duration",
                    RankEntranceMonitor.firstShowTime - RankEntranceMonitor.requestStartTime,
                    eventReportParam
                )
                JsonUtils.putString(
                    "data_source",
                    "entrance",
                    eventReportParam
                )
                JsonUtils.putInt(
                    number,
                    "slide_exit_room_value",
                    eventReportParam
                )
                JsonUtils.putBoolean(
                    eventReportParam,
                    "widget_load_delay_enable",
                    LiveRankingWidgetLoadDelay.isEnabled()
                )
                JsonUtils.putLong(
                    "widget_load_delay_time",
                    LiveRankingWidgetLoadDelay.getWidgetLoadDelayTime(),
                    eventReportParam
                )
                if (!TextUtils.isEmpty(logId)) {
                    JsonUtils.putString(
                        "xLogId",
                        logId,
                        eventReportParam
                    )
                }
                JsonUtils.putJson(
                    "extra",
                    extraParams,
                    eventReportParam
                )
                MonitorReporter.report(
                    "ttlive_ranklist_entrance_show",
                    eventParams,
                    metricParams,
                    extraParams
                )
            } else {
                RankEntranceMonitor.updateReason = "change_by_roomverify_message"
                RankEntranceMonitor.reportEntranceUpdate(
                    true,
                    eventParams,
                    metricParams,
                    eventReportParam
                )
            }
        } else {
            val failedDataChannel = (this.l1 as RankEntranceManager).dataChannel
            val error = (this.l3 as ObjectHolder<*>).element as Throwable?
            RankEntranceMonitor.reportQueryResult(failedDataChannel, "success", error)
        }
        val rankEntranceV3Response = this.l2 as RankEntranceListResponse?
        if (rankEntranceV3Response != null) {
            var element: RankEntranceV3Response.EntranceGroup?
            @Suppress("UNCHECKED_CAST")
            val list = rankEntranceV3Response.data as List<RankEntranceV3Response.EntranceGroup?>?
            if (list != null) {
                val rankEntranceManager = this.l1 as RankEntranceManager
                val entranceFilter = rankEntranceManager.entranceFilter
                if (entranceFilter != null) {
                    val groupIterator = list.iterator()
                    while (groupIterator.hasNext()) {
                        element = groupIterator.next()
                        if (element != null) {
                            if (element.data != null) {
                                if (element.data.entrances != null) {
                                    CollectionHelper.removeWhere(
                                        element.data.entrances,
                                        AFwS274S0000000_34.`get$arr$`(230)
                                    )
                                }
                            }
                            if (element.data != null) {
                                if (element.data.tabs != null) {
                                    CollectionHelper.removeWhere(
                                        element.data.tabs,
                                        AFwS274S0000000_34.`get$arr$`(226)
                                    )
                                }
                            }
                        }
                    }
                    val filterIterator = list.iterator()
                    while (filterIterator.hasNext()) {
                        element = filterIterator.next()
                        if (element!!.data != null) {
                            if (element.data.entrances != null) {
                                CollectionHelper.removeWhere(
                                    element.data.entrances,
                                    AwS596S0100000_34(entranceFilter, 279)
                                )
                            }
                        }
                        if (element.data != null) {
                            if (element.data.tabs != null) {
                                CollectionHelper.removeWhere(
                                    element.data.tabs,
                                    AwS596S0100000_34(entranceFilter, 280)
                                )
                            }
                        }
                    }
                    val entranceFilterIterator = list.iterator()
                    while (entranceFilterIterator.hasNext()) {
                        element = entranceFilterIterator.next()
                        if (element != null) {
                            if (element.data != null) {
                                if (element.data.entrances != null) {
                                    CollectionHelper.removeWhere(
                                        element.data.entrances,
                                        AwS596S0100000_34(entranceFilter, 285)
                                    )
                                }
                            }
                        }
                    }
                }
                val managerDataChannel = rankEntranceManager.dataChannel
                LivePopularityRankingPerceptionImprovementSetting.setCreator(
                    managerDataChannel != null && ViewUtils.isAnchor(managerDataChannel)
                )
                val bonusGroupIterator = list.iterator()
                while (bonusGroupIterator.hasNext()) {
                    element = bonusGroupIterator.next()
                    if (element == null || element.data == null || element.data.entrances == null) {
                        continue
                    }
                    val bonusEntranceIterator = element.data.entrances.iterator()
                    while (bonusEntranceIterator.hasNext()) {
                        val rankEntrance = bonusEntranceIterator.next() as RankEntrance
                        if (rankEntrance.rankType == RankTypeV2.POPULARITY.type) {
                            if (rankEntrance.affiliatedContent != null) {
                                if (rankEntrance.affiliatedContent.teamRankBonusTime != null) {
                                    val bonusTime = rankEntrance.affiliatedContent.teamRankBonusTime
                                    LivePopularityRankingBonusTimeSetting.overallOpt = bonusTime.switch_
                                    LivePopularityRankingBonusTimeSetting.updateBonusTimeRange(
                                        bonusTime.startTimestamp,
                                        bonusTime.endTimestamp
                                    )
                                    if (managerDataChannel != null) {
                                        managerDataChannel.put<Boolean>(
                                            PopularityRankingBonusTimeAnimationChannel::class.java,
                                            bonusTime.showAnimation
                                        )
                                    }
                                }
                            }
                        }
                    }
                }
                LiveECommerceRankingStyleSetting.setCreator(
                    managerDataChannel != null && ViewUtils.isAnchor(managerDataChannel)
                )
                val listenerIterator = rankEntranceManager.dataListeners.iterator()
                while (listenerIterator.hasNext()) {
                    (listenerIterator.next() as RankEntranceDataListener).onEntranceDataUpdated(list)
                }
                val rankingSettlementCountdownManager = rankEntranceManager.countdownManager
                RankLogger.info(
                    "Ranking Entrance Unification",
                    "RankingSettlementCountdownManager - updateFromQuery"
                )
                val countdownGroupIterator = list.iterator()
                while (countdownGroupIterator.hasNext()) {
                    val countdownGroup = countdownGroupIterator.next() as RankEntranceV3Response.EntranceGroup?
                    if (countdownGroup == null || countdownGroup.data == null || countdownGroup.data.entrances == null) {
                        continue
                    }
                    val countdownEntranceIterator = countdownGroup.data.entrances.iterator()
                    while (countdownEntranceIterator.hasNext()) {
                        val countdownEntrance = countdownEntranceIterator.next() as RankEntrance
                        val configIterator =
                            LiveRankingEntranceSettlementCountdownConfig.getValue().rankingSettlementCountdownConfigList.iterator()
                        while (configIterator.hasNext()) {
                            val countdownConfig =
                                configIterator.next() as LiveRankingEntranceSettlementCountdownConfig.RankingSettlementCountdownConfig
                            if (countdownConfig.rankType == countdownEntrance.rankType) {
                                RankLogger.info(
                                    "Ranking Entrance Unification",
                                    "update countdown map - ${countdownEntrance.rankType}"
                                )
                                var countdown: Long = 0
                                if (countdownConfig.scenario == CountdownScenario.RANKING_SETTLEMENT.type) {
                                    countdown = countdownEntrance.countdown
                                } else if (countdownConfig.scenario == CountdownScenario.RANKING_MIDDAY_SPRINT_START.type || countdownConfig.scenario == CountdownScenario.RANKING_MIDDAY_SPRINT_COUNTDOWN.type) {
                                    countdown =
                                        (if (countdownEntrance.affiliatedContent != null) countdownEntrance.affiliatedContent.middayPeakTimeStamp else 0L) - (System.currentTimeMillis() / 1000)
                                }
                                if (countdown > 0) {
                                    // first configured countdown point not below the remaining time
                                    val pointIterator =
                                        countdownConfig.rankSettlementCountdownList.iterator()
                                    var next: Any?
                                    while (true) {
                                        if (!pointIterator.hasNext()) {
                                            next = null
                                            break
                                        }
                                        next = pointIterator.next()
                                        if ((next as Int) >= countdown) {
                                            break
                                        }
                                    }
                                    val countdownPoint = if (next != null) next as Int
                                    else 0
                                    val countdownKey =
                                        Pair<Int, Int>(
                                            countdownEntrance.rankType,
                                            countdownConfig.scenario
                                        )
                                    var countdownInfo =
                                        rankingSettlementCountdownManager.countdownMap.get(countdownKey) as SettlementCountdownInfo?
                                    if (countdownInfo == null) {
                                        countdownInfo = SettlementCountdownInfo(
                                            RankTypeConverter.fromType(countdownEntrance.rankType, 0),
                                            countdownConfig.scenario,
                                            countdown,
                                            countdownConfig.rankSettlementCountdownDuration,
                                            countdownConfig.countdownAnimationType,
                                            countdownPoint
                                        )
                                        rankingSettlementCountdownManager.countdownMap.put(
                                            countdownKey,
                                            countdownInfo
                                        )
                                    }
                                    countdownInfo!!.countdown = countdown
                                    countdownInfo!!.countdownPoint = countdownPoint
                                }
                            }
                        }
                    }
                }
                RankLogger.info("Ranking Entrance Unification", "RankEntranceManager#updateFromQuery")
                val rankEntranceRedPointDataManager = rankEntranceManager.entranceDataManager
                RankLogger.info(
                    "Ranking Entrance Unification",
                    "RankingEntranceDataManager#updateRankingEntranceDataFromEntranceAPIQueryResponse"
                )
                rankEntranceRedPointDataManager.groupDataList.clear()
                rankEntranceRedPointDataManager.displayGroupDataList.clear()
                rankEntranceRedPointDataManager.otherGroupDataList.clear()
                RankLogger.info(
                    "Ranking Entrance Unification",
                    "handleAPIQueryResponseForUnifiedEntrance"
                )
                val latestEntranceGroupData =
                    ListHelper.lastOrNull(list) as RankEntranceV3Response.EntranceGroup?
                if (latestEntranceGroupData != null && latestEntranceGroupData.data != null && latestEntranceGroupData.data.entrances != null && !latestEntranceGroupData.data.entrances.isEmpty()) {
                    val objectRef = ObjectHolder<Any?>()
                    CollectionHelper.removeWhere(
                        rankEntranceRedPointDataManager.groupDataList,
                        AwS393S0200000_34(list, objectRef, 64)
                    )
                    if (objectRef.element == null) {
                        objectRef.element = RankEntranceGroupData()
                        (objectRef.element as RankEntranceGroupData).updateFromGroups(list)
                    }
                    if (objectRef.element != null) {
                        rankEntranceRedPointDataManager.groupDataList.add(objectRef.element as RankEntranceGroupData)
                        if (rankEntranceRedPointDataManager.groupDataList.size > 1) {
                            ListSorter.sort(
                                rankEntranceRedPointDataManager.groupDataList,
                                AComparatorS37S0000000_21(4)
                            )
                        }
                    }
                    RankLogger.info(
                        "Ranking Entrance Unification",
                        "completeRankEntranceGroupDataList - ${rankEntranceRedPointDataManager.groupDataList.size}"
                    )
                }
                rankEntranceRedPointDataManager.buildDisplayGroupDataList()
                val displayIterator = rankEntranceRedPointDataManager.displayGroupDataList.iterator()
                while (displayIterator.hasNext()) {
                    val groupData = displayIterator.next() as RankEntranceGroupData?
                    RankLogger.info(
                        "Ranking Entrance Unification",
                        "sortRankBySpecificRank - ${rankEntranceRedPointDataManager.specificRankType}"
                    )
                    if (groupData != null) {
                        val rankItems = groupData.rankItems
                        if (rankItems != null && !TextUtils.isEmpty(
                                rankEntranceRedPointDataManager.specificRankType
                            ) && rankItems.size > 0
                        ) {
                            // move the item of the requested rank type to the front
                            val itemIterator = rankItems.iterator()
                            var index = 0
                            while (true) {
                                if (!itemIterator.hasNext()) {
                                    index = -1
                                    break
                                }
                                val item = itemIterator.next() as RankItemData?
                                val type = item?.rankInfo?.rankType?.type?.toString() ?: ""
                                if (TextUtils.equals(type, rankEntranceRedPointDataManager.specificRankType)) {
                                    break
                                }
                                index++
                            }
                            if (index >= 0) {
                                ListProtector.add(
                                    rankItems, 0, ListProtector.remove(
                                        rankItems, index
                                    )
                                )
                                RankLogger.info("Ranking Entrance Unification", "order changed")
                            }
                        }
                    }
                    rankEntranceRedPointDataManager.specificRankType = ""
                }
                rankEntranceRedPointDataManager.dataCallback.onDataUpdated(rankEntranceRedPointDataManager.displayGroupDataList)
                if (ViewUtils.isAnchor(rankEntranceRedPointDataManager.dataChannel) && rankEntranceRedPointDataManager.dataChannel != null && ViewUtils.isAnchor(
                        rankEntranceRedPointDataManager.dataChannel
                    )
                ) {
                    val stickerRankTypes = ArrayList<RankTypeV2>()
                    val stickerGroupIterator = list.iterator()
                    while (stickerGroupIterator.hasNext()) {
                        val stickerGroup = stickerGroupIterator.next() as RankEntranceV3Response.EntranceGroup
                        if (stickerGroup.data != null) {
                            if (stickerGroup.data.entrances != null) {
                                val stickerEntranceIterator = stickerGroup.data.entrances.iterator()
                                while (stickerEntranceIterator.hasNext()) {
                                    val stickerEntrance = stickerEntranceIterator.next() as RankEntrance
                                    if (stickerEntrance.rankType == RankTypeV2.COUNTER.type && CounterStore.value != 0) {
                                        stickerRankTypes.add(RankTypeV2.COUNTER)
                                    }
                                    if (stickerEntrance.rankType == RankTypeV2.INDEX.type && IndexStore.value != 0) {
                                        stickerRankTypes.add(RankTypeV2.INDEX)
                                    }
                                    if (stickerEntrance.rankType == RankTypeV2.STICKER.type && StickerSettings2.count > 0) {
                                        stickerRankTypes.add(RankTypeV2.STICKER)
                                    }
                                    if (stickerEntrance.rankType == RankTypeV2.GAME.type && GameRankStickerSwitchSetting.getValue()) {
                                        stickerRankTypes.add(RankTypeV2.GAME)
                                    }
                                }
                            }
                        }
                    }
                    rankEntranceRedPointDataManager.dataChannel.put<List<RankTypeV2>>(
                        AnchorStickerRankTypeListData::class.java,
                        stickerRankTypes
                    )
                }
            }
        }
        (this.l1 as RankEntranceManager).priorityManager.setFirstScreenDone(true)
        (this.l1 as RankEntranceManager).updateEntrance()
    }

    fun reportRedDotDisappear() {
        val params = JSONObject()
        val param = this.l0 as RedDotShowInfo
        val reporter = this.l1 as RedDotMobReporter
        val list = this.l2 as List<*>
        val timer = this.l3 as RedDotTimer
        params.put("notice_id", param.notice.noticeId())
        RedDotMobReporter.appendNoticeParams(params, param)
        param.notice.extra.appendTo(params)
        params.put(
            "tab_name",
            TabNameHelper.getTabName(param.tab)
        )
        RedDotMobReporter.appendExtraParams(list, params)
        params.put("scene", param.notice.scene.value)
        params.put("is_reduce", param.notice.reduce.value)
        params.put("notice_show_duration", System.currentTimeMillis() - timer.showTime)
        if (param.disappearReason != null) {
            params.put("disappear_reason", param.disappearReason.reason)
        }
        StringBuilderPool.release(
            StringBuilderPool.obtain().append('[').append((this.l0 as RedDotShowInfo).notice.noticeId())
                .append("] ttinfra_reddot_disappear: ").append(params)
        )
        AppLogReporter.onEvent(
            "ttinfra_reddot_disappear",
            params
        )
    }

    override fun toString(): String {
        return kind.toString() + "_" + super.toString()
    }

    companion object {
        @JvmStatic
        fun runEntranceQuery(runnable: ARunnableS38S0400000_34) {
            TraceHelper.beginSection("RankEntranceManager@d691.queryRankEntranceData${'$'}rankDisposable${'$'}1${'$'}pausedRunnable${'$'}1")
            try {
                runnable.handleEntranceResponse()
            } catch (th: Throwable) {
                if (!ExceptionInterceptor.intercept(th)) {
                    throw th
                }
            }
            TraceHelper.endSection("RankEntranceManager@d691.queryRankEntranceData${'$'}rankDisposable${'$'}1${'$'}pausedRunnable${'$'}1")
        }

        @JvmStatic
        fun runRedDotDisappearReport(runnable: ARunnableS38S0400000_34) {
            TraceHelper.beginSection("RedDotMobReporter@a285.reportRedDotDisappear${'$'}1")
            try {
                runnable.reportRedDotDisappear()
            } catch (th: Throwable) {
                if (!ExceptionInterceptor.intercept(th)) {
                    throw th
                }
            }
            TraceHelper.endSection("RedDotMobReporter@a285.reportRedDotDisappear${'$'}1")
        }
    }
}
