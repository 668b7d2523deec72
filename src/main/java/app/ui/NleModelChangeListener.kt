/*
 * On each editor change, pushes the current model to the player when it has tracks, leaving the
 * player prepared and paused, then runs the optional callback.
 */
package app.ui

import com.bytedance.ies.nle.editor_jni.NLEEditorListener

class NleModelChangeListener(
    val owner: CollageEditorContext,
    private val callback: (() -> Unit)?
) : NLEEditorListener() {
    override fun onChanged() {
        owner.editor.currentModel()?.let { model ->
            model.tracks?.takeIf { it.isNotEmpty() }?.let {
                owner.playerHost.holder?.updateModel(model)
                owner.playerHost.holder?.playbackController?.prepare()
                owner.playerHost.holder?.playbackController?.pause()
            }
        }
        callback?.invoke()
    }

}
