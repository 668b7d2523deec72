package app.ui

import kotlinx.coroutines.withContext

/**
 * Fetches the AI matting models on the IO dispatcher.
 */
suspend fun fetchAIMattingModelsDisposable(
    editorContext: EditorContext2
) {
    // 第一步：在IO上获取抠图模型
    TraceLogger.begin("AIMattingFetcher@ef35.fetchAIMattingModels\$disposable\$1\$1")
    // This does the same work as fetchAIMattingModels; only the trace tag differs between them.
    withContext(CoroutineDispatchers.ioDispatcher) {
        loadAIMattingModels(editorContext)
    }
    TraceLogger.end("AIMattingFetcher@ef35.fetchAIMattingModels\$disposable\$1\$1")
}
