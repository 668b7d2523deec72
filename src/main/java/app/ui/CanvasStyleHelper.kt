/*
 * Gives qualifying main-track video segments an opaque black color canvas and refreshes the editor
 * so playback shows it. applyCanvasStyle first records whether any segment changed. Only then does
 * it pause, run the editor calls and seek back to the position captured at the start.
 * isCanvasStyleEnabled requires two feature flags together.
 */
package app.ui

import com.bytedance.ies.nle.editor_jni.NLEModel
import com.bytedance.ies.nle.editor_jni.NLESegmentVideo
import com.bytedance.ies.nle.editor_jni.NLEStyCanvas

object CanvasStyleHelper {
    const val DEFAULT_VALUE = 0
    /**
     * True only when the experiment's canvasStyle flag and ViewModelRegistry.featureEnabled are
     * both set.
     */
    @JvmStatic
    fun isCanvasStyleEnabled(): Boolean =
        ExperimentProvider.getProvider().canvasStyle && ViewModelRegistry.featureEnabled

    /**
     * 为主轨中没有节点或节点带有 extra_canvas_style_from 标记的视频片段设置黑色画布背景
     */
    public fun applyCanvasStyle(nleModel: NLEModel, editorContext:EditorContext2?) {
        // With no context there is no player or session, so the model is left untouched.
        if (editorContext == null) {
            return
        }
        val currentPosition = editorContext.player.getCurrentPosition()
        val mainTrack = nleModel.mainTrack
        if (mainTrack != null) {
            var updated = false
            for (slot in mainTrack.LJIILLIIL()) {
                val video = NLESegmentVideo.LJJIIZ(slot.LJIJJLI())
                if (video != null) {
                    val node = video.LJJIIZI()
                    // A node that lacks the flag keeps its existing canvas.
                    if (node == null || node.hasExtra("extra_canvas_style_from")) {
                        val canvas =  NLEStyCanvas ();
                        canvas.LJI(CanvasType.COLOR)
                        // opaque black (0xFF000000)
                        canvas.LIZLLL(-16777216L)
                        video.LJJIJL(canvas)
                        updated = true
                    }
                }
            }
            if (updated) {
                editorContext.player.pause(false)

                val editor = editorContext.session().getEditor()
                // If either lookup returns null, uuidDir is empty and the (0, 0) call runs
                // instead.
                val uuidDir = editor.LJII()?.LIZIZ()?.uuid ?: ""
                editor.LIZJ()
                editor.LJ()

                if (uuidDir.isEmpty()) {
                    editor.LJIILLIIL(0, 0)
                } else {
                    val branchUuid = editor.LJII()?.LIZ()?.uuid ?: ""
                    editor.LJIIZILJ(uuidDir, branchUuid)
                }
                editorContext.player.seek(currentPosition)
            }
        }

    }
}
