/*
 * Collects matting-related resource paths from every slot of the current track holder and replaces
 * the three editor-pro lists with them in one step at the end. Slots qualify when they carry
 * matting data or a non-empty LJIILLIIL list, and the task handles no whole tracks.
 */
package app.ui

import com.bytedance.ies.nle.editor_jni.NLETrack
import com.bytedance.ies.nle.editor_jni.NLETrackSlot

/**
 * NLE → model 抠图/绿幕资源同步。
 * 抽取 cutoutMaskPathList / chromaKeyPathList / cutoutBlendResList 写回 model。
 */
internal class MattingTask2 : EditTaskExtras {
    override val taskType = TaskType9.MATTING
    override fun isEnabled(): Boolean = true

    override fun isTrackSupported(track: NLETrack): Boolean = false

    override fun isSlotSupported(track: NLETrack, slot: NLETrackSlot): Boolean =
        slot.LJIILIIL() != null || slot.LJIILLIIL().isNotEmpty()

    override suspend fun onSyncDataAsync(jil: CoroutineScope3, jid: EditState) {
        // With no track holder the model lists are left unchanged rather than cleared.
        val nodes = jil.trackHolder?.slots ?: return

        val maskPaths = mutableListOf<String>()
        val chromaKeyPaths = mutableListOf<String>()
        val blendPaths = mutableListOf<String>()

        nodes.forEach { slot ->
            val matting = slot.LJIILIIL()
            // Absent links collapse to an empty path, which enters a list only if the file
            // existence check accepts it; mask and chroma-key paths are not deduplicated.
            val maskPath = matting?.LIZIZ()?.LJIIL().orEmpty()
            if (FileExistUtils.exists(maskPath)) maskPaths.add(maskPath)

            // Only the first element of the slot's list is read.
            val chromaKeyPath = ListUtils17.getAt(0, slot.LJIILLIIL())?.LIZJ()?.LIZIZ()?.LIZJ().orEmpty()
            if (FileExistUtils.exists(chromaKeyPath)) chromaKeyPaths.add(chromaKeyPath)

            // 两个混合资源路径分别去重后加入
            val mattingResPath = slot.LJIILIIL()?.LIZIZ()?.LJ()?.LIZJ() ?: ""
            if (mattingResPath !in blendPaths && FileExistUtils.exists(mattingResPath)) {
                blendPaths.add(mattingResPath)
            }

            val blendPath = slot.LJIILIIL()?.LIZIZ()?.LJIIJ()?.LIZJ() ?: ""
            if (blendPath !in blendPaths && FileExistUtils.exists(blendPath)) {
                blendPaths.add(blendPath)
            }
        }

        jid.editModel.editorProModel.apply {
            cutoutMaskPathList = maskPaths
            chromaKeyPathList = chromaKeyPaths
            cutoutBlendResList = blendPaths
        }
    }

    override suspend fun onPrepareAsync(jil: CoroutineScope3, jid: EditState) {}

    override fun onPostApply(jid: EditState, jij: ApplyState): Boolean = false

    override fun reset() {}
}
