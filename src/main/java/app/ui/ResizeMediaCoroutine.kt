/*
 * Turns TemplateDraft.resizeMediaData's callback into a suspending call that returns the
 * callback's result.
 */
package app.ui

import android.content.Context
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

suspend fun ResizeMediaCoroutine(
    templateDraft: TemplateDraft,
    context: Context,
    source: String,
    enabled: Boolean
) : Any? {
    TraceSection.begin("TemplateProducer@ae93.resizeMediaData\$2")

    // If the callback never fires, this call stays suspended and the trace section never ends.
    return suspendCoroutine<Any?> { continuation ->
        templateDraft.resizeMediaData(0, context, source, { result ->
            continuation.resume(result)
        }, enabled)
    }.also {
        TraceSection.end("TemplateProducer@ae93.resizeMediaData\$2")
    }
}
