/*
 * Hosts one SparkView in a FrameLayout. The view is built on the first bindSparkView call from the
 * load params, and optional callbacks, a bridge-registered fragment and a debug flag are wired
 * into it at that time. lynxCallback and sparkLoadCallback are read only while the view is
 * created, so they must be set before the first bind. After binding, loadUrlIfNotPreloaded starts
 * loading unless the params mark the page as preloaded, and updateTemplateData pushes new data
 * straight to the LynxView.
 */
package app.ui

import android.content.Context
import android.content.pm.ApplicationInfo
import android.util.AttributeSet
import android.widget.FrameLayout
import com.zenlafen.tasm.LynxView
import com.zenlafen.tasm.LynxViewClient
import com.zenlafen.tasm.TemplateData

class LynxContainerView @JvmOverloads constructor(
    context: Context,
    attr: AttributeSet? = null,
    defStyle: Int = 0,
) : FrameLayout(context, attr, 0) {
    var sparkView: SparkView? = null
    var loadData: String? = null
    var sceneName = ""
    var lynxCallback: LynxViewClient? = null
    var sparkLoadCallback: KitLinkedNode? = null

    /**
     * Later calls reuse the existing view and only refresh loadData and sceneName, so a new
     * params.url or argumentFragment is not applied then.
     */
    fun bindSparkView(params: LynxLoadParams, sceneName: String, argumentFragment: ArgumentFragment?): SparkView {
        loadData = params.data
        this.sceneName = sceneName

        if (sparkView == null) {
            sparkView = SparkViewFactory.create(
                    context,
                    this.sceneName,
                    params.url,
                    loadData?.let { TemplateData.fromString(it) }
            )
            val sparkContext = (sparkView as SparkView).sparkContext
            sparkContext?.let {
                sparkLoadCallback?.let { it1 -> sparkContext.addLoadCallback(it1) }

                val bridge = it.getService(BridgeRegistry::class.java)
                if (bridge != null && argumentFragment != null) {
                    bridge.registerInstanceOnce(ArgumentFragment::class.java, argumentFragment)
                }
            }

            val rawUrlView = (sparkView?.kitView as? RawUrlView)?.hybridContext?.hybridParams
            if (rawUrlView is LynxTemplateContext) {
                // The debug flag follows whether the installed app is marked debuggable.
                rawUrlView.debugEnabled = (context.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0
                lynxCallback?.let { rawUrlView.addViewClient(it) }
            }
        }

        // The view is added only while the container is empty, so repeated binds never add it
        // twice.
        if (childCount == 0) {
            addView(sparkView, LayoutParams(-1, -1))
        }
        return sparkView!!
    }

    fun loadUrlIfNotPreloaded() {
        val rawUrlView = (sparkView?.kitView as? RawUrlView)?.hybridContext?.hybridParams
        val usePreload = rawUrlView?.extras?.get("usePreload")
        // Any value other than the string "1" starts loading, including a missing extra or missing
        // params.
        if (usePreload != "1") {
            sparkView?.loadUrl()
        }
    }

    fun updateTemplateData(data: String?) {
        val templateData = data?.let { TemplateData.fromString(it) }
        // Null data sends null TemplateData, and kits whose view is not a LynxView are skipped.
        sparkView?.kitView?.view.let {
            if (it is LynxView) {
                it.updateData(templateData)
            }
        }
    }
}
