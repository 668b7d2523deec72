/*
 * Passes image metrics and load events on to an optional listener, first starting an IO coroutine
 * that sends each event to ImagePreloadCache. A Ref.BooleanRef, which the creator can share with
 * other code, turns both handlers into no-ops once it is true; neither reporting nor forwarding
 * happens then.
 */
package app.ui

import android.app.Activity

import kotlin.jvm.internal.AwS381S0200000_22
import kotlin.jvm.internal.AwS406S0200000_12
import kotlin.jvm.internal.Ref

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import org.json.JSONObject

class ImageResultCallback(
    @JvmField val finished: Ref.BooleanRef,
    @JvmField val sceneType: Int,
    @JvmField val imageType: String,
    @JvmField val reportInfo: ImageExtraParams,
    @JvmField val callback: ImageMetricsListener?,
    @JvmField val request: ImageLoadRequest,
    @JvmField val pageTag: String,
    @JvmField val sceneTag: String,
    @JvmField val startTime: Long
): ImageMetricsListener {
    override fun onImageMetrics(json: JSONObject) {
        if (finished.element) {
            return
        }
        val ctx = request.context
        val activity = ctx as? Activity
        // Only an Activity context that is finishing or destroyed sets this to "0"; a context that
        // is not an Activity keeps "1".
        var hasWindow = "1"
        if (activity != null && (activity.isFinishing || activity.isDestroyed)) {
            hasWindow = "0"
        }
        TaskRunner.execute(AwS406S0200000_12(request, activity, 12))
        // The duration is taken before the coroutine starts, so IO scheduling delay is not
        // counted; for example, a start of 2000 and now of 2450 gives 450.
        val elapsedTime = System.currentTimeMillis() - startTime
        val onReported = AwS381S0200000_22(this, finished, 27)
        // A new scope is created on each call and is not tied to any lifecycle, and the listener
        // is called without waiting for the report.
        CoroutineScope(Dispatchers.IO).launch {
            ImagePreloadCache.reportImageMetrics(
                pageTag, sceneTag, json, elapsedTime,
                reportInfo, hasWindow, sceneType, imageType, onReported
            )
        }
        callback?.onImageMetrics(json)
    }

    override fun onImageLoaded(success: Boolean, uri: String, json: JSONObject) {
        if (finished.element) {
            return
        }
        val onReported = AwS381S0200000_22(this, finished, 26)
        CoroutineScope(Dispatchers.IO).launch {
            ImagePreloadCache.reportImageLoaded(
                json, success, reportInfo, sceneType, imageType, onReported
            )
        }
        callback?.onImageLoaded(success, uri, json)
    }
}
