/*
 * Syncs the edit model with the NLE model's main track. Sync rebuilds multi-edit record data and
 * segment lists from the main track and writes them to the track and the model. It then derives
 * preview info capped at a maximum duration, refreshes length, editor-pro segments and origin
 * fields, and calls notifyMagicClone on the main thread. After apply it rebuilds C2PA info, clears
 * the retake flag and reports the layout check result.
 */
package app.ui

import com.bytedance.ies.nle.editor_jni.NLETrack
import com.bytedance.ies.nle.editor_jni.NLETrackSlot
import com.ss.android.ugc.gamora.editorpro.EditorProNleSync
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class MainTrackEditTask(override val diContainer: DiContainer) : EditTaskExtras, ApiComponentOwner {
    override val taskType = TaskType9.MAIN_TRACK

    private val editPreviewApi: EditPreviewApi2 by DiProvider.provide(null)
    private val editAdapterApi: EditAdapterApi by DiProvider.provide(null)
    /**
     * Nullable and lazily resolved, so the main-thread notification at the end of sync is skipped
     * when it is absent.
     */
    private val audioEditApi: AudioEditApi? by DiProvider.provideLazy(null)

    /**
     * Read lazily from the table on first use and compared with the summed segment durations; a
     * value of 0 disables trimming.
     */
    private val maxDurationMs = LazyFactory2.create {
        PromptStringTable.getEntry(440)
    }

    override fun isEnabled() = false
    override fun isTrackSupported(track: NLETrack): Boolean = track.LJIIJJI()
    override fun isSlotSupported(track: NLETrack, slot: NLETrackSlot) = false

    override suspend fun onSyncDataAsync(jil: CoroutineScope3, jid: EditState) {
        kotlin.run {
            val editorState = editPreviewApi.editorStateLiveData.value ?: return@run

            NleModelProvider.resolve(editorState)?.listener?.onModelChanged(jid.nleModel)
        }

        // Without a main track nothing below runs, so the model keeps its previous record data and
        // preview info.
        val originTrack = jid.nleModel.getMainTrack() ?: return
        val videoList = MultiEditRecordConverter.buildSegmentList(originTrack, jid.nleModel, jid.editModel.editMusicSyncMode)
        val editCutSegments = RetakeManager.buildEditSegments(originTrack, videoList)
        var editMultiEditVideoRecordData = (MultiEditRecordConverter.buildRecordData(
            videoList,
            false,
            jid.editModel,
            jid.nleModel
        ))
        editMultiEditVideoRecordData?.let {
            RetakeManager.applyToTrack(it, jid.nleModel, false)
        }

        // Only updates an existing record holder; both segment fields get the same list, and the
        // current record becomes null if building returned null.
        jid.editModel.multiEditVideoRecordData?.run {
            curMultiEditVideoRecordData = editMultiEditVideoRecordData
            this.editSegments = editCutSegments
            this.editCutSegments = editCutSegments
        }

        // Each enabled segment adds its span divided by speed, truncated per segment: 0..3000 at
        // speed 2.0 adds 1500; a missing record gives 0.
        val duration = jid.editModel.curMultiEditVideoRecordDataInEditorPro?.segmentDataList?.filter {
            it.enable
        }?.sumOf {
            ((it.endTime - it.startTime).toFloat() / it.videoSpeed).toInt()
        } ?: 0
        // 启用片段总时长超过上限时，按上限裁剪一份副本用于预览
        if (duration > maxDurationMs.value && maxDurationMs.value.toLong() != 0L) {
            val record =
                CoverPathResolver.resolve(jid.editModel.curMultiEditVideoRecordDataInEditorPro, null)
            MultiEditConverter.trimSegmentsToRange(record, 0L, maxDurationMs.value.toLong())
            editMultiEditVideoRecordData = record
        } else {
            // Under the limit the model's own record object is used, so the preview is built from
            // it directly.
            editMultiEditVideoRecordData = jid.editModel.curMultiEditVideoRecordDataInEditorPro
        }
        editMultiEditVideoRecordData?.let {
            jid.editModel.previewInfo =
                MultiEditPreviewConverter(
                    jid.editModel.previewInfo?.previewWidth ?: 0,
                    jid.editModel.previewInfo?.previewHeight ?: 0,
                    true,
                    jid.editModel.previewInfo?.reverseAudioArray,
                    jid.editModel.previewInfo?.reverseVideoArray
                ).toPreviewInfo(it)
        }

        // 每个片段取首个 bucketTaskId 相同片段的 aigcInfo
        for (sourceSegment in jid.editModel.previewInfo.videoList) {
            for (targetSegment in jid.editModel.previewInfo.videoList) {
                // Null bucket ids compare equal, and a match whose aigcInfo is null still stops
                // the search; with A(id 7, info a1) before B(id 7, info b1), B gets a1.
                if (sourceSegment.aigcInfo?.bucketTaskId == targetSegment.aigcInfo?.bucketTaskId) {
                    targetSegment.aigcInfo?.let { sourceSegment.aigcInfo = it }
                    break
                }
            }
        }

        // Truncating integer division: a duration of 12,345,678 gives 12345.
        jid.editModel.videoLength = (jid.nleModel.duration / 1000).toInt()
        jid.editModel.editorProModel.albumUploadVideoSegments = EditorProNleSync.getMainTrackSegmentsFiltered(jid.nleModel)
        jid.editModel.editorProModel.canvasShootImageSegments = EditorProNleSync.findSegmentsMatchingPath(jid.nleModel,
            jid.editModel.editorProModel.canvasShootImageSegments?.let { ListUtils17.getAt(0, it) }
        )
        jid.editModel.editorProModel.epAIGCVideoSegments = EditorProNleSync.getMainTrackVideoSegments(jid.nleModel)
        // The checker's pair is split: the first half replaces origin, the second goes to
        // realOrigin.
        val checkAdvancedEdit = AdvancedEditChecker.check(jid.nleModel, jid.editModel.origin)
        jid.editModel.origin = checkAdvancedEdit.first
        jid.editModel.editorProModel.realOrigin = checkAdvancedEdit.second
        jid.editModel.containBackgroundVideo = EditorProNleSync.hasBackgroundVideo(jid.editModel)

        withContext(Dispatchers.Main) {
            audioEditApi?.notifyMagicClone()
        }
    }

    override suspend fun onPrepareAsync(jil: CoroutineScope3, jid: EditState) {}

    /**
     * Returns true only when the layout check passes; C2PA info and the retake flag are updated in
     * every case.
     */
    override fun onPostApply(jid: EditState, jij: ApplyState): Boolean {
        var z = false
        if (LayoutUtil.check(jid.nleModel)) {
            z = true
        }
        C2paManifestUtils.buildC2paInfo(jid.editModel)
        RetakeManager.retakeEditModel?.multiEditVideoRecordData?.let { it.isMultiEditRetake = false }
        return z
    }

    override fun reset() {}
}
