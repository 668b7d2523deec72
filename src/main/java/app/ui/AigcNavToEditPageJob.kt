/*
 * Turns a file path into a media model and, if that works, runs edit-page navigation for sourceId
 * on the main dispatcher.
 */
package app.ui

import com.ss.android.ugc.gamora.recorder.sticker.aigc.AIGCGenerationComponent

internal suspend fun AigcNavToEditPageJob(
    path: String,
    component: AIGCGenerationComponent,
    sourceId: String
) {
    TraceSection.begin("AIGCGenerationComponent@e333.navToEditPage\$1")
    val media = MediaModelHelper.fromPath(path)
    // If no media model is built, nothing is navigated and no error is raised.
    if (media != null) {
        withContext(
            context = CoroutineDispatchers.mainDispatcher,
            block = NavToEditPageSuspend(component, sourceId, media, null)
        )
    }
    TraceSection.end("AIGCGenerationComponent@e333.navToEditPage\$1")
}
