package app.ui

import com.ss.android.ugc.aweme.creative.model.music.AVMusic

/**
 * Recommend music load success result
 */
data class RecMusicLoadSuccessResult(
    /** AVMusic entity */
    val music: AVMusic,
    /** True means user has chosen a music, false otherwise */
    val isAlreadyChooseMusic: Boolean
)
