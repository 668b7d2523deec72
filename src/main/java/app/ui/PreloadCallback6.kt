/*
 * Handles the outcome of a Lynx search card load from a cached Spark Lite view. On a load error it
 * records the failure and builds a fresh kit view from the stored name, view, container and
 * handler, then loads the template into it again. On render it records the finish and passes the
 * cache, patch and freshly built template data to EntityCardRenderer.onPreLoadSucceedSparkLite.
 */
package app.ui

import android.content.Context
import com.zenlafen.tasm.LynxViewClient
import com.zenlafen.tasm.TemplateData
import com.ss.android.ugc.aweme.discover.mixfeed.DynamicPatch
import com.ss.android.ugc.aweme.search.performance.metrics.SearchMiddleMonitor

class PreloadCallback6(
    val cacheHolder: ValueBox<SparkLiteCache>,
    val container: SearchLynxContainer,
    val handler: AbsKitHandler,
    val dynamicPatch: DynamicPatch,
    val templateDataProvider: () -> TemplateData,
    val context: Context,
    val nameHolder: ValueBox<String>,
    val storedKitView: KitView,
    val hybridContext: HybridContext,
    val viewClient: LynxViewClient
) : AbsKitHandler() {
    /**
     * The failed view passed in is not used; the replacement is built from the stored constructor
     * values, and str2 is what gets recorded.
     */
    override fun onLoadErrorDetail(litKitView: KitView?, str: String?, str2: String?) {
        SearchMiddleMonitor.recordPreloadFailed(str2)
        val litKitView2 = EntityCardRenderer.createKitView(context, nameHolder.element, storedKitView, container, handler)
        EntityCardRenderer.loadTemplate(context, litKitView2, hybridContext, templateDataProvider, viewClient)
    }

    /**
     * Does nothing when the cache box is empty. The template data is built by calling the provider
     * only at this point.
     */
    override fun onRender(litKitView: KitView) {
        val cache = cacheHolder.element ?: return
        "[onLoadFinish] In loadFromCacheLite callback onLoadFinish, ready to onPreLoadSucceedSparkLite. view hashcode:${litKitView.getView()?.hashCode()}, cache hashcode:${cache.lynxView?.hashCode()} succeed:${cacheHolder.element}"
        SearchMiddleMonitor.recordPreloadFinish(PreloadSource.FROM_CONTINUE_LOAD)
        EntityCardRenderer.onPreLoadSucceedSparkLite(container, cache, handler, dynamicPatch, templateDataProvider.invoke())
    }
}
