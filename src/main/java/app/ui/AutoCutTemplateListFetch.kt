/*
 * Runs the template-list task and the panel task concurrently, then merges their output into one
 * list and passes it, with a trace id, to onResult. The template task reports its failure into
 * errorInfo, which is used only when no templates remain. An empty merge throws instead of calling
 * back.
 */
package app.ui

import com.bytedance.ies.smartmovie.jni.MusicRequestCallback
import com.ss.android.ugc.aweme.creative.model.AutoCutMediaModel
import com.ss.android.ugc.aweme.creative.model.CreativeInfo
import com.ss.android.ugc.aweme.cutsame.CutSameCategory
import com.ss.android.ugc.aweme.cutsame.CutsameDataItem
import kotlinx.coroutines.async

internal class AutoCutTemplateListFetch(
    private val maxCount: Int,
    private val callback: MusicRequestCallback?,
    private val panelRequest: AutoCutListener,
    private val templateRequest: AutoCutConfig2,
    private val creativeInfo: CreativeInfo,
    private val key: String,
    private val musicKey: String,
    private val locale: String,
    private val mediaList: List<AutoCutMediaModel>,
    private val onError: (String) -> Unit,
    private val onResult: (List<CutsameDataItem>, String) -> Unit,
    private val isPanelEnabled: Boolean,
    private val useCache: Boolean,
    private val forceRefresh: Boolean,
) {
    suspend fun fetchTemplateList(scope: kotlinx.coroutines.CoroutineScope) {
        val traceName = "AutoCutTemplatesFetchHelper@a483.fetchTemplateList$2"
        TraceLogger.begin(traceName)
        // Set from inside the template task through captureError, and read only after both awaits.
        var errorInfo: ErrorInfo4? = null
        val templateDeferred = scope.async(block = ForYouTemplateListTask(mediaList, key, maxCount, creativeInfo, isPanelEnabled, useCache, forceRefresh, musicKey, templateRequest, onError, callback, locale, captureError = { errorInfo = it }))
        val panelDeferred = scope.async(block = PanelDeferredTask(mediaList, key, panelRequest))

        // Both tasks are already running, so awaiting the template task first does not delay the
        // panel task.
        val cutSameDataResult = templateDeferred.await() as Pair<MutableList<CutsameDataItem>, String>?
        val panelDataMap = panelDeferred.await() as LinkedHashMap<CutSameCategory, MutableList<CutsameDataItem>>

        if (cutSameDataResult != null) {
            val traceId = cutSameDataResult.second
            // Example: a panel map {A: [a1], B: [b1]} with a template result ([t1, t2], "x") gives
            // A = [t1, t2], each tagged A. The deduplicated lists are then flattened in key order
            // and sent with "x".
            if (panelDataMap.size > 0) {
                // LinkedHashMap keys keep insertion order, so this is the first category the panel
                // task added.
                val firstCategory = panelDataMap.keys.first()
                panelDataMap[firstCategory] = cutSameDataResult.first
                cutSameDataResult.first.forEach {
                    it.cutSameCategory = firstCategory
                }
                val deduped = AutoCutTemplates.instance.dedupeTemplatesByCategory(panelDataMap)
                val merged = deduped.values.flatten()
                if (merged.isEmpty()) {
                    throw RuntimeException("cutSameDataList is empty")
                }
                onResult(merged, traceId)
            } else {
                // With no panel categories, the template list is passed as is, with no
                // deduplication and no empty check.
                onResult(cutSameDataResult.first, traceId)
            }
        } else {
            val deduped = AutoCutTemplates.instance.dedupeTemplatesByCategory(panelDataMap)
            val merged = deduped.values.flatten()
            if (merged.isEmpty()) {
                val error = errorInfo
                if (error != null) {
                    // Rethrows the captured error as a new ErrorInfo4 with the same code, message
                    // and extra parameters.
                    throw ErrorInfo4(error.errorCode, error.errorMsg, error.extraParams, null)
                } else {
                    throw RuntimeException("cutSameDataList is empty")
                }
            } else {
                // A panel-only result gets an empty trace id.
                onResult(merged, "")
            }
        }
        TraceLogger.end(traceName)
    }
}
