/*
 * Per-container error listener that keeps the page uri, openId and SparkContext, with callbacks
 * bound to this instance. onLynxViewLoaded does its work only once, merging cached Lynx perf
 * params into the SparkContext and attaching an event client when the view is a LynxView.
 */
package app.ui

import android.net.Uri

import com.bytedance.hybrid.spark.SparkContext
import com.zenlafen.tasm.LynxView

class LynxContainerInfo(
    val uri: Uri?,
    val openId: String?,
    val sparkContext: SparkContext,
) : AbstractErrorListener() {

    var reported = false

    val containerCallback = LynxContainerCallback(this, 0)

    /**
     * Created on first access only.
     */
    val hostCallback: HybridPageCallback by lazy {
        HybridPageCallback(this)
    }

    /**
     * 仅首次调用时补充 perf 数据到 SparkContext，并为 LynxView 注册 LynxViewClient。
     */
    fun onLynxViewLoaded(lynxView: Any?) {
        if (reported) return
        reported = true

        // 补充 perf 数据
        val perfParams = LynxPerfMonitor.getCachedParams(false, uri)
        if (perfParams != null) {
            sparkContext.LJJLI(mapOf("ec_lynx_perf_data" to perfParams))
        }

        // 注册 LynxViewClient
        if (lynxView is LynxView) {
            val client = LynxViewEventClient(this, 0)
            lynxView.addLynxViewClient(client)
        }
    }
}
