/*
 * A scroll listener that starts a lazily created frame counter when scrolling begins and stops it
 * when scrolling goes idle. It reports frame rates and dropped-frame statistics through
 * AssemMonitor to the value provider.
 */
package app.ui

import androidx.recyclerview.widget.RecyclerView
import kotlin.jvm.internal.Ref.IntRef
import org.json.JSONException
import org.json.JSONObject

class FpsTracker(
    val listConfig: ListConfig,
    val recyclerView: RecyclerView,
    val valueProvider: ValueProvider
) : RecyclerScrollListener(), FpsObserver, DropObserver {
    /**
     * The counter is created on the first scroll, not when the tracker is built.
     */
    val fpsCounter = lazy(PerformanceDataProvider(this))

    /**
     * Guards start and stop so each runs once per change between idle and moving; a change from
     * dragging to settling does nothing.
     */
    @Volatile var isTracking = false

    override fun onFps(fps: Double) {
        val provider = valueProvider
        val fpsData = FpsPerformanceFactory(fps)
        AssemMonitor.report(ListFpsPerformanceEventSpec) {
            provider.finish(ListFpsPerformanceEventSpec, fpsData)
        }
    }

    @Throws(JSONException::class)
    override fun onDropStats(json: JSONObject?) {
        if (json == null) return
        // Sums every Int value, counting non-Int values as 0; when the total is 0, nothing is
        // reported.
        val totalDrops = json.keys().asSequence().sumBy {val v = json.get(it);v as? Int ?: 0}
        if (totalDrops == 0) return

        // 按掉帧数分档累计
        val noDrop = IntRef()
        val level1 = IntRef()
        val level2 = IntRef()
        val level3 = IntRef()
        val level4 = IntRef()
        val level5 = IntRef()

        for (key in json.keys()) {
            val frameCount = json[key] as? Int ?: continue
            if (frameCount == 0) {
                continue
            }
            // Example: values 1, 4 and 30 give a total of 35, with level1 at 1, level2 at 4 and
            // level5 at 30.
            when (frameCount) {
                in 1..2 -> level1.element += frameCount
                in 3..6 -> level2.element += frameCount
                in 7..13 -> level3.element += frameCount
                in 14..25 -> level4.element += frameCount
                else -> level5.element += frameCount
            }
        }

        val provider = valueProvider
        val dropData = DropPerformanceFactory(noDrop, totalDrops, level1, level2, level3, level4, level5)
        AssemMonitor.report(ListDropPerformanceEventSpec) {
            provider.finish(ListDropPerformanceEventSpec, dropData)
        }
    }

    override fun onScrollStateChanged(
        recyclerView: RecyclerView,
        newState: Int
    ) {
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            if (isTracking && isTracking) {
                isTracking = false
                (fpsCounter.value as OptimizeStrategy?)?.stop()
            }
        } else {
            if (!isTracking && !isTracking) {
                isTracking = true
                val value = fpsCounter.value as OptimizeStrategy?
                value?.start()
            }
        }
    }

    fun getTraceName(): String {
        val tag = listConfig.tag
        // Empty when there is no tag; otherwise the tag is appended to the fps prefix.
        return if (tag == null || tag.isEmpty()) "" else "powerlist_fps_${tag}"
    }
}
