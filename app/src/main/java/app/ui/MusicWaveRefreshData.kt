/*
 * Bundles wave data, the music model, cut timing, loop settings and paths for a wave refresh; only
 * pointRecommended is a var, so it alone can change after construction.
 */
package app.ui

import com.ss.android.ugc.aweme.shortvideo.model.MusicModel
import com.ss.android.ugc.aweme.shortvideo.model.MusicWaveBean

/**
 * Single and list forms of the wave bean and path sit side by side, each defaulting to empty.
 */
data class MusicWaveRefreshData(
    val waveBean: MusicWaveBean? = null,
    val waveBeans: List<MusicWaveBean> = emptyList(),
    val musicModel: MusicModel?,
    val startTime: Int,
    val cutLength: Int,
    val isMusicLoop: Boolean = false,
    val musicEditedFrom: String = "",
    val musicPath: String = "",
    val musicPaths: List<String> = emptyList(),
    val musicLength: Int,
    val trimmedMusicDuration: Int = 0,
    var pointRecommended: Boolean = false,
    val musicMaxLoopDuration: Int = 0,
)
