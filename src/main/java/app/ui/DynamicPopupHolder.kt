/*
 * Holds one dynamic popup's info and runs its asynchronous load. load() records a start time, then
 * a coroutine checks the gear permission, builds a SparkContext and creates the SparkView. Each
 * step is bracketed by a funnel mark and a reporter event. A failing step posts a failure event
 * through postPopupEvent and ends the coroutine. A second load call on the same holder reports
 * "already_load" instead of starting again. Holders can be kept in the companion's NamedLruCache.
 */
package app.ui

import Y.ARunnableS33S1100000_30
import android.content.Context
import com.bytedance.hybrid.spark.SparkContext
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.spi.HomePageCommonService
import com.ss.android.ugc.feed.platform.popup.dynamic.DynamicPopupInfo
import java.util.concurrent.locks.ReentrantLock
import kotlinx.coroutines.launch

class DynamicPopupHolder(val popupInfo: DynamicPopupInfo, val funnelTracker: FunnelTracker) {
    /**
     * Written from the coroutine launched in load, so it is volatile to keep the latest view
     * visible to readers on other threads.
     */
    @Volatile
    var sparkView: SparkView? = null

    var popupListener: DynamicPopupTask2? = null

    /**
     * Starts as LOADING for every new holder.
     */
    @Volatile
    var loadState: PopupLoadState = PopupLoadState.LOADING

    val loadTask = JsEventHandler(this, 6)

    /**
     * -1 means load has not been called yet; load treats any value of 0 or more as already
     * started.
     */
    var loadStartTime: Long = -1

    private val stateLock = ReentrantLock()

    companion object {
        val CACHE_KEY = NamedLruCache<DynamicPopupHolder>(10, "current_lru_cache")

        // Wraps the event in a LoadFailTask posted to ErrorReporter; keepHolder is true unless a
        // caller passes false.
        internal fun DynamicPopupHolder.postPopupEvent(popupListener: PopupLoadListener, eventName: String,
                                                       hasAssets: Boolean, keepHolder: Boolean = true) {
            ErrorReporter.post(LoadFailTask(this, eventName, keepHolder, null, hasAssets, popupListener))
        }
    }

    /**
     * Returns null when geckoSchema is null or empty, or when HomePageCommonService is
     * unavailable. Otherwise it sets the schema, params, router listener and close-bridge
     * dependency, then sends "on_pop_appear_receive".
     */
    fun createSparkContext(context: Context, popupInfo: DynamicPopupInfo,
                           popupListener: PopupLoadListener): SparkContext? {
        if (popupInfo.geckoSchema.isNullOrEmpty()) {
            PopupLog.log("geckoSchema is empty")
            return null
        }
        val service = pluggableSpi(HomePageCommonService::class.java) ?: return null
        return SparkContext().apply {
            ssSchema(popupInfo.geckoSchema)
            val statusBarHeight = ScreenUtils.getStatusBarHeight(context)
            val bottomSafeHeight = service.getBottomTabHeight()
            // Top tab height plus status bar height, minus topBarOffset, goes through dp2Pixel.
            // For example, 44 + 24 - 4 = 64 before conversion.
            val statusBarHeightDp = UnitUtils.dp2Pixel(
                (service.getTopTabHeight() + statusBarHeight).toFloat() - FeatureFlags136.topBarOffset, context
            )
            // Null popup fields become empty strings, so none of the string params is null.
            val ssDpParams = mapOf(
                "popup_key" to (popupInfo.popupKey ?: ""),
                "trigger_id" to (popupInfo.triggerId ?: ""),
                "trigger_timing" to (popupInfo.triggerTiming ?: ""),
                "top_bar_height" to statusBarHeightDp,
                "bottom_bar_height" to bottomSafeHeight,
                "lynx_init_time" to System.currentTimeMillis(),
                "enable_height_adaptation" to FeedDynamicBugfixConfigHolder.lazyConfig.value.enableImmersiveMode,
            )

            ssDpParams(ssDpParams)
            addRouterListener(GeckoRadarListener(popupInfo, this@DynamicPopupHolder, popupListener))
            registerDependency(ContainerDependency::class.java, CloseBridgeListener())
            EventBus13.sendEvent("on_pop_appear_receive", loadTask, System.currentTimeMillis(), containerId)
        }
    }

    fun postMessage(message: String) {
        ErrorReporter.post(ARunnableS33S1100000_30(this, message, 9))
    }

    fun load(popupListener: PopupLoadListener) {
        // Repeated calls only post "already_load", so the pipeline runs at most once per start
        // time.
        if (loadStartTime >= 0) {
            postPopupEvent(popupListener, "already_load", hasAssets = false)
        } else {
            loadStartTime = System.currentTimeMillis()
            ErrorReporter.scope.launch {
                val popupFunnelTracker = PopupFunnelTracker(this@DynamicPopupHolder).apply {
                    addMark("from_start")
                    addMark("check_originator_start")
                    FeedDynamicReporter.funnelCheckOriginatorStart(funnelConfig, popupInfo)
                }
    
                val isGearAllow = isGearAllowByGeckoSchema(popupInfo)
                popupFunnelTracker.addMark("check_originator_end").addDim("is_gear_allow", isGearAllow)
                FeedDynamicReporter.funnelCheckOriginatorEnd(funnelConfig, popupInfo, isGearAllow)
    
                // A failed gear check ends the coroutine before any SparkContext or view is built.
                if (!isGearAllow) {
                    postPopupEvent(popupListener, EVENT_GEAR_ALLOW, hasAssets = false)
                    return@launch
                }
    
                popupFunnelTracker.apply {
                    addMark("create_spark_context_start")
                    FeedDynamicReporter.funnelCreateSparkContextStart(funnelConfig, popupInfo)
                }
    
                val sparkContext = createSparkContext(context, popupInfo, popupListener)
                if (sparkContext == null) {
                    popupFunnelTracker.addMark("create_spark_context_end").addDim("spark_context", false)
                    FeedDynamicReporter.funnelCreateSparkContextEnd(funnelConfig, popupInfo, isSuccess = false)
                    postPopupEvent(popupListener, EVENT_SPARK_CONTEXT_NULL, hasAssets = false)
                    return@launch
                }
                popupFunnelTracker.addMark("create_spark_context_end").addDim("spark_context", true)
                FeedDynamicReporter.funnelCreateSparkContextEnd(funnelConfig, popupInfo, isSuccess = true)
    
                popupFunnelTracker.apply {
                    addMark("create_spark_view_start")
                    FeedDynamicReporter.funnelCreateSparkViewStart(funnelConfig, popupInfo)
                }
    
                // Assigned even when the view turns out invalid; the else branch posts the failure
                // but leaves the field set.
                sparkView = createDynamicPopupView(context, popupInfo, sparkContext)
    
                if (sparkView?.isValid() == true) {
                    popupFunnelTracker.addMark("create_spark_view_end").addDim("spark_view", true)
                    FeedDynamicReporter.funnelCreateSparkViewEnd(funnelConfig, popupInfo, isSuccess = true)
                } else {
                    popupFunnelTracker.addMark("create_spark_view_end").addDim("spark_view", false)
                    FeedDynamicReporter.funnelCreateSparkViewEnd(funnelConfig, popupInfo, isSuccess = false)
                    postPopupEvent(popupListener, EVENT_SPARK_VIEW_NULL, hasAssets = false)
                }
            }
        }
    }
}
