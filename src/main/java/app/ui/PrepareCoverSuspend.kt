/*
 * Suspends until the edit preview's awaitAllTasks returns, inside a trace section; it is launched
 * only for cover style 2.
 */
package app.ui

class PrepareCoverSuspend(
    private val editScene: TextToImageEditScene3
) {
    suspend operator fun invoke() {
        BaseServiceProviderUtil.beginSection("TextToImageTitleBarComponent@ec65.clickNext\$2\$genImageJob\$1\$1")
        editScene.getEditPreviewApi().awaitAllTasks()
        BaseServiceProviderUtil.endSection("TextToImageTitleBarComponent@ec65.clickNext\$2\$genImageJob\$1\$1")
    }
}
