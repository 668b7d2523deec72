/*
 * Reports a save event for the scene's edit model inside a trace span, logging any exception as an
 * error report, then runs the caller's block.
 */
package app.ui

import com.ss.android.ugc.aweme.texttoimage.TextToImageEditScene

suspend fun generateCoverCoroutine(scene: TextToImageEditScene, block: suspend () -> Unit) {
    TraceLogger.begin("TextToImageEditScene@591c.registerComponents\$2\$5\$1\$generateCover\$2")
    try {
        ServiceLocator30.getInstance().editReporter.reportSaveEvent(
            scene.getEditModel(),
            scene.getEditModel().creationId,
            5,
            null, null
        )
    } catch (e: Exception) {
        ErrorReporter22.reportError("text2image error $e")
    } finally {
        // Runs whether or not the report threw, and before the span closes.
        block()
    }
    TraceLogger.end("TextToImageEditScene@591c.registerComponents\$2\$5\$1\$generateCover\$2")
}
