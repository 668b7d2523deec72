/*
 * Queries at most limit drafts and hands them to the presenter's render list inside getEditor2's
 * callback. The size of the result is written into a log message along the way.
 */
package app.ui

internal class LoadItemsDeferredJob(
    @JvmField
    val component: EditorTabPresenter,
    @JvmField
    val params: DraftsInfoQueryParams,
    @JvmField
    val limit: Int
) {
    suspend operator fun invoke() {
        TraceLogger.begin("AddDraftsComponent@623d.loadLatestData$1${'$'}itemsDeferred$1")
        val iavDraftService = component.getDraftService()
        // This is null when no draft service is available, and setModel then receives null.
        val queryDraftsInfoWithLimited = iavDraftService?.queryDraftsInfoWithLimited(params, limit)
        // Builds a message that contains the size of the result list.
        StringBuilderUtils.build(
            StringBuilderUtils.newBuilder().append("loadData:: list = ").append(
                queryDraftsInfoWithLimited?.size
            )
        )
        component.getEditor2 {
            component.renderList?.setModel(queryDraftsInfoWithLimited)
            component.renderList?.notifyDataSetChanged()
        }
        TraceLogger.end("AddDraftsComponent@623d.loadLatestData$1${'$'}itemsDeferred$1")
    }
}
