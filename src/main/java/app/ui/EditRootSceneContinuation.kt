/*
 * Compiles the scene's sticker for a tag on the IO dispatcher, then begins sticker compilation
 * using the scene's first and last frame state and the two callbacks.
 */
package app.ui

import kotlinx.coroutines.withContext

class EditRootSceneContinuation(
    private val scene: EditRootScene,
    private val beforeCompile: Runnable,
    private val flag: Boolean,
    private val afterCompile: Runnable,
    private val tag: String,
) {

    suspend fun run() {
        TraceLogger.begin("EditRootScene@37d3.doCustomInSingleModeAction\$1")
        // withContext suspends until the IO compile returns, so beginCompileSticker runs only
        // afterwards, back on the caller's dispatcher.
        withContext(CoroutineDispatchers.getIO()) { scene.compileSticker(tag) }
        scene.beginCompileSticker(
            scene.hasFirstFrame,
            scene.hasLastFrame,
            beforeCompile,
            flag,
            afterCompile
        )
        TraceLogger.end("EditRootScene@37d3.doCustomInSingleModeAction\$1")
    }
}
