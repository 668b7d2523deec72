/*
 * Refreshes the preview panel for one prompt list, with the work placed between trace begin and
 * end markers.
 */
package app.ui

suspend fun loadPreviewPrompts(
    prompts: List<String>,
    mediator: PreviewMediator,
    index: Int
) {
    TraceLogger.begin("EPAICreatePreviewMediator@757.<init>\$1\$1\$1\$1")
    if (prompts.isEmpty()) {
        // An empty list collapses the panel, and the flag tells it whether video mode is active.
        mediator.previewPanel.animateCollapse(
            mediator.selectedMediaType.mode == ImageMediaType.VIDEO
        )
    } else {
        val adapter = mediator.previewPanel.adapter
        adapter.hideLabel = true
        adapter.notifyDataSetChanged()

        // With no listener set, the previews are empty, so the panel is cleared at index and no
        // shown report is sent.
        val previews = mediator.imageListListener?.fetchPreviews(prompts) ?: emptyList()
        if (previews.isNotEmpty()) {
            mediator.previewPanel.setItems(index, previews)
            AigcEventReporter.reportPreviewShown(ShowOption.SHOW, index)
        } else {
            mediator.previewPanel.setItems(index, emptyList())
        }
    }
    TraceLogger.end("EPAICreatePreviewMediator@757.<init>\$1\$1\$1\$1")
}
