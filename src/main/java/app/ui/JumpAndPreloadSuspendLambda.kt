/*
 * Opens a trace section, turns the model's compress scene into a width and height, and fetches the
 * preloaded image bytes for the key at that size. It then launches the result page with the model,
 * the cached bitmap, the session key, the bytes and the scene.
 */
package app.ui

import com.ss.android.ugc.aweme.search.common.communicate.AbsSearchService
import com.ss.android.ugc.aweme.search.model.VisualSearchEnterModel

class JumpAndPreloadSuspendLambda(
    private val service: AbsSearchService,
    private val model: VisualSearchEnterModel,
    private val key: String,
) {
    suspend fun invokeSuspend() {
        TraceSection.begin("AbsSearchService@8881.jumpAndPreloadVisualSearchResult\$1")
        try {
            val compressScene = model.resultPageSettings.bitmapCompressScene
            val (width, height) = getCompressParams(compressScene)
            val byteArray = VisualImagePreloader.getByteArray(key, width, height, model.resultPageSettings.bitmapCompressScene)
            // When getCache returns null, bitmap is null and is still passed to launch.
            val bitmap = VisualSearchCache.getCache()?.getBitmap()
            VisualSearchResultLauncher.launch(model, bitmap, model.contextModel.sessionKey, byteArray, model.resultPageSettings.bitmapCompressScene)
        } finally {
            // Ending in finally keeps begin and end paired even when a step throws.
            TraceSection.end("AbsSearchService@8881.jumpAndPreloadVisualSearchResult\$1")
        }
    }
}
