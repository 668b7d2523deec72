/*
 * Runs FaceCheckCoroutine over the image paths on the background dispatcher, then passes its
 * Boolean result and the param to the presenter, all inside one trace section.
 */
package app.ui

import com.ss.android.ugc.aweme.creative.model.editorpro.aigc.AIGCGenerationParam

import kotlinx.coroutines.withContext

object AIPlaygroundFaceCheckTask {
    suspend fun run(
        presenter: AIPlaygroundPresenter,
        param: AIGCGenerationParam,
        imagePaths: List<String>
    ) {
        TraceSection.begin("AIPlaygroundGenerateComponent@1d45.tryCheckFaceAndGenerate\$1")
        val result: Boolean = withContext(CoroutineDispatchers.background) {
            FaceCheckCoroutine.run(imagePaths)
        }
        // Runs back on the caller's context, after the background check has finished.
        presenter.submitGeneration(param, result)
        TraceSection.end("AIPlaygroundGenerateComponent@1d45.tryCheckFaceAndGenerate\$1")
    }
}
