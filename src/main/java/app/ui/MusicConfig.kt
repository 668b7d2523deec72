/*
 * Holds music settings for a forward, with origin music enabled by default and a default
 * MusicBuzModel. canUseOriginMusic allows origin music only when it is not disabled and no music
 * source is set.
 */
package app.ui

import com.ss.android.ugc.aweme.creative.model.music.MusicBuzCompatModel
import com.ss.android.ugc.aweme.creative.model.music.MusicBuzModel
import com.ss.android.ugc.aweme.shortvideo.model.MusicModel

data class MusicConfig(
    var enableOriginMusic: Boolean = true,
    val musicBuzModel: MusicBuzModel = MusicBuzModel(
        false, null, null, null, 1.0f, false, null, null, false, null, null, 0,
        MusicModel.FromSection.OTHER.ordinal,
        false, false, 0L, 0, null, null, null, 0, 0, false, null, null, 0, 0,
        null, null, null, false, null, null, false, false, null, null,
        null, false, null, false, false, false, false, false,
        null, 0, null, 0, 0, 0, null, false, false, 0, 0, 0, false,
        0, 0, null, "", null, false, null, null, null, 0L, false, false, "",
        null, null, false, 0.0f, "", 0, null, null, null, null, null, null, 0,
        false, false, null, null, null, null, null, null, null, 0, false, false,
        false, null, null, true, false, 0, 0, 0, 0,
        MusicBuzCompatModel(null, null)
    )
) {
    /**
     * Declared in the body, so equals, hashCode, copy and toString ignore it.
     */
    var originMusicDisabled: Boolean = false

    fun canUseOriginMusic(): Boolean {
        // An explicit disable wins before the music model is checked.
        if (originMusicDisabled) return false
        return !MusicValidity.hasMusicSource(musicBuzModel)
    }
}
