/*
 * Starts cover generation. When the cover style setting equals 2, it launches a coroutine that
 * waits for all preview tasks. It then hands generateCover a GenerateCoverJob that shares the HUD
 * and both holders.
 */
package app.ui

class GenImageJobSuspend(
    private val editScene: TextToImageEditScene3,
    private val hud: LoadingProgressHUD,
    private val progressRef: IntHolder,
    private val statusRef: IntHolder
) {
    suspend operator fun invoke(scope: CoroutineContextHolder) {
        BaseServiceProviderUtil.beginSection("TextToImageTitleBarComponent@ec65.clickNext\$2\$genImageJob\$1")
        if (2 == (SettingsReader.textToVideoCoverGenerateImageStyle.value as Number).toInt()) {
            // The wait is launched rather than awaited, so generate is called without waiting for
            // it to finish.
            launchCoroutineInDefaultScope(scope) {
                PrepareCoverSuspend(editScene).invoke()
            }
        }
        editScene.getGenerateCover().generate(
            GenerateCoverJob(scope, editScene, hud, progressRef, statusRef)
        )
        BaseServiceProviderUtil.endSection("TextToImageTitleBarComponent@ec65.clickNext\$2\$genImageJob\$1")
    }
}
