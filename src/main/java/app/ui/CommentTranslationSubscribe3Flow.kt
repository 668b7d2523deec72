/*
 * Collects the list state's translation source and hands each emitted value to
 * updateTranslationSource, between begin and end trace calls that share one tag. Unlike
 * subscribe$1, the flow is collected as it is.
 */
package app.ui

/**
 * CommentTranslationController - subscribe
 */
class CommentTranslationSubscribe3Flow(
    private val state: app.ui.CommentViewHolderState,
) {
    suspend fun start() {
        TraceLogger.begin("CommentTranslationController@6cf9.subscribe\$3")

        // 获取 listState 的 translationSource 并收集
        val translationSource = state.listState?.translationSource

        // A null list state or null source skips collection, so start returns right after the
        // begin trace.
        if (translationSource != null) {
            // 收集 flow 并处理源更新
            translationSource.collect { values ->
                state.updateTranslationSource(values)
            }
        }

        TraceLogger.end("CommentTranslationController@6cf9.subscribe\$3")
    }
}
