/*
 * Builds one AudioInfo for each main-track slot whose segment converts to a video and has a
 * resource path. It then hands every entry to NleAudioUtils.extractAudio, each in its own async
 * block inside a coroutine scope. Clips flagged by ignoresTimeClip are sent with -1 for both
 * times, and the rest carry their segment's two time values. The result keeps slot order, and it
 * is an empty list when no slot qualifies.
 */
package app.ui

import com.bytedance.ies.nle.editor_jni.NLEModel
import com.bytedance.ies.nle.editor_jni.NLESegmentVideo
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope

// Collects the audio source of every video slot on the main track and extracts them in parallel.
suspend fun extractAudioList(model: NLEModel?) = coroutineScope {
    val arrayList = ArrayList<AudioInfo>()
    val mainTrack = model?.getMainTrack()
    if (mainTrack != null) {
        val slots = mainTrack.LJIILLIIL()
        if (slots != null && !slots.isEmpty()) {
            for (slot in slots) {
                if (NLESegmentVideo.LJJIIZ(slot.LJIJJLI()) != null) {
                    val path = slot.LJIJJLI()?.LIZIZ()?.LIZJ()
                    if (path != null) {
                        val video = NLESegmentVideo.LJJIIZ(slot.LJIJJLI())
                        // -1 stays in place if the second conversion yields no video, which is the
                        // same marker used for ignored clips.
                        var startTime = -1L
                        var endTime = -1L
                        if (video != null) {
                            // Clips that ignore the time clip skip reading their times and get
                            // -1/-1.
                            if (NleAudioUtils.ignoresTimeClip(video)) {
                                arrayList.add(AudioInfo(path, -1L, -1L))
                                continue
                            }
                            startTime = video.LJIJ()
                            endTime = video.LJIIZILJ()
                        }
                        arrayList.add(AudioInfo(path, startTime, endTime))
                    }
                }
            }
        }
    }
    if (arrayList.isEmpty()) {
        return@coroutineScope emptyList()
    }
    val deferredList = arrayList.map { audioInfo ->
        async { NleAudioUtils.extractAudio(audioInfo.audioPath, audioInfo.startTime, audioInfo.endTime) }
    }
    // awaitAll returns results in the order of arrayList; if any extraction throws, coroutineScope
    // cancels the others and rethrows.
    deferredList.awaitAll()
}
