/*
 * Runs one traced subscription that feeds translation events from the list state into the view
 * holder state through onEvent. Before collecting, it passes the flow through _0o97.LJIILIIL with
 * 100L.
 */
package app.ui

import X._0o97

/**
 * CommentTranslationController - subscribe
 */
class CommentTranslationSubscribe1Flow(
    private val state: app.ui.CommentViewHolderState,
) {
    suspend fun start() {
        TraceLogger.begin("CommentTranslationController@6cf9.subscribe\$1")

        // 获取 listState 的 translationState flow
        val translationState = state.listState?.translationState
            ?.let { _0o97.LJIILIIL(it, 100L) }

        // When the list state or its translation flow is null, nothing is collected and the end
        // trace follows the begin at once.
        if (translationState != null) {
            // 收集 flow 并处理事件
            translationState.collect { event ->
                state.onEvent(event)
            }
        }

        TraceLogger.end("CommentTranslationController@6cf9.subscribe\$1")
    }
}
