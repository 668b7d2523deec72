/*
 * Probes every track's audio info in parallel within the receiver scope, waits for all, then
 * applies the list on the main dispatcher.
 */
package app.ui

import com.ss.android.vesdk.VEUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.withContext

internal suspend fun CoroutineScope.NleMusicSetBgmsContinuation(
    manager: NLEMusicManagerImpl,
    bgms: List<MusicTrackParams>?,
) {
    TraceSection.begin("NLEMusicManagerImpl@358d.setBgms\$1")
    // A null list skips probing; tracks without a path yield null.
    bgms?.map { bgm ->
        async { bgm.path?.let { VEUtils.getAudioFileInfo(it) } }
    }?.awaitAll()

    withContext(Dispatchers.Main) {
        manager.applyBgms(bgms)
    }
    TraceSection.end("NLEMusicManagerImpl@358d.setBgms\$1")
}
