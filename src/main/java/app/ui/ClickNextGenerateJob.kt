/*
 * Handles each progress value that the edit preview's task collection emits during text-to-image
 * generation. FAIL cancels the HUD on the main dispatcher and clears the dialog flag. NLE_FINISH
 * updates music, packs the model into an Intent and navigates from the HUD. Any other value
 * updates the HUD text from mvText and records progress in progressRef. Every branch ends the
 * trace section.
 */
package app.ui

import android.content.Intent

class ClickNextGenerateJob(
    private val scope: LoadingProgressHUD,
    private val editScene: TextToImageEditScene3,
    private val progressRef: IntHolder,
    private val statusRef: IntHolder
) {
    /**
     * Only progress selects the branch, and item and isDeleted are not read.
     */
    suspend operator fun invoke(item: Any?, isDeleted: Boolean, progress: Int) {
        BaseServiceProviderUtil.beginSection("TextToImageTitleBarComponent@ec65.clickNext\$2\$genImageJob\$1\$2\$1")
        when (progress) {
            GenerateState.FAIL.progress -> {
                invokeAsyncInDefaultScope(CoroutineDispatchers.MAIN) {
                    cancelWithCoroutineScope(scope)
                }
                editScene.isDialogShowing = false
                BaseServiceProviderUtil.endSection("TextToImageTitleBarComponent@ec65.clickNext\$2\$genImageJob\$1\$2\$1")
            }
            GenerateState.NLE_FINISH.progress -> {
                editScene.updateMusicForText()
                // The Intent is filled here, before dispatch, so it carries the model as it is at
                // this moment.
                val intent = Intent().apply {
                    putModelIntoIntent(editScene.model)
                }
                invokeAsyncInDefaultScope(CoroutineDispatchers.MAIN) {
                    navigateToActivity(scope) {
                        editScene.navigateToActivity(it, intent)
                    }
                }
                BaseServiceProviderUtil.endSection("TextToImageTitleBarComponent@ec65.clickNext\$2\$genImageJob\$1\$2\$1")
            }
            else -> {
                invokeAsyncInDefaultScope(CoroutineDispatchers.MAIN) {
                    val mvText = scope.mvText
                    // mvText is indexed by progress minus one, so progress 3 shows mvText[2].
                    // Progress 0, or progress above maxMvTextCount, clears the text.
                    val actualProgress = progress - 1
                    val maxMvTextCount = scope.maxMvTextCount
                    if (actualProgress < 0 || maxMvTextCount <= actualProgress) {
                        scope.text = ""
                    } else {
                        // The range holds only actualProgress, so there is at most one assignment,
                        // and getOrNull keeps the old text if mvText is shorter than
                        // maxMvTextCount.
                        IntRange(actualProgress.coerceAtLeast(0), (actualProgress + 1) - 1)
                            .forEach { i ->
                                mvText.getOrNull(i)?.let {
                                    scope.text = it
                                }
                            }
                    }
                    // Progress 1 clears the progress text. Later values initialise the progress UI
                    // and then set the text to mvText[progress-2], falling back to the current
                    // text, so progress 3 ends on mvText[1].
                    if (progress == 1) {
                        with(scope) {
                            generateProgressText = ""
                        }
                    } else {
                        initGenerateProgressUI(scope)
                        scope.text = mvText.getOrNull(progress - 2) ?: scope.text
                    }
                    // Written inside the main-dispatched block, so progressRef changes only here
                    // and only on that dispatcher.
                    progressRef.value = progress
                    ILogger.d("TextToImage", "genImageJob progress: ${progressRef.value}")
                }
                BaseServiceProviderUtil.endSection("TextToImageTitleBarComponent@ec65.clickNext\$2\$genImageJob\$1\$2\$1")
            }
        }
    }
}
