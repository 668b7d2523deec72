/*
 * Runs as the cover-generation step. It subscribes a ClickNextGenerateJob to the edit preview's
 * task collection, passing on the HUD and both holders.
 */
package app.ui

class GenerateCoverJob(
    private val scope: CoroutineContextHolder,
    private val editScene: TextToImageEditScene3,
    private val hud: LoadingProgressHUD,
    private val progressRef: IntHolder,
    private val statusRef: IntHolder
) {
    suspend operator fun invoke() {
        BaseServiceProviderUtil.beginSection("TextToImageTitleBarComponent@ec65.clickNext\$2\$genImageJob\$1\$2")
        // An inactive scope clears the dialog flag and logs, but does not return, so task
        // collection still starts.
        if (!scope.isActive()) {
            editScene.isDialogShowing = false
            ILogger.d(LogChannel.DEFAULT, "TextToImageTitleBarApi", "generateCover isActive:${scope.isActive()}")
        }
        editScene.getEditPreviewApi().collectTasks(
            ClickNextGenerateJob(hud, editScene, progressRef, statusRef)
        )
        BaseServiceProviderUtil.endSection("TextToImageTitleBarComponent@ec65.clickNext\$2\$genImageJob\$1\$2")
    }
}
