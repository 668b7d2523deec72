/*
 * Suspends until the deferred template data is ready, hands it with the shared map to the merge
 * helper, renders from the given bytes and bundle, and then clears the view's template data.
 */
package app.ui

import com.zenlafen.tasm.TemplateBundle
import com.zenlafen.tasm.TemplateData
import kotlinx.coroutines.Deferred
import lite.LiteLynxKitView

// load$8$6 — coroutine body of load
suspend fun LiteLoadTemplateCoroutine(
    kitView: LiteLynxKitView,
    templateMap: MutableMap<String, TemplateData>,
    deferred: Deferred<TemplateData?>,
    bytes: ByteArray,
    bundle: TemplateBundle,
    templateName: String,
    startMs: Long
) {
    TraceLogger.begin("LiteLynxKitView@73dd.load\$8\$6")
    val result = deferred.await()
    LiteLynxKitView.mergeTemplateData(result, templateMap)
    kitView.renderTemplate(bytes, bundle, templateMap, templateName, startMs)
    kitView.clearTemplateData()
    TraceLogger.end("LiteLynxKitView@73dd.load\$8\$6")
}
