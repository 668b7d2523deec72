/*
 * Starts a file voice change by passing a FileVoiceChangeTask to the handler held in
 * manager.streamHolder. The task gets the index, listener, manager, animation controller and file
 * path.
 */
package app.ui

class FileVoiceChangeCoroutine(
    val manager: VoiceChangeManager,
    val filePath: String,
    val callback: ProgressAnimationController,
    val listener: CancelCallback,
    val index: Int
) : suspend (CoroutineScope2) -> Unit {

    override suspend fun invoke(scope: CoroutineScope2) {
        MethodTracer.beginSection("VoiceChanger@2446.startFileVoiceChange$1$1")
        val processHandler = manager.streamHolder.value
        processHandler.execute(processHandler.pool, FileVoiceChangeTask(index, listener, manager, callback, filePath))
        MethodTracer.endSection("VoiceChanger@2446.startFileVoiceChange$1$1")
    }
}
