/*
 * Listens to playback and, 1.5 seconds after play starts, applies the draft's edit session change
 * unless the callback returns true.
 */
package app.ui

class DelayedEditorListener(
    private val draftSession: DraftSession,
    private val callback: () -> Boolean,
) : PlayListener {
    override fun onPrepared() {
    }

    override fun onRenderFirstFrame() {
    }

    override fun onSeekComplete() {
    }

    override fun onPlayStart() {
        // Each play start posts its own task. The session is read when the task runs, so a null
        // session then skips the apply.
        MainHandlerUtils.postDelayed(1500L) {
            draftSession.editSession?.let { session ->
                if (!callback()) {
                    session.applyChange()
                }
            }
        }
    }

    override fun onBufferingUpdate(percent: Int, bufferedPosition: Long) {
    }
}
