/*
 * Waits for the deferred template data and merges it with the shared map. It then renders the raw
 * template bytes under the given name and start time, and finally clears the view's template data
 * cache.
 */
package app.ui

import com.zenlafen.tasm.TemplateData
import kotlinx.coroutines.Deferred

// load$2$6 — coroutine body of load
suspend fun LynxKitViewLoadTemplateCoroutine(
    kitView: LynxKitView,
    templateMap: MutableMap<String, TemplateData>,
    deferred: Deferred<TemplateData>,
    bytes: ByteArray,
    templateName: String,
    startMs: Long
) {
    TraceLogger.begin("LynxKitView@5201.load\$2\$6")
    val result = deferred.await()
    LynxKitView.mergeIntoTemplateData(result, templateMap)
    kitView.renderTemplateData(bytes, templateMap, templateName, startMs)
    kitView.clearTemplateDataCache()
    TraceLogger.end("LynxKitView@5201.load\$2\$6")
}
