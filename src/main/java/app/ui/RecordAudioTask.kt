/*
 * Sync task for recorded-audio and dub tracks that does no async data work. markRecorded only sets
 * a flag; the next applyEdit reads and clears that flag, clears the sync cache and rebuilds the
 * dub track with it.
 */
package app.ui

import X._0Jil
import com.bytedance.ies.nle.editor_jni.NLETrack
import com.bytedance.ies.nle.editor_jni.NLETrackSlot

/**
 * 配音同步任务
 */
class RecordAudioTask : DataSyncTask {

    override val taskType = TaskType9.RECORD_AUDIO

    override suspend fun syncTask(scope: _0Jil, applyState: EditState, checkCancel: Boolean) = super.syncTask(scope, applyState, checkCancel)

    override suspend fun onSyncDataAsync(scope: _0Jil, applyState: EditState) {
    }

    /**
     * Set by markRecorded and consumed by applyEdit, so a second applyEdit without a new mark
     * passes false.
     */
    private var hasRecorded = false
    override suspend fun markRecorded(
        scope: _0Jil,
        applyState: EditState
    ) {
        hasRecorded = true
    }

    override fun applyEdit(applyState: EditState, nleEditorContext: ApplyState): Boolean {
        // The flag is copied to a local and reset before the rebuild, so each mark applies to one
        // applyEdit only.
        val hasRecorded = hasRecorded
        this.hasRecorded = false
        TaskSyncHelper.clearCache(applyState.nleModel, applyState.editContext, null)
        rebuildDubTrack(applyState.nleModel, hasRecorded)

        return false
    }

    override fun reset() = Unit

    override fun isEnabled(): Boolean = false

    /**
     * Accepts audio tracks whose AudioTrackType extra is AUDIO_RECORD or DUB; isSlotSupported
     * rejects every slot.
     */
    override fun isTrackSupported(track: NLETrack): Boolean {
        //录发音频轨道 或者配音轨道
        return (track.LJIJ() == TrackType.AUDIO && track.getExtra("AudioTrackType") == "AUDIO_RECORD") ||
                (track.LJIJ() == TrackType.AUDIO && track.getExtra("AudioTrackType") == "DUB")
    }

    override fun isSlotSupported(track: NLETrack, slot: NLETrackSlot): Boolean = false
}
