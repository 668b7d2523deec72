/*
 * Subscribes the view holder state to the translation group flow of the service from
 * DntServiceHolder and passes each emitted value to updateTranslationStateGroups. The flow is
 * wrapped by _0Fm4 and _03zy, then by _0o97.LJIILIIL with 100L.
 */
package app.ui

import X._03zy
import X._0Fm4
import X._0o97

/**
 * CommentTranslationController - subscribe
 */
class CommentTranslationSubscribe5Flow(
    private val state: app.ui.CommentViewHolderState,
) {
    /**
     * There is no null check here, so start stays suspended in collect until the flow completes,
     * and only then does the end trace run.
     */
    suspend fun start() {
        TraceLogger.begin("CommentTranslationController@6cf9.subscribe\$5")

        // 从 dnt service 获取 translationGroupFlow
        val translationGroupFlow = _0o97.LJIILIIL(
            _03zy(_0Fm4(DntServiceHolder.instance().translationGroupFlow)),
            100L,
        )

        // 收集 flow 并处理状态组更新
        translationGroupFlow.collect { values ->
            state.updateTranslationStateGroups(values)
        }

        TraceLogger.end("CommentTranslationController@6cf9.subscribe\$5")
    }
}
