package app.ui

import com.bytedance.ies.nle.editor_jni.NLEEditor
import com.bytedance.ies.nle.editor_jni.NLENode
import com.bytedance.ies.nle.editor_jni.NLETrackSlot
import kotlin.jvm.internal.AFwS228S0000000_7

class HolderSlotRemover : DraftUpdateTask2() {

    override fun updateNleSlots(editor: NLEEditor, task: CreationAsyncTaskInfo): Boolean {
        val vQuery = AIGCSlotUtils.queryTaskSlots(editor, listOf(task), AFwS228S0000000_7.`get$arr$`(56))
        if (vQuery.isEmpty()) {
            return false
        }
        val tracks = editor.LJIIIIZZ().tracks
        tracks.forEach { track ->
            val removeSlots = mutableListOf<NLETrackSlot>()
            track.LJIILLIIL().forEach {
                if ((it as NLENode).getExtra("biz_fl2v_holder_slot") == "1") {
                    removeSlots.add(it)
                }
            }
            removeSlots.forEach {
                track.LJIL(it)
            }
        }
        editor.LIZJ()
        return true
    }
}
