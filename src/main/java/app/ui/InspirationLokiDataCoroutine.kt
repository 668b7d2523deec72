/*
 * Suspends until the provider delivers the photo-text inspiration template.
 * InspirationLokiListener resumes the cancellable continuation, and the trace section covers the
 * whole wait.
 */
package app.ui

import kotlinx.coroutines.suspendCancellableCoroutine

public suspend fun ImageInspirationDataManager.inspirationLokiData(): Any {
    TraceSection.begin("ImageInspirationDataManager@3f4f.fetchInspirationData\$2\$lokiDataDeferred\$1")
    val data = suspendCancellableCoroutine<Any> { continuation ->
        provider.fetchTemplate("photo_text_inspi_template", false, InspirationLokiListener(continuation))
    }
    TraceSection.end("ImageInspirationDataManager@3f4f.fetchInspirationData\$2\$lokiDataDeferred\$1")
    return data
}
