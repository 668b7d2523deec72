/*
 * Replaces the placeholder slots of an AIGC task with the generated media once the task ends.
 * onAsyncTaskDone looks for slots where both the ep id and the task id match. It searches the
 * commits of nleEditor's branch, and then, only when needCheckPlayer is set, hostEditor's current
 * model. Each match goes through replaceSlotToResult and then SlotUuidResolver.updateTaskParam.
 * replaceSlotToResult reads the media item from the model that videoModelProvider returns, and
 * then either flags the slot as failed or installs a new NLEResourceAV on its video segment.
 * imageInfoCache is shared across calls, so a path is probed only once while it stays cached.
 */
package app.ui

import android.util.LruCache
import androidx.lifecycle.Lifecycle
import com.bytedance.ies.nle.editor_jni.NLECommit
import com.bytedance.ies.nle.editor_jni.NLEEditor
import com.bytedance.ies.nle.editor_jni.NLEEditorJniJNI
import com.bytedance.ies.nle.editor_jni.NLEResourceAV
import com.bytedance.ies.nle.editor_jni.NLESegmentVideo
import com.bytedance.ies.nle.editor_jni.NLETrackSlot
import com.bytedance.ies.nle.editor_jni.VecNLECommitSPtr
import com.ss.android.ugc.aweme.creative.model.editorpro.aigc.AIGCGenerationParam
import com.ss.android.ugc.aweme.creative.model.editorpro.aigc.AIGCGenerationParamType
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel
import com.ss.android.ugc.gamora.editorpro.videospeed.SpeedViewModel
import com.ss.android.vesdk.VEUtils
import java.util.concurrent.TimeUnit

/**
 * Applies the result of a finished AIGC async task to the matching slots,
 * first in every commit of the editor branch, then in the current model.
 */
