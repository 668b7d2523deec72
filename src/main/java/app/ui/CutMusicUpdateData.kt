/*
 * Immutable holder for a music cut update: the track, its file path, start, length and waveform
 * data, each defaulting to empty or null.
 */
package app.ui

import com.ss.android.ugc.aweme.creative.model.music.AVMusic
import com.ss.android.ugc.aweme.shortvideo.AVMusicWaveBean

data class CutMusicUpdateData(
    val curMusic: AVMusic? = null,
    val musicPath: String = "",
    val length: Int = 0,
    val start: Int = 0,
    val waveBean: AVMusicWaveBean? = null
)
