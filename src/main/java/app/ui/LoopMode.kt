/*
 * Runs a looping playback mode for a live photo under the name loop_model. bind resets the editor,
 * builds the model, sets fill scaling, prepares playback and registers a LoopFrameCallback.
 * prepare3 places the live slot on the main track and sets the track's end time. updatePlayback
 * attaches or detaches loopListener on the playback controller, depending on a check, and commit
 * detaches it. loopListener is the only state these calls share.
 */
package app.ui

import kotlin.jvm.internal.AwS534S0100000_7

class LoopMode : LivePhotoEditorBase() {

    /**
     * At most one listener is held here, because updatePlayback removes the old listener before it
     * adds the new one.
     */
    @JvmField
    var loopListener: DelayedEditorListener? = null

    override fun getModelName(): String {
        return "loop_model"
    }

    override fun getDuration(operation: MediaSwitchModel): Int? {
        return operation.singleImageData.srcLiveInfo?.duration
    }


    override fun prepare3(operation: MediaSwitchModel) {
        operation.editor?.let { editorState ->
            val model = buildNleModel(operation)
            editorState.setPrepared(true)
            model.mainTrack?.LJFF()
            val liveSlot = operation.singleImageData.srcLiveInfo?.let {
                buildLiveSlot(it)
            }
            // Without a livePhotoModel the method stops here, after LJFF but before the slot is
            // added and the model is set.
            operation.extraInfo.livePhotoModel ?: return
            liveSlot?.let { model.mainTrack?.LIZIZ(it) }
            editorState.setModel(model)
            operation.singleImageData.srcLiveInfo?.duration =
                TimeUtils2.toDuration(liveSlot?.duration ?: 0L)
            // With no duration, the end time becomes 3000 * 1000 = 3,000,000.
            model.mainTrack?.endTime =
                (operation.singleImageData.srcLiveInfo?.duration ?: 3000) * 1000L
        }
    }

    override fun updatePlayback(operation: MediaSwitchModel) {
        operation.editor?.let { editorState ->
            val loopCheck = AwS534S0100000_7(operation, 830)
            if (loopCheck.invoke() as Boolean) {
                val listener = loopListener
                if (listener != null) {
                    val controller = NleModelProvider.resolve(editorState)?.session?.playbackController
                    controller?.removePlayListener(listener)
                }
                val newListener = DelayedEditorListener(editorState, loopCheck)
                NleModelProvider.resolve(editorState)?.session?.playbackController?.addPlayListener(newListener)
                loopListener = newListener
                NleModelProvider.resolve(editorState)?.session?.playbackController?.play()
            } else {
                // A failed check only detaches the stored listener, and it returns when none is
                // stored.
                val listener = loopListener ?: return
                val controller = NleModelProvider.resolve(editorState)?.session?.playbackController
                controller?.removePlayListener(listener)
            }
        }
    }

    override fun commit(operation: MediaSwitchModel) {
        operation.editor?.let { editorState ->
            val listener = loopListener ?: return
            val controller = NleModelProvider.resolve(editorState)?.session?.playbackController
            controller?.removePlayListener(listener)
        }
    }

    override fun bind(operation: MediaSwitchModel, callback: EditCallback?) {
        operation.editor?.reset()
        val model = buildNleModel(operation)
        // onComplete fires before the editor null check, so the callback is notified even when
        // there is no editor.
        callback?.onComplete()
        val editorState = operation.editor ?: return
        val editor = editorState as NleVideoEditor
        val mode = operation
        ImageNleCompileUtils.replaceFilterIfNeeded(editor, model, mode.singleImageData)
        editor.player.session.renderView.setScaleMode(RenderViewConfig.FILL)
        editor.player.session.playbackController.prepare()
        editor.addFrameCallback(0, LoopFrameCallback(editorState, callback, this))
    }
}
