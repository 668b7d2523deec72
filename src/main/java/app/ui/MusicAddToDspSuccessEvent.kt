/*
 * Value pairing a DspPlatform with a list of Music, compared by both.
 */
package app.ui

import com.ss.android.ugc.aweme.music.model.DspPlatform
import com.ss.android.ugc.aweme.music.model.Music

data class MusicAddToDspSuccessEvent(
    val dspPlatform: DspPlatform,
    val musicList: List<Music>
)
