/*
 * Applies an automatically picked track. It writes the music into the edit model's music business
 * model, sets the music origin, logs the load time measured from startTime, and passes the music
 * to the lyric sticker view when the provider returns one.
 */
package app.ui

import com.ss.android.ugc.aweme.creative.model.music.AVMusic
import com.ss.android.ugc.aweme.creative.model.music.MusicBuzModel
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel
import kotlin.jvm.functions.Function0

class MusicSelectionCallback(
    val editModel: VideoPublishEditModel,
    val musicOrigin: String,
    val startTime: Long,
    val editorProvider: Function0<LyricStickerView2?>,
) : AutoMusicListener {
    override fun onMusicSelected(music: AVMusic) {
        MusicApplier.applyMusic(music, false, editModel.creativeModel.musicBuzModel)
        editModel.setMusicOrigin(musicOrigin)
        AutoMusicLoadTracker.logLoadingTime(startTime, editModel, true)
        editorProvider()?.setMusic(music)
    }

    /**
     * Returns the same model that onMusicSelected writes the music into.
     */
    override fun musicBuzModel(): MusicBuzModel = editModel.creativeModel.musicBuzModel
}
