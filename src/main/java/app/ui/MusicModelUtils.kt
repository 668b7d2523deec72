/*
 * Compares and looks up music models by music id, and picks a title and a play URL for an AVMusic.
 */
package app.ui

import com.ss.android.ugc.aweme.creative.model.music.AVMusic
import com.ss.android.ugc.aweme.shortvideo.model.MusicModel
import com.ss.android.ugc.tiktok.lite.R
import java.util.Arrays

object MusicModelUtils {
    fun containsMusicId(list: ArrayList<MusicModel>, musicModel: MusicModel?): Boolean {
        if (musicModel == null) {
            return false
        }
        return list.any { it.musicId == musicModel.musicId }
    }

    /**
     * Returns the position of the first entry whose musicId matches, or -1 when the model is null
     * or absent.
     */
    fun indexOfMusicId(list: ArrayList<MusicModel>, musicModel: MusicModel?): Int {
        if (musicModel == null) {
            return -1
        }
        for ((index, item) in list.withIndex()) {
            if (item.musicId == musicModel.musicId) {
                return index
            }
        }
        return -1
    }

    fun isSameMergedMusic(musicModel1: MusicModel, musicModel2: MusicModel?): Boolean {
        // Ids are sorted before comparison, so merged lists match whatever their order: [3, 1]
        // equals [1, 3], while [1, 1] does not equal [1].
        val mergedIds1 = musicModel1.mergedMusicList.map { it.id }.sorted().toLongArray()
        val mergedIds2 = musicModel2?.mergedMusicList?.map { it.id }?.sorted()?.toLongArray()
        // A null second model yields a null array, which Arrays.equals never matches against the
        // non-null first, so the result is false. The template flag must also agree.
        return (Arrays.equals(mergedIds1, mergedIds2)
            && musicModel2 != null
            && musicModel1.isMultiMusicFromTemplate == musicModel2.isMultiMusicFromTemplate)
    }

    fun isSameMergedAVMusic(avMusic1: AVMusic, avMusic2: AVMusic?): Boolean {
        val mergedIds1 = avMusic1.mergedMusicList.map { it.id }.sorted().toLongArray()
        val mergedIds2 = avMusic2?.mergedMusicList?.map { it.id }?.sorted()?.toLongArray()
        // Uses the same order-insensitive id comparison as isSameMergedMusic, but without the
        // template flag check.
        return Arrays.equals(mergedIds1, mergedIds2)
    }

    fun getMusicTitle(activity: HostActivity, music: AVMusic): String {
        return when (MusicTitleResolver.resolveAvType(music)) {
            MusicTitleType.USE_ONLINE -> music.musicName
            // A missing PGC title gives an empty string rather than null.
            MusicTitleType.USE_PGC -> music.matchedPGCSoundInfo?.title ?: ""
            MusicTitleType.USE_NEW_TITLE -> activity.getString(R.string.m8h, music.authorName)
        }
    }

    fun getPlayUrl(music: AVMusic): String? {
        // Music type 2 plays from the reuse URL. The result is the first URL in the chosen list,
        // or null if the URL object is missing or its list is missing or empty.
        val url = if (music.musicType == 2) music.reuseAudioPlayUrl else music.playUrl
        return url?.urlList?.firstOrNull()
    }
}
