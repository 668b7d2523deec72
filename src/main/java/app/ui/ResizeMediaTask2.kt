/*
 * Prepares the video slots of an NLE model for a publish edit by resolving each slot's output file
 * and resetting it through DraftStateReset. Slots whose media passes MediaUtil.LIZIZ are reset
 * non-blocking with the cached config. The rest are reset one at a time and awaited, so the
 * function returns only after they finish. The trace slice is ended on both exits.
 */
package app.ui

import android.content.Context
import com.bytedance.ies.cutsame.util.MediaUtil
import com.bytedance.ies.nle.editor_jni.NLEModel
import com.bytedance.ies.nle.editor_jni.NLESegmentVideo
import com.bytedance.ies.nle.editor_jni.NLETrackSlot
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel

suspend fun resizeMedias(
    model: NLEModel,
    publishEditModel: VideoPublishEditModel,
    source: CacheDirectoryType,
    context: Context,
) {
    TraceSlice.begin("ResizeMediasManager@4d3.resizeMedias\$1")
    val videoTracks = model.tracks.filter { it.LJIJ() == TrackType.VIDEO }
    val slots = videoTracks.flatMap { track ->
        track.LJIIZILJ()
    }.takeIf {
        it.isNotEmpty()
    }

    DraftStateReset.log("resizeMedias slots: ${slots?.joinToString { it.uuid }}")
    if (slots == null) {
        TraceSlice.end("ResizeMediasManager@4d3.resizeMedias\$1")
        return
    }

    val results: MutableList<Pair<NLETrackSlot, String>> = ArrayList()
    val needDecodeSlot: MutableList<Pair<NLETrackSlot, String>> = ArrayList()
    slots.forEach { slot ->
        val segmentAudio = NLESegmentVideo.LJJIIZ(slot.LJIJJLI()) ?: return@forEach

        val outPath = EditorServiceProvider.get()
            .storageService()
            .pathService
            .getSlotOutputFile(
                publishEditModel.creativeInfo,
                source,
                slot.uuid,
                true
            )
            .absolutePath

        // Slots whose LIZJ path is null or empty are skipped entirely and land in neither list.
        if (segmentAudio.LJFF()?.LIZJ().orEmpty().isNotEmpty()) {
            EditorServiceProvider.get().mediaTypeService().updateMediaTypeCache(segmentAudio.LJFF().LIZJ())
            if (MediaUtil.LIZIZ(context, segmentAudio.LJFF().LIZJ())) {
                results.add(slot to outPath)
            } else {
                needDecodeSlot.add(slot to outPath)
            }
        }
    }

    // non-blocking decode
    results.forEach { slotPathPair ->
        val requestManager = TemplateUtilsKt.getCachedConfig()
        // Non-blocking resets are issued before the awaited ones, so they are not held up behind
        // blocking decodes.
        DraftStateReset.resetDraftSlot(
            context = context,
            nleTrackSlot = slotPathPair.first,
            outputPath = slotPathPair.second,
            nonBlocking = true,
            config = requestManager
        )
    }

    // blocking decode
    needDecodeSlot.forEach { slotPathPair ->
        DraftStateReset
            .resetDraftSlot(
                context = context,
                nleTrackSlot = slotPathPair.first,
                outputPath = slotPathPair.second,
                nonBlocking = false
            )
            ?.await()
    }
    TraceSlice.end("ResizeMediasManager@4d3.resizeMedias\$1")
}
