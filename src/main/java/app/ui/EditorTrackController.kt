package app.ui

import com.bytedance.ies.nle.editor_jni.NLETrackSlot
import kotlin.jvm.internal.AFwS182S0000000_8
import kotlin.jvm.internal.AwS402S0200000_8
import kotlin.jvm.internal.AwS535S0100000_8

class EditorTrackController(val editorSession: EditorSession?) {
    var label: String = ""
    val delayedRunner: DelayedRunner2 = DelayedRunner2(editorSession)
    var trackName: String = ""
    var lastCursor: Long = 0L
    var selectedSlot: NLETrackSlot? = null

    companion object {
        @JvmStatic
        fun setPreviewPanelVisible(visible: Boolean) {
            val service = PreviewServiceProvider.get()
            val panelApi = service?.getPreviewPanelApi()

            if (visible) {
                panelApi?.showPanel(false, AFwS182S0000000_8.`get$arr$`(488))
            } else {
                panelApi?.hidePanel(true)
            }
        }
    }
    
    fun restoreAndRun(a: EditorRestoreAction, z: Boolean) {
        a.restoreState()
        val taskAction = AwS402S0200000_8(a, this, 58)
        if (z) {
            val wrapped = AwS535S0100000_8(taskAction, 416)
            val outer = AwS535S0100000_8(wrapped, 415)
            PreviewPanelUtils.runWithPreview(editorSession, true, false, 16L, outer, 4)
        } else {
            taskAction.invoke()
        }
    }

    fun deactivateTrack() {
        TrackTypeResolver.dispatch(editorSession, "set_Track_active", TrackActiveEvent())
        editorSession?.getPlayer()?.setActive(false)
    }
}
