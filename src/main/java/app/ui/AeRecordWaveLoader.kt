/*
 * Builds the original-sound waveform points for the current draft and posts them to the component.
 * It works on a deep clone of the editor stage and gathers slots from audio-enabled video tracks
 * and from origin audio tracks. For each slot whose audio file fails nativeCheckAudioFile, it
 * calls LJIL on the track. Each slot left in those tracks then gets a duration, a matching number
 * of cached wave values, and a place in one list whose keys run 30 apart.
 */
package app.ui

import com.bytedance.ies.nle.editor_jni.NLEEditorJniJNI
import com.bytedance.ies.nle.editor_jni.NLEModel
import com.bytedance.ies.nle.editor_jni.NLENode
import com.bytedance.ies.nle.editor_jni.NLESegmentAudio
import com.bytedance.ies.nle.editor_jni.NLETrackSlot
import com.ss.android.ttve.nativePort.TEVideoUtils

/**
 * 获取原声波点数据
 */
internal class AeRecordWaveLoader(private val component: AERecordUIComponent) {
    
    /**
     * 获取原声波点数据
     */
    suspend fun initOriginWaveData() {
        val tempResultList = ArrayList<Pair<Long, Float>>()
        val draftSession = component.draftApi.audioTrackEditor?.draftSession
        // If there is no draft session or it is not an NleEditor, the method returns without
        // posting anything.
        val nleEditor = draftSession as? NleEditor ?: return
        val nleModel = nleEditor.model
        val stage = nleModel.stage
        val copyModel = NLEModel.dynamicCast(stage.deepClone())
        val nlePairList = ArrayList<NLETrackSlot>()

        copyModel.tracks.filter { TrackTypeResolver.getTrackType(it) == TrackType.VIDEO }.forEach videoTracks@{ nleTrack ->
            val trackAudioEnabled = NLEEditorJniJNI.NLETrack_isAudioEnable(nleTrack.LIZ, nleTrack)
            // Video tracks with audio disabled add no slots at all.
            if (!trackAudioEnabled) return@videoTracks
            nleTrack.LJIILLIIL().forEach { slot ->
                val filePath = slot?.LJIJJLI()?.LIZIZ()?.LIZJ()
                if (filePath != null) {
                    val resultCode = TEVideoUtils.nativeCheckAudioFile(filePath)
                    // A non-zero result code from nativeCheckAudioFile means the slot's file did
                    // not pass the check.
                    if (resultCode != 0) nleTrack.LJIL(slot)
                }
            }
            // The slots are read again after the checks, so only what LJIILLIIL() returns now is
            // added.
            if (nleTrack.LJIILLIIL().isNotEmpty()) nlePairList.addAll(nleTrack.LJIILLIIL())
        }

        // Origin audio tracks skip the audio-enabled check that video tracks get.
        copyModel.tracks.filter { TrackUtils.isOriginAudioTrack(it) }.forEach originTracks@{ nleTrack ->
            nleTrack.LJIILLIIL().forEach { slot ->
                val filePath = slot?.LJIJJLI()?.LIZIZ()?.LIZJ()
                if (filePath != null) {
                    val resultCode = TEVideoUtils.nativeCheckAudioFile(filePath)
                    if (resultCode != 0) nleTrack.LJIL(slot)
                }
            }
            if (nleTrack.LJIILLIIL().isNotEmpty()) nlePairList.addAll(nleTrack.LJIILLIIL())
        }

        nlePairList.forEach { trackSlot ->
            val segmentDuration: Long
            // LJ is looked up and invoked reflectively with a null receiver, so it must be static.
            @Suppress("INACCESSIBLE_TYPE")
            val segmentAudio = NLESegmentAudio::class.java.getMethod("LJ", NLENode::class.java).invoke(null, trackSlot.LJIJJLI()) as NLESegmentAudio?
            if (segmentAudio?.LJIILIIL() == NLEEditorJniJNI.NLESegmentAudio_REPEAT_INFINITE_get()) {
                // For an infinitely repeating segment, the slot's measured span is used instead of
                // the resource length.
                segmentDuration = trackSlot.measuredEndTime - trackSlot.measuredStartTime
            } else {
                val resourceNode = trackSlot.LJIJJLI().LIZIZ()
                // A zero resource duration falls back to the segment's LJIIZILJ() minus LJIJ(), or
                // to 0 if there is no segment.
                segmentDuration = if (resourceNode.duration != 0L) trackSlot.LJIJJLI().LIZIZ().duration else {
                    val nleSegmentAudio = NLESegmentAudio.LJ(trackSlot.LJIJJLI())
                    if (nleSegmentAudio != null) nleSegmentAudio.LJIIZILJ() - nleSegmentAudio.LJIJ() else 0
                }
            }
            val audioFilePath = trackSlot.LJIJJLI().LIZIZ().LIZJ()
            // The point count uses integer division, for example 90_000_000 / 1000 / 30 = 3000,
            // and a duration under 30000 gives 0.
            val waveArray = WaveArrayCache.getWaveArray(
                (segmentDuration / 1000 / 30).toInt(),
                audioFilePath
            )
            // Keys come from the running list size, so a second slot continues after the first,
            // for example 0, 30, 60, then 90.
            waveArray.forEach { value ->
                tempResultList.add(tempResultList.size * 30L to value)
            }
        }

        // All slots are delivered in a single update, which is an empty list when no slot
        // survives.
        component.post { component.updateOriginWaveData(tempResultList) }
    }
}
