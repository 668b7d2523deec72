/*
 * Reports a card's exposure from image-load callbacks. Load start or cancel stores the view; load
 * or metrics callbacks store metrics and retry exposure through onImageLoadSuccess, which reports
 * only when the card is exposable, the view is attached and shown, metrics exist, and the exposure
 * key differs from the last reported one.
 */
package app.ui

import android.view.View
import org.json.JSONObject

abstract class BaseExposureCard : NimbleImageCallbacks {
    var attachedView: View? = null
    var mobParams: Map<String, Any?>? = null
    var payload: Any? = null
    var lastExposureKey: String? = null

    // 最近一次图片加载回调的 metrics，曝光时上报
    var metrics: JSONObject? = null

    abstract fun reportExposure(view: View, metrics: JSONObject?, mobParams: Map<String, Any?>?, payload: Any?)
    abstract fun getExposureKey(): String
    abstract fun isExposable(): Boolean //返回真正可见的条件

    final override fun onImageLoaded(success: Boolean, url: String?, metrics: JSONObject?) {
        // Marks metrics from this callback with "0"; onImageMetrics marks its own with "1".
        metrics?.put("is_cache_sensible", "0")
        this.metrics = metrics
        attachedView?.let {
            onImageLoadSuccess(it)
        }
    }

    /** ===== 图片加载和缓存回调 ===== */
    final override fun onImageMetrics(metrics: JSONObject?) {
        metrics?.put("is_cache_sensible", "1")
        this.metrics = metrics
        // 已附着View时再尝试一次曝光
        attachedView?.let { onImageLoadSuccess(it) }
    }

    final override fun onImageLoadSuccess(view: View) {
        // 可见性闸门：仅在可曝光 && 已挂到窗口 && 自身可见 时才允许埋点
        if (isExposable() && view.isAttachedToWindow && view.isShown) {
            metrics ?: return
            // 去重：对同一卡片在"同一键"上只发一次
            val exposureKey = getExposureKey()
            if (exposureKey == lastExposureKey) return

            reportExposure(view, metrics, mobParams, payload)
            // Stored after reporting, so a changed key such as "a" to "b" reports again.
            lastExposureKey = exposureKey
        }
    }

    final override fun onImageLoadFailed(view: View, mobParams: Map<String, Any?>?, payload: Any?) {
        // Null metrics block reporting until a later load or metrics callback; mobParams and
        // payload are set only here.
        metrics = null
        this.mobParams = mobParams
        this.payload = payload
    }

    override fun onImageLoadStart(view: View) {
        attachedView = view
    }

    override fun onImageLoadCancel(view: View) {
        // Both image callbacks try exposure only once a view has been stored here or in onImageLoadStart.
        attachedView = view
    }
}
