/*
 * Builds and sends the ai_recommend_music_download tracking event for a finished music download.
 * Fixed fields come from the edit model, with status always 0. Optional fields are added only when
 * their source value is non-null.
 */
package app.ui

import android.util.Log
import com.ss.android.ugc.aweme.creative.model.music.AVMusic
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel

class MusicDownloadSuccessReport(
    private val downloadType: String,
    private val downloadDuration: Long,
    private val firstFrameDuration: Long?,
    private val scenario: String?,
    private val music: AVMusic?,
    private val videoDuration: Long?,
    private val filePath: String?,
    private val model: VideoPublishEditModel?,
) {
    fun execute() {

        val contentSourceType = PublishEditHelper.getContentSourceType(model)
        val contentType = PublishEditHelper.getContentTypeStr(model)
        val logBuilder =
            EventParams.Builder()
                .addParam("shoot_way", model?.mShootWay)
                .addParam("content_source", contentSourceType)
                .addParam("content_type", contentType)
                .addParam("enter_from", model?.enterFrom)
                .addParam("creation_id", model?.creationId)
                .addParam("type", downloadType)
                .addParam("status", 0)

        // Only "normal", "stream" and "player_stream" add download_duration. The two stream types
        // also add first_frame_duration when it is known, and any other type adds neither.
        when (downloadType) {
            "normal" -> {
                logBuilder.addParam("download_duration", downloadDuration)
            }

            "stream", "player_stream" -> {
                logBuilder.addParam("download_duration", downloadDuration)
                firstFrameDuration?.let {
                    logBuilder.addParam("first_frame_duration", it)
                }
            }
        }
        scenario?.let {
            logBuilder.addParam("scenario", it)
        }
        // music_id needs a non-null id, while music_duration below is added whenever music itself
        // is non-null.
        music?.musicId?.let {
            logBuilder.addParam("music_id", it)
        }
        music?.let {
            logBuilder.addParam("music_duration", it.duration)
        }
        videoDuration?.let {
            logBuilder.addParam("video_duration", it)
        }
        filePath?.let {
            // -1 is reported when the file size cannot be read
            val downloadSize = try {
                // Only AudioExportException is caught; on it the error is logged and the size
                // falls back to -1.
                LocalFile(it).length()
            } catch (e: AudioExportException) {
                ErrorReporter.log(
                    Log.ERROR,
                    "Music",
                    "monitorAIRecommendMusicDownloadSuccess, getFileSize fail ${e.message}"
                )
                -1L
            }
            logBuilder.addParam("download_size", downloadSize)
        }
        // music_url is the play URL's uri and is skipped when music, playUrl or uri is null.
        music?.playUrl?.uri?.let {
            logBuilder.addParam("music_url", it)
        }

        logBuilder.build().let {
            EventTracker.trackEventAll(
                "ai_recommend_music_download",
                it
            )
        }

    }
}
