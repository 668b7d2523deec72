/*
 * Builds a map from each slot's uuid to its waveform points, then posts that map with the original
 * slot map to the view on the main thread. A slot gets points only when it is an audio slot, has
 * non-null params and its track view is a RoundedBase; otherwise it gets an empty list. Cached
 * points are copied; without a cache, a coroutine on the main dispatcher loads them from the
 * view's slot. A CompletableDeferred lets the suspending loop wait for either path.
 */
package app.ui

import com.bytedance.ies.nle.editor_jni.NLETrackSlot
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * Collects the waveform points of every audio slot of a restored draft, keyed by slot UUID,
 * and hands them to [AudioWaveView] on the main thread.
 */
internal suspend fun restoreDraft(
    audioSlotMap: Map<NLETrackSlot, TrackParams4>,
    myView: AudioWaveView,
) {
    val durationMap = mutableMapOf<String, List<Pair<Long, Float>>>()
    audioSlotMap.forEach {
        val key = it.key.uuid
        durationMap[key] = if (it.key.isAudioSlot() && audioSlotMap[it.key] != null) {
            val trackItem = audioSlotMap[it.key]?.trackItem
            val item = trackItem?.view
            if (item is RoundedBase) {
                val result = CompletableDeferred<List<Pair<Long, Float>>>()
                val onLoaded: (ArrayList<Pair<Long, Float>>) -> Unit = { points -> result.complete(points) }
                val list = ArrayList<Pair<Long, Float>>()
                if (item.waveformPoints.isNotEmpty()) {
                    list.addAll(item.waveformPoints)
                    onLoaded(list)
                } else {
                    val slot = item.trackSlot
                    if (slot != null) {
                        // No cached points yet: load them for the slot first.
                        GlobalScope.launch(Dispatchers.Main) {
                            list.addAll(readWaveformPoints(slot))
                            onLoaded(list)
                        }
                    } else {
                        onLoaded(list)
                    }
                }
                // Suspends until onLoaded completes result, which works here because forEach is
                // inline. Each slot is awaited before the next one starts, so loads run one after
                // another.
                result.await()
            } else {
                mutableListOf()
            }
        } else {
            mutableListOf()
        }
    }
    // A zero delay still queues the view update behind pending main-thread work rather than
    // running it inline.
    MainThreadExecutor.postDelayed(0L) {
        myView.restoreDraftDataInternal(audioSlotMap, durationMap)
    }
}
