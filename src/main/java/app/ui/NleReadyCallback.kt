package app.ui

class NleReadyCallback(private val scene: SingleImageEditFragment, private val draftSession: EditorState3) : FrameCallback {
    /**
     * Ignores the frame data and always returns 0. Each call posts the ready notification to the
     * main thread.
     */
    override fun process(bytes: ByteArray, offset: Int, length: Int, channels: Int, volume: Float): Int {
        val playerSession = NleModelProvider.resolve(draftSession)?.playerSession
        MainHandlerUtils.runOnMain(scope(scene, playerSession?.player))
        return 0
    }

    companion object {
        // Hands the current player (if any) back to the scene on the main thread.
        private fun scope(scene: SingleImageEditFragment, player: Any?): Block = {
            scene.onNleReady(player)
        }
    }
}
