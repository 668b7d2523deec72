/*
 * Ties video track slots in an NLE model to async creation tasks through the
 * "creation_async_task_id" extra and fills slots from a task's result file. Lookups go through
 * getVideoTracks, then getVideoSlots, then getTaskId, so every search by id scans all video slots
 * in track order. attachTaskSlots and attachPhotoTaskSlots find the slot for each filtered task,
 * rewrite its segment, and remove the id extra so the slot stops matching. They return the slots
 * keyed by task id. applyVideoInfo resets timing and size from the file, while applyPhotoSource
 * only swaps the resource path and type.
 */
package app.ui

import com.bytedance.ies.nle.editor_jni.NLEEditor
import com.bytedance.ies.nle.editor_jni.NLEModel
import com.bytedance.ies.nle.editor_jni.NLESegmentVideo
import com.bytedance.ies.nle.editor_jni.NLETrack
import com.bytedance.ies.nle.editor_jni.NLETrackSlot
import com.ss.android.vesdk.VEUtils

object AIGCSlotUtils {

    fun setTaskId(slot: NLETrackSlot, taskId: String) {
        slot.setExtra("creation_async_task_id", taskId)
    }

    fun getTaskId(slot: NLETrackSlot): String? {
        val existingTaskId = slot.getExtra("creation_async_task_id")
        // An empty extra counts as no task, so getTaskIds and findSlotByTaskId skip such slots.
        return existingTaskId?.takeIf { it.isNotEmpty() }
    }

    fun getTaskIds(nleModel: NLEModel): List<String> {
        val videoSlots = getVideoSlots(nleModel)
        return videoSlots.mapNotNull(::getTaskId)
    }

    fun hasStartedTask(nleModel: NLEModel): Boolean {
        val videoSlots = getVideoSlots(nleModel)

        // The result is false when there are no video slots; otherwise it is true as soon as one
        // slot's task reports "STARTED".
        if (videoSlots.isNullOrEmpty()) return false
        return videoSlots.any { slot ->
            isTaskStarted(slot)
        }
    }

    fun isTaskStarted(slot: NLETrackSlot): Boolean {
        val existingTaskId = getTaskId(slot)
        if (existingTaskId.isNullOrEmpty()) return false
        val taskManager = AsyncTaskManagerProvider.get()
        // With no task manager, or no info for the id, the slot counts as not started.
        return taskManager?.getTaskInfo(existingTaskId)?.status == "STARTED"
    }

    fun findSlotByTaskId(nleModel: NLEModel, taskId: String): NLETrackSlot? {
        // Only the first matching slot in track order is returned; later slots with the same id
        // are ignored.
        return getVideoSlots(nleModel).find { slot ->
            getTaskId(slot) == taskId
        }
    }

    fun getVideoSlots(nleModel: NLEModel): List<NLETrackSlot> {
        return getVideoTracks(nleModel).flatMap {
            it.LJIILLIIL()
        }
    }

    fun getVideoTracks(nleModel: NLEModel): List<NLETrack> {
        return nleModel.tracks.filter {
            // Only tracks whose LJIJ() equals TrackType.VIDEO are searched, so slots on other
            // tracks never match a task.
            it.LJIJ() == TrackType.VIDEO
        }
    }

    fun attachTaskSlots(
        nleEditor: NLEEditor,
        taskList: List<CreationAsyncTaskInfo>,
        filter: (taskInfo: CreationAsyncTaskInfo) -> Boolean
    ): Map<String, NLETrackSlot> {
        // Tasks with no matching slot are left out of the map, and a repeated taskId overwrites
        // the earlier entry.
        return taskList.filter(filter).let { tasks ->
            val map = mutableMapOf<String, NLETrackSlot>()
            var isSlotCreated = false
            tasks.forEach { taskInfo ->
                findSlotByTaskId(
                    nleEditor.LJIIIIZZ(),
                    taskInfo.taskId
                )?.let { slot ->
                    applyVideoInfo(slot, taskInfo.param)
                    // Once the id extra is removed, a second call cannot find or rewrite the same
                    // slot.
                    slot.removeExtraWithKey("creation_async_task_id")
                    map[taskInfo.taskId] = slot
                    isSlotCreated = true
                }
            }
            // LIZJ is called only when at least one slot was updated.
            if (isSlotCreated) {
                nleEditor.LIZJ()
            }
            map
        }
    }

