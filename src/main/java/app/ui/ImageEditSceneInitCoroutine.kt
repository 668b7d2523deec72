/*
 * Runs the scene's startup steps as a suspend function: it requests a prefetch of the source image
 * path, then prepares the session. When the switch is on, it marks the camera photo's first frame
 * as received. It then reads the editor state on the IO dispatcher and posts the session's player
 * to the main thread. Trace begin/end pairs wrap the whole run and the IO block.
 */
package app.ui

class ImageEditSceneInitCoroutine(
    private val imageEditItemScene: ImageEditItemScene
) {

    suspend fun run() {
        TraceLogger.begin("ImageEditItemScene@e4f8.init$2$1")

        PendingLoadRegistry.prefetch(
            listOf(imageEditItemScene.imageData.srcImageInfo.path)
        )

        // Session preparation runs whether or not the switch is enabled.
        imageEditItemScene.prepareSession()

        if (LazyBoolSwitchE.isEnabled()) {
            val cameraPhotoInfo = imageEditItemScene.imageData.cameraPhotoInfo
            // If there is no camera photo info, nothing is marked.
            cameraPhotoInfo?.setReceivedFirstFrame(true)

            CoroutineBuilderKt.withContext(IoDispatcher.instance) {
                TraceLogger.begin("ImageEditItemScene@e4f8.init$2$1$1")
                val editorState = imageEditItemScene.getEditPreviewApi51().stateFlow.value as EditorState3?
                if (editorState != null) {
                    val session = NleModelProvider.getSession(editorState)
                    // A null editor state or a null session ends the block without posting
                    // anything to the main thread.
                    if (session != null) {
                        val player = session.holder.getPlayer()
                        MainThreadRunner.runOnMainThread(
                            SwitchableAction0(imageEditItemScene, true, player, 1)
                        )
                    }
                }
                TraceLogger.end("ImageEditItemScene@e4f8.init$2$1$1")
            }
        }

        TraceLogger.end("ImageEditItemScene@e4f8.init$2$1")
    }
}
