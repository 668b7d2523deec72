/*
 * Drives a translation button presenter from the same photo flow of the caption Keva service that
 * the photo toggle reads, so both react to the same values.
 */
package app.ui

import X._03zy
import X._0Fm4

/**
 * PostModeTranslationButtonComponent - initView
 */
class PostModeTranslationButtonInitFlow(
    private val presenter: TranslationButtonPresenter,
) {
    /**
     * Each emitted value goes straight to displayTranslationState. Nothing is filtered or changed
     * after the _0Fm4 and _03zy wrapping.
     */
    suspend fun start() {
        TraceLogger.begin("PostModeTranslationButtonComponent@c595.initView\$2")

        // 从 CaptionKevaService 获取 photoFlow
        val postModeFlow = _03zy(_0Fm4(CaptionKevaServiceHolder.instance().photoFlow))

        // 收集 flow 并显示翻译状态
        postModeFlow.collect { state ->
            presenter.displayTranslationState(state)
        }

        TraceLogger.end("PostModeTranslationButtonComponent@c595.initView\$2")
    }
}