    fun applyVideoInfo(slot: NLETrackSlot, taskParam: String) {
        val videoInfo = VEUtils.getVideoFileInfo(taskParam) ?: return
        // The file's duration is multiplied by 1000. For example, 3000 gives 3000000, and a slot
        // starting at 500 then ends at 3000500. Speed is reset to 1.0.
        val slotDuration = videoInfo.duration * 1000
        slot.apply {
            duration = slotDuration
            endTime = slot.startTime + slotDuration
            speed = 1.0f
            // The segment is replaced by a deep clone of the current one. On the clone, LJJIIJ
            // gets 0 and LJJIII gets the duration, the LIZIZ() object gets the task path,
            // ResourceType.VIDEO, the duration and the file size, and LJJIL and LJJIJLIJ are
            // cleared.
            slot.LJJIZ(slot.LJIJJLI()?.deepClone()?.let {
                NLESegmentVideo.LJJIIZ(it)?.apply {
                    LJJIIJ(0)
                    LJJIII(slotDuration)
                    speed = 1.0f
                    LIZIZ().also {
                        it.LJIIIIZZ(taskParam)
                        it.LJIIL(
                            ResourceType.VIDEO
                        )
                        it.setDuration(slotDuration)
                        it.LJIILIIL(videoInfo.width)
                        it.LJII(videoInfo.height)
                    }
                    LJJIL(null)
                    LJJIJLIJ(null)
                }
            })
            // refreshSlot runs after the segment swap, so it sees the new segment.
            refreshSlot(slot)
            // Only entries whose is_from_ep_magic extra is exactly "true" get the I2V extra.
            slot.LJJIIJZLJL().filter {
                it.getExtra("is_from_ep_magic") == "true"
            }.forEach {
                it.setExtra("I2V", "I2V")
            }

        }
    }

    fun attachPhotoTaskSlots(
        nleEditor: NLEEditor,
        taskList: List<CreationAsyncTaskInfo>,
        filter: (taskInfo: CreationAsyncTaskInfo) -> Boolean
    ): Map<String, NLETrackSlot> {
        return taskList.filter(filter).let { tasks ->
            val map = mutableMapOf<String, NLETrackSlot>()
            tasks.forEach { taskInfo ->
                findSlotByTaskId(
                    nleEditor.LJIIIIZZ(),
                    taskInfo.taskId
                )?.let { slot ->
                    applyPhotoSource(slot, taskInfo.param)
                    slot.removeExtraWithKey("creation_async_task_id")
                    map[taskInfo.taskId] = slot
                }
            }
            // Unlike attachTaskSlots, LIZJ is called even when no slot was found.
            nleEditor.LIZJ()
            map
        }
    }

    /*
    * 有别于applyVideoInfo，只替换资源文件和类型，不修改时长和尺寸
    * */
    fun applyPhotoSource(slot: NLETrackSlot, taskParam: String) {
        slot.apply {
            this.LJJIZ(
                this.LJIJJLI()?.deepClone()?.let {
                    NLESegmentVideo.LJJIIZ(it)?.apply {
                        // The path and the type are each set only when the matching getter, LIZJ()
                        // or LJFF(), returns non-null.
                        this.LIZIZ()?.run {
                            if (this.LIZJ() != null) {
                                this.LJIIIIZZ(taskParam)
                            }
                            if (this.LJFF() != null) {
                                this.LJIIL(
                                    ResourceType.VIDEO
                                )
                            }
                        }
                        // Image-to-image slots keep LJJIL, LJJIJLIJ and skip refreshSlot; all
                        // other slots clear both and are refreshed.
                        if (!slot.isImage2Image()) {
                            this.LJJIL(null)
                            this.LJJIJLIJ(null)
                        }
                    }
                })
            if (!slot.isImage2Image()) {
                refreshSlot(this)
            }
            this.LJJIIJZLJL().filter {
                it.getExtra("is_from_ep_magic") == "true"
            }.forEach {
                it.setExtra("I2V", "I2V")
            }
        }

    }

    // 访问特效轨道的片段列表
    fun touchEffectTracks(nleModel: NLEModel) {
        nleModel.tracks.forEach { track ->
            if (track.LJIJ() == TrackType.EFFECT) {
                track.LJIILLIIL().size
            }
        }
    }

    /**
     * The check is true only when ep_async_param exists and contains "image2image" with matching
     * case; a null receiver yields false.
     */
    fun NLETrackSlot?.isImage2Image(): Boolean {
        // ep_async_param 中包含 image2image 即为图生图的异步任务
        return this?.hasExtra("ep_async_param") == true && (
                this?.getExtra("ep_async_param")?.contains(
                    "image2image",
                    ignoreCase = false
                ) == true
                )
    }
}
