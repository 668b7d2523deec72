/*
 * Tracks picture-in-picture use: the companion's syncPipState rebuilds resource paths, slot uuids
 * and the isPipUsed flag from the NLE model. It runs on every sync and again after apply when the
 * flag disagrees with the tracks; the task is disabled, accepts visible video tracks and no slots.
 */
package app.ui

import com.bytedance.ies.nle.editor_jni.NLEModel
import com.bytedance.ies.nle.editor_jni.NLESegmentVideo
import com.bytedance.ies.nle.editor_jni.NLETrack
import com.bytedance.ies.nle.editor_jni.NLETrackSlot
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel

/**
 * 画中画轨道同步。
 * 遍历非主轨且 track_extra_pip="true" 的轨道，收集含音频段的 slot 的资源路径
 * 与 uuid，写入 model.editorProModel.pipResourcePaths + pipSlotUuidList；
 * 同时设 isPipUsed 标记。
 */
internal class PipTrackTask : EditTaskExtras {
    override val taskType = TaskType9.PIP_TRACK
    override fun isEnabled(): Boolean = false

    override fun isTrackSupported(track: NLETrack): Boolean =
        TrackUtils.isVisibleVideoTrack(track)

    override fun isSlotSupported(track: NLETrack, slot: NLETrackSlot): Boolean = false

    override suspend fun onSyncDataAsync(jil: CoroutineScope3, jid: EditState) {
        syncPipState(jid.editModel, jid.nleModel)
    }

    override suspend fun onPrepareAsync(jil: CoroutineScope3, jid: EditState) {}

    /**
     * Always returns false; a resync happens only on a mismatch, e.g. isPipUsed false while a
     * visible video track exists.
     */
    override fun onPostApply(jid: EditState, jij: ApplyState): Boolean {
        // 校验 model 状态与 nle 一致
        val isPip = jid.nleModel.tracks.any { TrackUtils.isVisibleVideoTrack(it) }
        if (jid.editModel.editorProModel.isPipUsed != isPip) {
            syncPipState(jid.editModel, jid.nleModel)
        }
        return false
    }

    override fun reset() {}

    companion object {
        fun syncPipState(model: VideoPublishEditModel, nleModel: NLEModel) {
            val paths = mutableListOf<String>()
            val slotUuids = mutableListOf<String>()
            nleModel.tracks.filter {
                // The extra must equal the exact string true; tracks passing LJIIJJI are skipped.
                !it.LJIIJJI() && it.hasExtra("track_extra_pip") &&
                    it.getExtra("track_extra_pip") == "true"
            }.forEach { track ->
                track.LJIILLIIL().forEach { slot ->
                    val segVideo = slot.LJIJJLI()
                    val audio = NLESegmentVideo.LJJIIZ(segVideo)
                    // Path and uuid are appended together, so index i of both lists refers to the
                    // same slot; a missing path is stored as an empty string.
                    audio?.let {
                        val raw = it.LJFF()?.LIZJ() ?: ""
                        paths += raw
                        slotUuids += slot.uuid
                    }
                }
            }
            model.editorProModel.pipResourcePaths = paths
            model.editorProModel.pipSlotUuidList = slotUuids
            // Set from the entry count, so a slot with an empty path still marks PiP as used.
            model.editorProModel.isPipUsed = paths.isNotEmpty()
        }
    }
}
