/*
 * Collects the presenter's translated-text flow and re-runs checkTitleStyle on the root holder's
 * post for each emission. Returns at once when the holder or flow is null.
 */
package app.ui

/**
 * 标题状态收集器。
 */
class PostModeTitleCollector(
    val presenter: PhotoModeSubPresenter,
) {

    suspend fun collectTitleState() {
        val stateHolder = presenter.stateHolder
        val titleFlow = stateHolder?.getTranslatedTextLiveData()
        if (stateHolder == null || titleFlow == null) return
        titleFlow.collect {
            presenter.checkTitleStyle(presenter.rootHolder?.aweme, null)
        }
    }
}
