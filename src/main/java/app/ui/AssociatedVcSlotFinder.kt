/*
 * Finds the VC track slot linked to a standard track slot: the standard slot keeps the linked
 * slot's UUID in an extra, and the VC track is resolved from the model through DerivedTrackLookup.
 */
package app.ui

import com.bytedance.ies.nle.editor_jni.NLEModel
import com.bytedance.ies.nle.editor_jni.NLETrack
import com.bytedance.ies.nle.editor_jni.NLETrackSlot

class AssociatedVcSlotFinder {
    val slotsById = mutableMapOf<String, NLETrackSlot>()
    companion object{
        const val DEFAULT_INDEX = 0

        @JvmStatic
        fun findAssociatedSlot(vcVideoTrack: NLETrack, standardSlot: NLETrackSlot): NLETrackSlot? {
            // 1. 从标准轨道的片段中读取关联的 VC 轨道片段
            if (!standardSlot.hasExtra("extra_associated_vc_slot_id")) return null
            val extra = standardSlot.getExtra("extra_associated_vc_slot_id")
            // 2. 遍历整个 VC 轨道片段，找到 UUID 匹配的 VC 片段
            return vcVideoTrack.LJIILLIIL().find { it.uuid == extra }
        }

        @JvmStatic
        fun findAssociatedSlotFromModel(model: NLEModel, standardSlot: NLETrackSlot?) : NLETrackSlot? {
            val vcVideoTrack = DerivedTrackLookup.findTrack(model) ?: return null

            return standardSlot?.let { findAssociatedSlot(vcVideoTrack, it) }
        }
    }


}
