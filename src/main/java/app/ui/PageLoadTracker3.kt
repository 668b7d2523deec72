/*
 * Tracks one page load from start to its first result and sends start and end events to analytics.
 * start sends its events only the first time it is called. After that, whichever of
 * reportLoadSuccess or reportLoadFailed runs first ends the tracker, and later calls return at
 * once. The companion's lastQualityRecord is shared by all trackers and remembers the latest scene
 * and status.
 */
package app.ui

import android.os.SystemClock
import android.view.View

class PageLoadTracker3(
    val loadScene: CacheStatus2,
) {

    @Volatile
    var isStarted: Boolean = false

    @Volatile
    var isEnded: Boolean = false

    var cacheType: Int = 0

    /**
     * This is set from the boot-relative monotonic clock when the tracker is constructed, not when
     * start is called.
     */
    var startTime: Long = SystemClock.elapsedRealtime()

    var errorType: String = "default"

    fun start() {
        if (!isStarted) {
            isStarted = true
            if (loadScene.reportQualityTrack) {
                lastQualityRecord = PageQualityRecord(loadScene, LoadStatus4.REQUEST_START)
                // message text is only built, not written anywhere
                "start，loadScene=${loadScene.sceneStr}"
                val qualityParams = EventParamsBuilder()
                qualityParams.put("tag", "page_load_start")
                qualityParams.put("load_scene", loadScene.sceneStr)
                AppEventReporter.onEvent("nearby_experience_track", qualityParams.map)
            }
            // The enter event is sent on the first start even when the scene does not report
            // quality tracking.
            val enterParams = EventParamsBuilder()
            enterParams.put("enter_method", loadScene.sceneStr)
            enterParams.put("enable_location", LocationRegionUtils.getLocationPermissionFlag())
            EventTracker43.recordReport("refresh_homepage_nearby", enterParams.map, null)
        }
    }

    /**
     * rpc 成功后，等待 ui 显示并上报耗时
     */
    fun reportLoadSuccess(view: View) {
        if (isEnded) {
            return
        }
        isEnded = true
        if (loadScene.reportQualityTrack) {
            // The record is overwritten only when it is empty or holds the same scene. If a
            // different scene recorded last, its record is kept.
            if (isSameAsLastScene(loadScene)) {
                lastQualityRecord = PageQualityRecord(loadScene, LoadStatus4.REQUEST_SUCCESS)
            }
        }
        // message text is only built, not written anywhere
        "endWhenSuccess，loadScene1=${loadScene.sceneStr}"

        // No end event is sent here. The remaining work goes to a draw listener that is given this
        // tracker and the view.
        view.viewTreeObserver.addDrawListener(PageDrawListener(this, view))
    }

    /**
     * rpc 失败，上报耗时
     */
    fun reportLoadFailed() {
        if (isEnded) {
            return
        }
        isEnded = true
        if (loadScene.reportQualityTrack) {
            if (isSameAsLastScene(loadScene)) {
                lastQualityRecord = PageQualityRecord(loadScene, LoadStatus4.REQUEST_FAIL)
            }
        }
        // message text is only built, not written anywhere
        "endWhenFailed，loadScene=${loadScene.sceneStr}"
        val qualityParams = EventParamsBuilder()
        qualityParams.put("tag", "page_load_end")
        qualityParams.put("load_scene", loadScene.sceneStr)
        // putInt takes the value first and the key second. is_cache carries cacheType, which is 0
        // by default and 1 or 2 when the init path loads from the cache.
        qualityParams.putInt(cacheType, "is_cache")
        qualityParams.putInt(0, "is_success")
        qualityParams.put("error_type", errorType)
        AppEventReporter.onEvent("nearby_experience_track", qualityParams.map)
    }

    companion object {

        /**
         * 最近一次记录的加载场景与状态
         */
        var lastQualityRecord: PageQualityRecord? = null

        /**
         * Returns true when there is no record yet or the record's sceneStr equals the given one,
         * so only a switch to a different scene returns false.
         */
        fun isSameAsLastScene(scene: CacheStatus2): Boolean {
            // 判断前后是否有切换
            lastQualityRecord?.also {
                if (it.loadScene?.sceneStr != scene.sceneStr) {
                    // 切换了
                    return false
                }
            }
            return true
        }

    }
}
