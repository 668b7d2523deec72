package app.ui

import kotlinx.coroutines.withContext

/**
 * Fetches the AI matting models on the IO dispatcher.
 */
suspend fun fetchAIMattingModels(
    editorContext: EditorContext2
) {
    TraceLogger.begin("AIMattingFetcher@ef35.fetchAIMattingModels$1")
    // 第一步：在IO上获取抠图模型
    withContext(CoroutineDispatchers.ioDispatcher) {
        // The caller suspends rather than blocks while the models load on IO.
        loadAIMattingModels(editorContext)
    }
    TraceLogger.end("AIMattingFetcher@ef35.fetchAIMattingModels$1")
}
