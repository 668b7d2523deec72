/*
 * Data holder for the result of one template music request: error code, music ID, any exception,
 * the music model and its local file path.
 */
package app.ui

import com.ss.android.ugc.aweme.creative.model.music.AVMusic

/** Result of a template music request. */
data class MusicDownloadInfo(
val errCode: Int? = 0,
val musicId: String,
val exception: Exception? = null,
val music: AVMusic? = null,
val musicFile: String? = null,
) {
    override fun toString(): String =
        "MusicRespone(errCode=$errCode, musicId=$musicId, exception=$exception, music=$music, musicFile=$musicFile)"
}
