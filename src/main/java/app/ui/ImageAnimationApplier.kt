/*
 * Turns each clip's speedRange into a video animation on the matching slots of a track. A slot
 * matches when its name equals the clip path or its video segment's LJFF().LIZJ() equals the clip
 * audioPath. applyToEditor targets the main track, while FastImportPlayer calls applyToTrack
 * directly.
 */
package app.ui

import com.bytedance.ies.nle.editor_jni.NLEEditor
import com.bytedance.ies.nle.editor_jni.NLEEditorJniJNI
import com.bytedance.ies.nle.editor_jni.NLESegmentImageVideoAnimation
import com.bytedance.ies.nle.editor_jni.NLESegmentVideo
import com.bytedance.ies.nle.editor_jni.NLETrack
import com.bytedance.ies.nle.editor_jni.NLEVideoAnimation

class ImageAnimationApplier(val clipInfos: ClipInfoList): EditorOperation() {
    override fun applyToEditor(editor: NLEEditor) {
        applyToTrack(editor.LJIIIIZZ()?.mainTrack)
    }

    fun applyToTrack(track: NLETrack?) {

        // Every slot is checked against every clip that has a speedRange, so a slot matching
        // several clips gets LJ called once per match, in clip order.
        track?.LJIIZILJ()?.forEach { slot ->
            clipInfos.infos.forEach { info
                ->
                info.speedRange?.apply {
                    if (slot.name == info.path
                        ||
                        NLESegmentVideo.LJJIIZ(slot.LJIJJLI())?.let { it.LJFF().LIZJ() == info.audioPath } == true) {


                        val videoAnimation = NLEVideoAnimation()
                        videoAnimation.startTime = 0
                        // endTime is startTime times 1000, so a startTime of 2 gives 2000.
                        videoAnimation.endTime = startTime * 1000

                        val animationVideoSegmentCompoundAnimation = NLESegmentImageVideoAnimation()
                        // Both scales are set through NLEEditorJniJNI calls, each passing the
                        // animation's LJ field and the animation itself.
                        NLEEditorJniJNI.NLESegmentImageVideoAnimation_setBeginScale(
                            animationVideoSegmentCompoundAnimation.LJ,
                            animationVideoSegmentCompoundAnimation,
                            beginScale
                        )
                        NLEEditorJniJNI.NLESegmentImageVideoAnimation_setEndScale(
                            animationVideoSegmentCompoundAnimation.LJ,
                            animationVideoSegmentCompoundAnimation,
                            endScale
                        )

                        videoAnimation.LIZLLL(animationVideoSegmentCompoundAnimation)
                        slot.LJ(videoAnimation)

                    }
                }
            }
        }
    }
}
