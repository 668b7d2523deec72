/*
 * Computes music durations for three music types. When the A/B flag is enabled and the music comes
 * from an automatic source, each function returns a trimmed end-minus-start range. Otherwise it
 * returns the caller's fallback, and failing that, the stored duration or DEFAULT_VALUE.
 */
package app.ui

import com.ss.android.ugc.aweme.creative.model.music.AVMusic
import com.ss.android.ugc.aweme.creative.model.music.MusicBuzModel
import com.ss.android.ugc.aweme.shortvideo.model.MusicModel

/**
 * The trimmed range is used only when the end is after the begin. For example, begin 1000 and end
 * 4000 give 3000; otherwise the fallback applies.
 */
fun AVMusic?.getMusicDuration(fallback: Int? = null): Int = when {
    // TODO: 别在这里做AB, AB抽出来在外面调用
    AbTestHelper.isEnabled() && this != null && autoMusicSource() && musicEndTime > musicBeginTime ->
        musicEndTime - musicBeginTime
    fallback != null -> fallback
    else -> this?.duration ?: DEFAULT_VALUE
}

/**
 * The follow-up range is used only when both music IDs match and the follow-up end is positive.
 * Otherwise a positive model end is taken minus the model start, so end 9000 and start 2000 give
 * 7000.
 */
fun MusicBuzModel?.getFollowupMusicDuration(musicModel: MusicModel, fallback: Int? = null): Int = when {
    // TODO: 别在这里做AB, AB抽出来在外面调用
    AbTestHelper.isEnabled() && musicModel.autoMusicSource() && this != null &&
        MusicBuzUtil.getMusicId(this) == musicModel.getMusicId() && originalMusicEndFromFollowup > 0 ->
        originalMusicEndFromFollowup - originalMusicStartFromFollowup
    AbTestHelper.isEnabled() && musicModel.autoMusicSource() && musicModel.getMusicEndTime() > 0 ->
        musicModel.getMusicEndTime() - musicModel.getMusicStart()
    fallback != null -> fallback
    else -> musicModel.getDuration()
}

/**
 * Same rule as for AVMusic, but it reads the model's begin time rather than its start.
 */
fun MusicModel?.getMusicModelDuration(fallback: Int? = null): Int = when {
    // TODO: 别在这里做AB, AB抽出来在外面调用
    AbTestHelper.isEnabled() && this != null && autoMusicSource() && getMusicEndTime() > getMusicBeginTime() ->
        getMusicEndTime() - getMusicBeginTime()
    fallback != null -> fallback
    else -> this?.getDuration() ?: DEFAULT_VALUE
}

/**
 * Returned when the receiver is null and no fallback is given.
 */
const val DEFAULT_VALUE = 0
