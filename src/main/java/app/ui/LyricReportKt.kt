package app.ui

import com.ss.android.ugc.aweme.creative.model.music.MusicBuzModel
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel

/**
 * Ids are comma-joined in list order, so two models with ids a and b give "a,b"; no models gives
 * an empty string.
 */
fun getMusicIds(modelPublish: VideoPublishEditModel): String {
    val musicIds: List<MusicBuzModel> = MusicIdUtils2.getMusicBuzList(modelPublish.creativeModel.musicBuzModel)
    val musicId: String = musicIds.joinToString(",") { it.musicId }
    if (musicIds.isEmpty()) {
        return ""
    }
    return musicId
}

/**
 * Logs a click event for lyrics style entrance.
 *
 * @param modelPublish The video publish edit model
 * @param clickMethod The method used to click
 * @param isEditorPro Whether this is Editor Pro (1) or normal editor (0)
 */
fun logClickLyricsStyleEntrance(
    modelPublish: VideoPublishEditModel,
    clickMethod: String,
    isEditorPro: Boolean
) {
    val params = EventParams7()
    params.putString("music_id", getMusicIds(modelPublish))
    params.putString("creation_id", modelPublish.getCreationId())
    // The flag is sent as the string "1" or "0", not as a boolean.
    params.putString("is_editor_pro", if (isEditorPro) "1" else "0")
    params.putString("click_method", clickMethod)
    EventTracker43.trackEventAll("ttcrt_click_lyrics_style_entrance", params.params)
}

/**
 * Logs a show event for lyrics guide.
 *
 * @param position The position where the guide is shown
 */
fun logLyricsGuideShow(position: String) {
    val params = EventParams7()
    params.putString("position", position)
    EventTracker43.trackEventAll("ttcrt_lyrics_guide_show", params.params)
}
