/*
 * Builds one display string of music names for a music model. It joins the merged tracks with " /
 * " and reverses their order in right-to-left layouts.
 */
package app.ui

import android.content.Context
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.music.service.IMusicNameService
import com.ss.android.ugc.aweme.shortvideo.model.MusicModel

object MusicDescFormatter {
    fun buildMusicNames(context: Context?, musicModel: MusicModel): String {
        val mergedMusicList = musicModel.mergedMusicList
        var musicNames: String? = null
        if (!MusicUtils.isLoopMode2() || context == null) {
            musicNames = null
        } else {
            val mainMusic = mergedMusicList.firstOrNull()
            // In loop mode with a context, a list that is empty or repeats one id asks for a
            // single name for the first track. For example, [A, A] gives "A", not "A / A".
            if (mergedMusicList.isEmpty() || mergedMusicList.all { mainMusic != null && it.id == mainMusic.id }) {
                musicNames = pluggableSpi(IMusicNameService::class.java)?.getMusicNames(context, mainMusic)
            }
        }
        // This is the fallback when no single name was found. Names that come back null are
        // dropped, so [A, B] gives "A / B", or "B / A" under RTL, and an empty list gives an empty
        // string.
        return musicNames ?: mergedMusicList.mapNotNull {
            if (context == null) it.name else pluggableSpi(IMusicNameService::class.java)?.getMusicNames(context, it)
        }.let { names ->
            if (RtlUtils.isRtl()) names.reversed() else names
        }.joinToString(separator = " / ")
    }
}
