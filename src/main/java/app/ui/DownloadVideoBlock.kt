/*
 * Prepares music for the helper's replace flow: downloads the music file, fetches the original
 * audio and, for certain mute-strip statuses, the stripped audio, then builds the stripped music
 * model from the helper's config. Results go into helper properties instead of being returned, and
 * a null config ends the call with a RuntimeException.
 */
package app.ui

import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.feed.model.AwemeStatus
import com.ss.android.ugc.aweme.feed.model.statusSafety
import com.ss.android.ugc.aweme.main.replace.ReplaceMusicWithMovieHelper

internal suspend fun ReplaceMusicWithMovieHelper.downloadVideoBlock(
    aweme: Aweme,
    musicNameInPath: String
) {
    val musicDownloader = MusicStripper()
    musicPath = musicDownloader.downloadMusic(
        aweme,
        musicDir,
        "$musicNameInPath.mp4",
        remainMusics,
        musicKey
    )
    val originAudio = musicDownloader.getStripAudio(
        aweme.originalAudio?.playUrl,
        musicKey,
        aweme.originalAudio?.vid
    )
    originAudio?.apply {
        stripPath = path
        stripVid = duration
    }

    // Stripped audio is fetched only when the status awaits confirmation or a trigger and strip
    // mode exceeds 1; with mode 1 the original audio stays.
    if (aweme.statusSafety?.mappedMuteStripStatus.let {
            it ==
                AwemeStatus.MappedMuteStripStatus.MUTE_STRIP_STATUS_PENDING_FOR_CONFIRM ||
                it == AwemeStatus.MappedMuteStripStatus.MUTE_STRIP_STATUS_WAIT_FOR_TRIGGER
        } &&
        StripSettings.getStripMode() > 1
    ) {
        val strippedAudio = musicDownloader.getStripAudio(
            aweme.strippedOriginalAudio?.playUrl,
            musicKey,
            aweme.strippedOriginalAudio?.vid
        )
        // Replaces the original audio's path and duration set above and flags the result as
        // stripped.
        strippedAudio?.apply {
            stripPath = path
            stripVid = duration
            stripped = true
        }
    }

    val config = config
    MusicLog.info(LogModule.DEFAULT, "MusicStripV2", "start download music")
    if (config != null) {
        buzModel = musicDownloader.buildStrippedMusic(
            aweme = aweme,
            repostFrom = activity,
            config = config
        )
        if (StripSettings.getStripMode() > 1) {
            val originalMusic = aweme.music?.convertToMusicModel()
            musicModel =
                originalMusic?.takeIf { it.isPlayUrlValid }?.also {
                    it.musicStatus = 1
                }
        }
    } else {
        throw RuntimeException("config is null")
    }
}
