/*
 * Music strip settings; by default the bottom entrance is hidden, the style is 0 and no music is
 * set.
 */
package app.ui

import com.ss.android.ugc.aweme.shortvideo.model.MusicModel

data class MusicStripConfig(
    val showBottomStripEntrance: Boolean = false,
    val uxStyle: Int = 0,
    val insertMusicFromReplaceMutedPost: MusicModel? = null
)
