/*
 * Loads preview image paths on the background dispatcher and stores them in the panel state with
 * the start position and the original list.
 */
package app.ui

suspend fun initPreviewImagesCoroutine(panel: EPAICreatePanel, list: List<String>, position: Int) {
    TraceLogger.begin("EPAICreatePreviewComponent@19fc.initPreviewImages$2")
    val currentVersion = panel.resolveCreativeImages(list)

    // If resolveCreativeImages returns null, the original list is loaded instead.
    val imageUrls = currentVersion ?: list
    val imagePaths = ContextSwitcher.runOn(CoroutineDispatchers.background) { loadImageUrls(imageUrls = imageUrls) }
    panel.updateState { it.withPreviewImages(imagePaths, position, list) }
    TraceLogger.end("EPAICreatePreviewComponent@19fc.initPreviewImages$2")
}
