/*
 * Probes the bgm file's audio info, then applies the bgm to the manager on the main dispatcher.
 */
package app.ui

import com.ss.android.vesdk.VEUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun NleMusicSetBgmContinuation(
    manager: NLEMusicManagerImpl,
    bgm: MusicTrackParams?,
) {
    TraceSection.begin("NLEMusicManagerImpl@358d.setBgm\$1")
    // A null bgm or path skips only the probe; applyBgm still runs.
    bgm?.path?.let { url ->
        VEUtils.getAudioFileInfo(url)
    }
    withContext(Dispatchers.Main) {
        manager.applyBgm(bgm)
    }
    TraceSection.end("NLEMusicManagerImpl@358d.setBgm\$1")
}
