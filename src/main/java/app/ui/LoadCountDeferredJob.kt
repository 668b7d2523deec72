/*
 * Queries the draft count and pushes it through the presenter: the count is stored on the
 * presenter and its view model, then applied to the render list inside getEditor2's callback.
 */
package app.ui

internal class LoadCountDeferredJob(
    @JvmField
    val component: EditorTabPresenter,
    @JvmField
    val params: DraftsInfoQueryParams
) {
    suspend operator fun invoke() {
        TraceLogger.begin("AddDraftsComponent@623d.loadLatestData$1${'$'}countDeferred$1")
        val iavDraftService = component.getDraftService()
        // A missing draft service gives a count of zero.
        component.clickCount = iavDraftService?.queryDraftCount(params) ?: 0
        component.viewModel.draftCount = component.clickCount
        // When renderList is null, the callback changes nothing.
        component.getEditor2 {
            component.renderList?.draftCount = component.clickCount
            component.renderList?.notifyDataSetChanged()
        }
        TraceLogger.end("AddDraftsComponent@623d.loadLatestData$1${'$'}countDeferred$1")
    }
}
