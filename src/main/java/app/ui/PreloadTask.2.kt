/*
 * Runs one image prefetch as a function that takes a completion callback. The mode fixed at
 * construction picks a disk or a memory prefetch, and its result goes to a callback built from
 * that completion and the url.
 */
package app.ui

import android.util.Log
import com.ss.android.ugc.aweme.image.exp.LsResourcePreloadItemModel
import kotlin.jvm.functions.Function0

class PreloadTask(
    private val mode: Int,
    private val request: ImageRequest,
    private val url: String,
    private val downloadMode: String,
    private val resourceItem: LsResourcePreloadItemModel,
    private val instanceId: String?
) : (Function0<Unit>) -> Unit {
    /**
     * Mode 1 prefetches to disk and mode 0 to memory, and each then records the url in
     * ImagePreloadCache. Any other mode skips the image pipeline and calls p1 directly.
     */
    override fun invoke(p1: Function0<Unit>) {
        val callback = ResultCallback83(p1, url)
        when (mode) {
            1 -> {
                TaskRunner8.submit({
                    Log.d("ImagePreload", "[disk] 开始 $url")
                })
                ImagePipelineFactory.instance().prefetchToDisk(request, null)
                    .subscribe(callback, ResourcePreloadHelper.executor)
                ImagePreloadCache.recordPreload(url, downloadMode, resourceItem, instanceId)
            }
            0 -> {
                TaskRunner8.submit({
                    Log.d("ImagePreload", "[memory] 开始 $url")
                })
                ImagePipelineFactory.instance().prefetchToMemory(request, null)
                    .subscribe(callback, ResourcePreloadHelper.executor)
                ImagePreloadCache.recordPreload(url, downloadMode, resourceItem, instanceId)
            }
            else -> p1()
        }
    }
}
