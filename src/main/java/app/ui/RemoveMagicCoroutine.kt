/*
 * Removes a magic effect from a slot. The slot's async task is deleted if it failed and cancelled
 * otherwise. The task and magic extras and the I2V effect are then stripped from the slot. Finally
 * the origin slot's duration, clip range and image resource are restored from stored origin
 * extras.
 */
package app.ui

import com.bytedance.ies.nle.editor_jni.NLESegmentVideo
import com.bytedance.ies.nle.editor_jni.NLETrackSlot

/**
 * RemoveMagicCoroutine - 移除魔法效果
 */
class RemoveMagicCoroutine(
    private val request: MagicRequest,
    private val handler: I2VHandler,
    private val originSlot: NLETrackSlot
) {

    fun run() {
            val taskId = AIGCSlotUtils.getTaskId(request.effectSlot.slot)
            if (taskId != null) {
                // Any status other than FAILED, including missing task info, leads to cancelTask.
                if (AsyncTaskManagerProvider.getManager()?.getTaskInfo(taskId)?.status == "FAILED") {
                    AsyncTaskManagerProvider.getManager()?.deleteTask(taskId)
                } else {
                    AsyncTaskManagerProvider.getManager()?.cancelTask(taskId)
                }
            }
            val editor = handler.editor
            val slot = request.effectSlot.slot
            val params = request.effectSlot.params
            slot.removeExtraWithKey("creation_async_task_id")
            MagicSlotUtils.removeMagicValues(slot, params.resourceId, params.effectId)
            slot.removeExtraWithKey("ep_magic_category_id")
            slot.LJJIJL(MagicSlotUtils.findI2VEffect(slot))
            editor.LIZJ()
            // Each restore reads a stored origin extra; when the extra is absent or not a
            // parseable number, it falls back to a value read from the node itself. For example,
            // with no origin duration, start 1000 and end 4000 give a duration of 3000.
            originSlot.let { origin ->
                origin.setDuration(
                    origin.getExtra("slot_extra_origin_duration")?.toLongOrNull() ?: (origin.endTime - origin.startTime)
                )
                NLESegmentVideo.LJJIIZ(origin.LJIJJLI())?.let { segment ->
                    segment.LJJIIJ(segment.getExtra("slot_extra_origin_clip_start_time")?.toLongOrNull()
                        ?: segment.LJIJ())
                    segment.LJJIII(segment.getExtra("slot_extra_origin_clip_end_time")?.toLongOrNull()
                        ?: segment.LJIIZILJ())
                    val resourceNode = segment.LIZIZ()
                    // The resource type is set to IMAGE unconditionally, before the file, width
                    // and height are restored from extras.
                    resourceNode.LJIIL(ResourceType.IMAGE)
                    resourceNode.LJIIIIZZ(resourceNode.getExtra("slot_extra_origin_resource_file") ?: resourceNode.LIZJ())
                    resourceNode.LJIILIIL(resourceNode.getExtra("slot_extra_origin_resource_width")?.toLongOrNull()
                        ?: resourceNode.LJI())
                    resourceNode.LJII(resourceNode.getExtra("slot_extra_origin_resource_height")?.toLongOrNull()
                        ?: resourceNode.LIZIZ())
                }
            }
    }
}
