/*
 * Empties the shared map and refills it from the awaited data and each of the view's templates.
 * Every resulting entry is flagged and forwarded to the view, and clearTemplateDataCache runs
 * last.
 */
package app.ui

import com.zenlafen.tasm.TemplateData
import kotlinx.coroutines.Deferred

// load$2$7 — coroutine body of load
suspend fun LynxKitViewLoadCoroutine(
    deferred: Deferred<TemplateData>, 
    kitView: LynxKitView, 
    templateMap: MutableMap<String, TemplateData>
) {
    TraceLogger.begin("LynxKitView@5201.load\$2\$7")
    val result = deferred.await()
    if (result != null) {
        templateMap.clear()
        LynxKitView.mergeIntoTemplateData(result, templateMap)
        // The awaited result is merged first, then each of the view's templates in its map's
        // iteration order.
        for (data in kitView.templates.values) {
            LynxKitView.mergeIntoTemplateData(data, templateMap)
        }
        for (data in templateMap.values) {
            data.LJ = true
            LynxKitView.forwardUpdateData(kitView, data)
        }
    }
    kitView.clearTemplateDataCache()
    TraceLogger.end("LynxKitView@5201.load\$2\$7")
}
