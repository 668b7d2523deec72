/*
 * Rebuilds the shared template map from the awaited data plus every template the view already
 * holds, then flags each entry and forwards it to the view. clearTemplateData runs whether or not
 * data arrived.
 */
package app.ui

import com.zenlafen.tasm.TemplateData
import kotlinx.coroutines.Deferred
import lite.LiteLynxKitView

// load$8$7 — coroutine body of load
suspend fun LoadTemplatesCoroutine(
    deferred: Deferred<TemplateData?>,
    kitView: LiteLynxKitView,
    templateMap: MutableMap<String, TemplateData>
) {
    TraceLogger.begin("LiteLynxKitView@73dd.load\$8\$7")
    val result = deferred.await()
    if (result != null) {
        // Clearing first leaves only the awaited result and the view's current templates in the
        // map, with no stale entries.
        templateMap.clear()
        LiteLynxKitView.mergeTemplateData(result, templateMap)
        for (data in kitView.templates.values) {
            LiteLynxKitView.mergeTemplateData(data, templateMap)
        }
        for (data in templateMap.values) {
            data.LJ = true
            LiteLynxKitView.forwardUpdateData(kitView, data)
        }
    }
    kitView.clearTemplateData()
    TraceLogger.end("LiteLynxKitView@73dd.load\$8\$7")
}
