/*
 * Collects the controls' status flow and updates the button on each emission. A null flow ends the
 * trace and returns.
 */
package app.ui

internal suspend fun TranslationButtonPresenter.initView() {
    MethodTracer.begin("PostModeTranslationButtonComponent@c595.initView\$1")
    val statusFlow = controls.getStatusFlow()
    if (statusFlow == null) {
        MethodTracer.end("PostModeTranslationButtonComponent@c595.initView\$1")
        return
    }
    statusFlow.collect {
        updateButtonState(it.state)
    }
}