class AigcSlotReplacer(
    val videoModelProvider: () -> VideoPublishEditModel,
    val nleEditor: NLEEditor?,
    val editorSession: EditorSession?,
    val scenePreview: ScenePreviewController?,
    val lifecycle: Lifecycle,
    val historyState: EditorToolbar?
) {
    /**
     * Probed resource info, keyed by file path and capped at 10 entries; on a miss,
     * replaceSlotToResult calls TrackUtils.findResource and stores the result here.
     */
    val imageInfoCache = LruCache<String, ResourceHandle>(10)
    /**
     * Set to true by onAsyncTaskDone when the branch has at least one commit while the lifecycle
     * is below STARTED, for example CREATED.
     */
    var pendingRefresh = false
    val taskInfoMap: Map<String, Pair<String, String>> = LinkedHashMap()

    /**
     * Returns at once, with nothing changed, when hostEditor or its current model is null. When
     * nleEditor is null, the commit pass is skipped and only the current-model pass can run.
     */
    fun onAsyncTaskDone(
        epId: String,
        asyncTaskId: String,
        hostEditor: NLEEditor?,
        aigcTrackId: String,
        isSuccess: Boolean,
        needCheckPlayer: Boolean,
        taskParamJson: String
    ) {
        EditorLogger.log(LogLevel.DEFAULT, "doneFinishAsyncTask asyncTaskId $asyncTaskId" + "isSuccess: " + isSuccess + "  epId: " + epId)
        hostEditor ?: return
        val currentModel = hostEditor.LJIIIIZZ() ?: return

        val editor = nleEditor?.LJII()
        var totalCommits: Long = 0
        if (editor != null) {
            val vec = VecNLECommitSPtr(NLEEditorJniJNI.NLEBranch_getCommits(editor.LIZ, editor), false)
            val size = NLEEditorJniJNI.VecNLECommitSPtr_size(vec.LIZ, vec)
            totalCommits = size
            // Only the commit count read here bounds the loop; a count that later grows is not
            // picked up.
            if (size > 0 && !lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
                pendingRefresh = true
            }
        }

        // 遍历所有 commit
        for (commitIndex in 0L until totalCommits) {
            // The commit count is read again on every pass. If the branch is gone, it falls back
            // to -1, so index 0 gives 0 > -2 and the method returns. The same happens if the
            // commits shrink from 5 to 3 when the index reaches 3. That early return also skips
            // the whole current-model pass.
            val size2 = nleEditor?.LJII()?.let {
                val vec = VecNLECommitSPtr(NLEEditorJniJNI.NLEBranch_getCommits(it.LIZ, it), false)
                NLEEditorJniJNI.VecNLECommitSPtr_size(vec.LIZ, vec)
            } ?: -1L
            if (commitIndex > size2 - 1L) return

            // A fresh pointer is taken per index; 0 means the branch was unavailable, and that
            // commit is skipped.
            val commitPtr = nleEditor?.LJII()?.let {
                val vec = VecNLECommitSPtr(NLEEditorJniJNI.NLEBranch_getCommits(it.LIZ, it), false)
                NLEEditorJniJNI.VecNLECommitSPtr_getitem(vec.LIZ, vec, commitIndex.toInt())
            } ?: 0L
            if (commitPtr != 0L) {
                val tracks = NLECommit(commitPtr).LIZIZ()?.tracks
                if (tracks != null) {
                    // A track is kept if LJIIJJI() is true or it counts as a visible video track;
                    // the same filter is used on the current model below.
                    val videoTracks = tracks.filter { it.LJIIJJI() || TrackUtils.isVisibleVideoTrack(it) }
                    val allSlots = mutableListOf<NLETrackSlot>()
                    for (track in videoTracks) {
                        allSlots.addAll(track.LJIILLIIL())
                    }
                    for (slot in allSlots) {
                        // Both ids must match. updateTaskParam runs even when replaceSlotToResult
                        // returned early because the slot carried neither the generating flag nor
                        // the failed flag.
                        if (SlotUuidResolver.getEpId(slot) == epId && NleSegmentQuery.getTaskId(slot) == asyncTaskId) {
                            EditorLogger.log(LogLevel.DEFAULT, "doneFinishAsyncTask editor oldModel")
                            replaceSlotToResult(slot, isSuccess)
                            SlotUuidResolver.updateTaskParam(slot, taskParamJson)
                        }
                    }
                }
            }
            // Logged once per commit index, including indexes whose pointer was 0.
            EditorLogger.log(LogConfig.DEFAULT, "____________________________")
        }

        // Without needCheckPlayer, only the commit copies are updated; there is no refresh,
        // toolbar update, trim or track removal.
        if (!needCheckPlayer) return

        val branch = hostEditor.LJII()
        // fromTime is read before any refresh; it falls back to an empty string when the branch or
        // its LIZIZ() is null, and that choice decides between the two paths at the end.
        val fromTime = branch?.LIZIZ()?.getUUID() ?: ""
        val branch2 = hostEditor.LJII()
        val editorId = branch2?.LIZ()?.LIZ()

        // A null track list becomes empty, so no slot is replaced, but the refresh, preview and
        // track-removal steps below still run.
        val allTracks = currentModel.tracks ?: emptyList()
        val visibleTracks = allTracks.filter { it.LJIIJJI() || TrackUtils.isVisibleVideoTrack(it) }

        var needRefreshMainTrack = false
        var needRefreshSecondaryTrack = false
        for (track in visibleTracks) {
            for (slot in track.LJIILLIIL()) {
                if (SlotUuidResolver.getEpId(slot) == epId && NleSegmentQuery.getTaskId(slot) == asyncTaskId) {
                    EditorLogger.log(LogLevel.DEFAULT, "replace current slot")
                    replaceSlotToResult(slot, isSuccess)
                    SlotUuidResolver.updateTaskParam(slot, taskParamJson)
                    // A slot on an LJIIJJI() track sets the main flag; a slot on any other visible
                    // track sets the secondary flag. scenePreview receives both flags.
                    if (track.LJIIJJI()) {
                        needRefreshMainTrack = true
                    } else {
                        needRefreshSecondaryTrack = true
                    }
                }
            }
        }

        val isFolderOrPhoto = fromTime.isEmpty()
        nleEditor?.let { EditorRefresher.refresh(it, true, editorId, false, true) }
        scenePreview?.setEditable(needRefreshMainTrack, needRefreshSecondaryTrack)
        // toTime is read after EditorRefresher.refresh, so a trim covers the range from the UUID
        // seen before the refresh to the one seen after it.
        val toTime = hostEditor.LJII()?.LIZ()?.getUUID() ?: ""
        // When fromTime is empty, the undo and redo buttons are refreshed instead of trimming,
        // since there is no starting UUID to trim from.
        if (isFolderOrPhoto) {
            refreshToolbarState(nleEditor)
        } else {
            hostEditor.LJII()?.let {
                NLEEditorJniJNI.NLEBranch_trimRange__SWIG_0(it.LIZ, it, fromTime, toTime)
            }
        }
        // Runs at the end of every call that passes the needCheckPlayer check.
        scenePreview?.removeTrack(aigcTrackId)
    }

    fun replaceSlotToResult(slot: NLETrackSlot, isSuccess: Boolean) {
        // Acts only on slots still flagged as generating or failed; a failed slot therefore passes
        // this check again on a later call.
        if (!ExcludedSlotChecker.isAiGenerating(slot) && !ExcludedSlotChecker.isAiGenerationFailed(slot)) return

        val videoModel = videoModelProvider.invoke()
        val epItemId = SlotUuidResolver.getEpAIGCMediaItemId(slot)
        // A null media item id is looked up as an empty string; when no media item is found, the
        // slot is left unchanged.
        val media = AigcClipRepository.getMediaItemByItemId(videoModel, epItemId ?: "") ?: run {
            EditorLogger.error(LogLevel.DEFAULT, "replaceSlotToResult get MediaModel Error \n Null slot.getEpAIGCMediaItemID() : ${SlotUuidResolver.getEpAIGCMediaItemId(slot)}")
            return
        }
        EditorLogger.log(LogLevel.DEFAULT, "replaceSlotToResult get MediaModel \n model : $media")
        // An empty path is only logged here; the fallback to the segment's own value comes a few
        // lines below.
        if (media.mediaFilePath.isEmpty()) {
            EditorLogger.error(LogLevel.DEFAULT, "replaceSlotToResult media.mediaFilePath null")
        }

        // T2V media is treated as VIDEO and any other type as IMAGE; for images, duration comes
        // from media.param.duration.
        val trackData = GenerateTrackData(
            path = media.mediaFilePath,
            resourceType = if (media.type == AIGCGenerationParamType.T2V_TYPE) AudioResourceType.VIDEO else AudioResourceType.IMAGE,
            duration = media.param.duration,
            mediaItemID = media.itemID,
            speed = media.param.speed
        )
        trackData.path = media.mediaFilePath ?: ""
        if (trackData.path.isEmpty()) {
            // Falls back to the value from the slot's LJIJJLI()?.LIZIZ()?.LIZJ(), or to an empty
            // string when any link in that chain is null.
            trackData.path = slot.LJIJJLI()?.LIZIZ()?.LIZJ() ?: ""
        }

        // On failure, the generating flag is swapped for ep_ai_generated_fail set to "1", and a
        // non-empty failed-watermark path is passed to LJIIIIZZ. No new resource is built.
        if (!isSuccess) {
            EditorLogger.log(LogLevel.DEFAULT, "replaceSlotToResult mark as failed")
            slot.LJIJJLI()?.LIZIZ()?.removeExtraWithKey("ep_ai_generating")
            slot.LJIJJLI()?.LIZIZ()?.setExtra("ep_ai_generated_fail", "1")
            val watermarkPath = media.failedWatermarkPath
            if (watermarkPath.isNotEmpty()) {
                slot.LJIJJLI()?.LIZIZ()?.LJIIIIZZ(watermarkPath)
            }
            return
        }

        // If the slot's LJIJJLI() does not yield a video segment, the success path changes
        // nothing.
        val videoSegment = NLESegmentVideo.LJJIIZ(slot.LJIJJLI())
        if (videoSegment != null) {
            val isVideo = trackData.resourceType == AudioResourceType.VIDEO
            // Audio is only probed for video; an image always gets hasAudio set to false.
            val hasAudio = isVideo && VEUtils.getAudioFileInfoForAllTracks(trackData.path).isNotEmpty()
            val resourceInfo: ResourceHandle = imageInfoCache.get(trackData.path) ?: run {
                val type = if (isVideo) AudioResourceType.VIDEO else AudioResourceType.IMAGE
                type.swigValue()
                ResourceHelper.getInstance()
                val info = TrackUtils.findResource(trackData.path)
                imageInfoCache.put(trackData.path, info)
                info
            }

            val av = NLEResourceAV()
            // Video length comes from the probed file and image length from the media param. For
            // example, 5000 ms becomes 5,000,000 µs.
            val durationUs = if (isVideo) TimeUnit.MILLISECONDS.toMicros(resourceInfo.durationMs) else TimeUnit.MILLISECONDS.toMicros(trackData.duration)
            val imageType = if (isVideo) AudioResourceType.VIDEO else AudioResourceType.IMAGE
            av.LJIIL(imageType)
            av.setDuration(durationUs)
            val rotation = resourceInfo.rotation
            // With a rotation of 90 or 270, width and height are swapped. For example, a 1920x1080
            // source at 90 passes 1080 to LJII and 1920 to LJIILIIL.
            val isRotated = rotation == 90 || rotation == 270
            av.LJII(if (isRotated) resourceInfo.height else resourceInfo.width)
            av.LJIILIIL(if (isRotated) resourceInfo.width else resourceInfo.height)
            av.LJIIIIZZ(trackData.path)
            av.LJIJ(hasAudio)
            av.setExtra("ep_ai_generated", "1")
            videoSegment.LJIJJ(av)

            // Speed is applied only when the param has one and a SpeedViewModel is registered;
            // editorContext is set before applyNormalSpeed.
            media.param.speed?.let { speedValue ->
                ViewModelRegistry.getViewModel(SpeedViewModel::class.java)?.apply {
                    editorContext = editorSession
                    applyNormalSpeed(speedValue, true, false, false, slot)
                }
            }

            videoSegment.LJJIIJ(0L)
            // Uses the same rule as durationUs, so LJJIII receives the same value that was set on
            // the resource.
            val videoDurationUs = if (isVideo) TimeUnit.MILLISECONDS.toMicros(resourceInfo.durationMs) else TimeUnit.MILLISECONDS.toMicros(trackData.duration)
            videoSegment.LJJIII(videoDurationUs)
            videoSegment.LJJII(true)
            // Only for media whose param has needNewSlot: LJJIIJZLJL receives 0.0f when the file
            // has no audio; otherwise TrackUtils.setDefaultVolume applies.
            if (media.param.needNewSlot) {
                if (!hasAudio) {
                    videoSegment.LJJIIJZLJL(0.0f)
                } else {
                    TrackUtils.setDefaultVolume(videoSegment)
                }
            }
        }
    }

    /**
     * Does nothing for a null editor. Otherwise it calls LJIILLIIL(0, 0) before reading the
     * history manager; with no editorSession, null is passed as enabled.
     */
    fun refreshToolbarState(editor: NLEEditor?) {
        editor ?: return
        editor.LJIILLIIL(0L, 0L)
        historyState?.setToolbarActionEnabled(ToolbarAction.UNDO, enabled = editorSession?.getHistoryManager()?.canUndo())
        historyState?.setToolbarActionEnabled(ToolbarAction.REDO, enabled = editorSession?.getHistoryManager()?.canRedo())
    }

    companion object {
        @JvmStatic
        fun eventParams(generationParam: AIGCGenerationParam): EventParams {
            // Every media type except T2V maps to the image action; both branches share the same
            // second argument.
            return if (generationParam.mediaType != AIGCGenerationParamType.T2V_TYPE) {
                EventParams(MoveActionType.EDITOR_AIGC_IMAGE.nameId, "editor_pro_aigc")
            } else {
                EventParams(MoveActionType.EDITOR_AIGC_VIDEO.nameId, "editor_pro_aigc")
            }
        }
    }
}
