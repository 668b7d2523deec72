package app.ui

import com.ss.android.ugc.aweme.ml.api.SmartDataTrackerService
import com.ss.android.ugc.aweme.search.performance.core.config.HistoryAheadPrefetchConfig
import kotlin.jvm.internal.AFwS183S0000000_9

object HistoryPrefetchTracker {

    var sampleScores: List<Float>? = null

    // <editor-fold desc="预测-记录">
    val clickCounts = mutableMapOf<String, Int>() // 点击次数
    // </editor-fold>

    // <editor-fold desc="预测-预测配置">

    val prefetchConfigLazy = LazyFactory2.lazyOf(
        AFwS183S0000000_9.`get$arr$`(447)
    )

    val prefetchCount = SmartPrefetchConfigHolder.getConfig().prefetchCount

    val smartPrefetchModeOne = SmartPrefetchConfigHolder.getConfig().enableSmartPrefetch == 1
    val smartPrefetchModeTwo = SmartPrefetchConfigHolder.getConfig().enableSmartPrefetch == 2
    val smartPrefetchModeThree = SmartPrefetchConfigHolder.getConfig().enableSmartPrefetch == 3

    val scoreThreshold = SmartPrefetchConfigHolder.getConfig().scoreThreshold
    val prefetchDelayTime = SmartPrefetchConfigHolder.getConfig().prefetchDelayTime
    // </editor-fold>

    // <editor-fold desc="提前预热配置">
    val aheadPrefetchCount =
        (AheadPrefetchConfigHolder.configLazy.value as HistoryAheadPrefetchConfig).prefetchCount
    val aheadPrefetchDelayTime =
        (AheadPrefetchConfigHolder.configLazy.value as HistoryAheadPrefetchConfig).prefetchDelayTime
    // </editor-fold>

    fun reportSceneRealCheck() {
        val inputData = CloudInputData(0)
        SmartDataTrackerService.instance().onSceneRealCheckAndReport(
            SmartPrefetchConfigHolder.getConfig().track?.scene,
            inputData
        )
    }

    fun recordClick(indexOf: Int?, event: String) {
        val action = "click"
        if (action == "clear") {
            return
        }
        clickCounts[event] = (clickCounts[event] ?: 0) + 1
        GlobalFeatureInfo.instance.addFeature("history_search_click_$indexOf", 1f, false)
    }

}
