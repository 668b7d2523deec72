/*
 * Reacts to page lifecycle callbacks by turning the activity into a normalized page name (BtmSDK
 * page info passed through ImagePreloader2.normalizeBundleVersion) and feeding that name to two
 * independently gated features. When the LoadRetreatConfigs flag is on, it records the last page
 * name and time on create, notifies the LoadRetreatTracker page listeners for the resolved key on
 * create and pause, and forwards resumes to the tracker. When the preload-pause flag is on, it
 * keeps the PreloadTaskManager2 worker's pageName equal to the resumed page, clears it on pause,
 * and may cancel pending tasks when the page changes. A destroyed page with a resolved name goes
 * to the manager regardless of either flag.
 */
package app.ui

import com.bytedance.android.btm.api.BtmSDK
import com.bytedance.android.btm.api.model.PageFinder

class BtmPageLifecycleCallback : PageLifecycleListener4 {
    override fun onPageCreated(activity: Any?) {
        if (LoadRetreatConfigs.config.enable) {
            val pageCode = BtmSDK.getBtmPageInfoV2(PageFinder.via(activity))?.pageCode
            val normalizePageName = ImagePreloader2.normalizeBundleVersion(pageCode)
            // Only a non-null name overwrites the last page name and time, so an unnamed page
            // leaves the previous values in place.
            if (normalizePageName != null) {
                LoadRetreatTracker.lastPageName = normalizePageName
                LoadRetreatTracker.lastPageTime = System.currentTimeMillis()
            }
            val key = LoadRetreatTracker.resolveKey(normalizePageName)
            if (key != null) {
                LoadRetreatTracker.pageListeners[key]?.forEach { it.onPageCreated() }
            }
            "BtmPageLifecycleCallbackV2 Page onPageCreated btm=$pageCode， pageName=$normalizePageName"
        }
    }

    override fun onPagePaused(activity: Any?) {
        if (LoadRetreatConfigs.config.enable) {
            val pageCode = BtmSDK.getBtmPageInfoV2(PageFinder.via(activity))?.pageCode
            val normalizePageName = ImagePreloader2.normalizeBundleVersion(pageCode)
            val key = LoadRetreatTracker.resolveKey(normalizePageName)
            if (key != null) {
                LoadRetreatTracker.pageListeners[key]?.forEach { it.onPagePaused() }
            }
            "BtmPageLifecycleCallbackV2 Page onPagePaused btm=$pageCode， pageName=$normalizePageName"
        }
        if (EcomPreloadPauseConfigHolder.enabled) {
            ImagePreloader2.normalizeBundleVersion(BtmSDK.getBtmPageInfoV2(PageFinder.via(activity))?.pageCode)
                ?.let { key ->
                    PreloadTaskManager2.instance?.apply {
                        // Clears the worker's page only if the paused page is the one it holds, so
                        // a pause on another page does not wipe it.
                        if (key == worker.pageName) {
                            worker.pageName = null
                        }
                    }
                }
        }
    }

    override fun onPageResumed(activity: Any?) {
        val normalizePageName =
            ImagePreloader2.normalizeBundleVersion(BtmSDK.getBtmPageInfoV2(PageFinder.via(activity))?.pageCode)
        // Set before any flag check, so switchPageName follows every resumed page, including a
        // null name.
        AppInitializer3.switchPageName = normalizePageName
        if(LoadRetreatConfigs.config.enable){
            // A resume that arrives while started is set only resets the flag and is not forwarded
            // to the tracker.
            if (LoadRetreatTracker.started) {
                LoadRetreatTracker.started = false
            } else {
                LoadRetreatTracker.onPageResumed(normalizePageName)
            }
        }
        if (EcomPreloadPauseConfigHolder.enabled && normalizePageName != null) {
            PreloadTaskManager2.instance?.apply {
                if (normalizePageName != worker.pageName) {
                    worker.pageName = normalizePageName
                    val cancelTasksNetworkThreshold = EcomPreloadPauseConfigHolder.config.cancelTasksNetworkThreshold
                    // 网络质量未知时按 8 处理
                    if (cancelTasksNetworkThreshold >= (NetworkQualityHolder.quality?.level ?: 8)) {
                        // Cancellation runs on the worker's executor, not on the lifecycle
                        // callback's thread.
                        worker.executor.submit(Runnable { worker.cancelPendingTasks() })
                    }
                }
            }
        }
    }

    override fun onPageDestroyed(activity: Any?) {
        ImagePreloader2.normalizeBundleVersion(BtmSDK.getBtmPageInfoV2(PageFinder.via(activity))?.pageCode)
            ?.let { key ->
                PreloadTaskManager2.instance?.onPageDestroyed(key)
            }
    }
}
