/*
 * Fetches the music attached to an AI live photo's consumption model and applies it to the short
 * video context, reusing a local copy when one already exists. It reads the music model through a
 * chain of nullable lookups, then either builds a response from the existing local path or
 * suspends on a callback-based fetch. It tracks one performance event before the fetch and one
 * after it with a status code. Only a response with a file, no exception and error code 0 goes on
 * to change state: it sets the music model's local path, fills the camera component model's
 * workspace, path and timing fields, then applies the music.
 */
package app.ui

import android.content.Context
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.music.service.IMusicService
import com.ss.android.ugc.aweme.services.external.MusicResponse
import com.ss.android.ugc.aweme.shortvideo.ShortVideoContext
import kotlin.coroutines.suspendCoroutine

class MusicDownloadWorker(
    val context: Context,
    val shortVideoContext: ShortVideoContext?,
) {

    suspend fun downloadMusic() {
        // A null anywhere from the context down to the music model ends the call before any event
        // is tracked.
        val ctx = shortVideoContext ?: return
        val creativeModel = ctx.creativeModel ?: return
        val livePhotoModel = creativeModel.aiLivePhotoModel ?: return
        val consumption = livePhotoModel.consumptionModel ?: return
        val musicModel = consumption.getMusicModel() ?: return

        val startTime = System.currentTimeMillis()

        // 单点埋点
        val startParams = EventParamsBuilder()
        // The start event sends zero for status, duration and error code; the result event always
        // sends status 1, 2 or 3.
        startParams.appendInt(0, "download_status")
        startParams.appendLong(0L, "duration")
        startParams.appendParam(0, "error_code")
        EventTracker.trackEvent("ai_livephoto_music_download_performance", startParams.params)

        val musicService = pluggableSpi(IMusicService::class.java)
        // When no music service is found, the safe call leaves the local path null.
        val existingLocalPath = musicService?.getLocalMusicPath(musicModel)

        val avMusic = MusicModelToAVMusicConverter().apply(musicModel)
        val musicResponse = if (avMusic != null) {
            val musicId = musicModel.getMusicId()
            // An existing local file skips the fetch entirely, and the response is built with
            // error code 0.
            if (FileUtils.checkFileExists(existingLocalPath)) {
                MusicResponse(0, musicId, null, avMusic, existingLocalPath, true)
            } else {
                // The coroutine stays suspended until MusicFetchCallback resumes the continuation,
                // and Kotlin throws if it is resumed more than once.
                suspendCoroutine<MusicResponse?> { continuation ->
                    val service = MusicServiceHolder.getMusicService()
                    service.fetchMusic(
                        "ai_live_photo", context, avMusic, 0, false,
                        MusicFetchCallback(musicId, avMusic, continuation), false
                    )
                }
            }
        } else {
            // A failed conversion, or a null response from the callback, ends the call after only
            // the start event.
            null
        } ?: return

        // 3: 命中缓存, 1: 下载成功且文件有效, 2: 下载失败
        val status = when {
            // Branch order matters: a cache hit reports 3 whatever its error code. Error code 0
            // with a file that fails validation reports 2.
            musicResponse.fromCache -> 3
            musicResponse.errCode == 0 && MusicFileValidator.isValid(musicResponse.musicFile) -> 1
            else -> 2
        }
        val duration = System.currentTimeMillis() - startTime
        val errorCode = musicResponse.errCode

        val resultParams = EventParamsBuilder()
        resultParams.appendInt(status, "download_status")
        resultParams.appendLong(duration, "duration")
        resultParams.appendParam(errorCode, "error_code")
        EventTracker.trackEvent("ai_livephoto_music_download_performance", resultParams.params)

        // Any failure sign stops the call here, after the result event has been tracked, and
        // leaves the context unchanged.
        if (musicResponse.musicFile == null || !FileUtils.checkFileExists(musicResponse.musicFile) ||
            musicResponse.exception != null || musicResponse.errCode != 0
        ) {
            return
        }

        val downloadedMusic = musicResponse.music
        // Begin time, start and start-from-cut all take the model's start. For example, a start of
        // 5000 sets all three to 5000, and the end time is copied as is.
        downloadedMusic?.musicBeginTime = musicModel.getMusicStart()
        downloadedMusic?.musicStart = musicModel.getMusicStart()
        downloadedMusic?.setMusicStartFromCut(musicModel.getMusicStart())
        downloadedMusic?.musicEndTime = musicModel.getMusicEndTime()
        musicModel.localPath = musicResponse.musicFile

        val finalPath = musicResponse.musicFile ?: return
        // If the response carries no music object, the call ends before the context is touched.
        val finalMusic = musicResponse.music ?: return
        val musicLocalModel = shortVideoContext?.let { ctx ->
            if (ctx.cameraComponentModel.mWorkspace == null) {
                ctx.cameraComponentModel.mWorkspace = WorkspaceFactory.create(ctx.creativeInfo)
            }
            ctx.cameraComponentModel.mWorkspace?.setMusicFile(finalPath)
            ctx.cameraComponentModel.mMusicPath = finalPath
            ctx.cameraComponentModel.mMusicStart = finalMusic.musicStart
            ctx.cameraComponentModel.musicEndTime = finalMusic.musicEndTime
            ctx.updateMusicDuration(finalMusic.duration)
            // The block yields the creative model's music business model, and applyMusic receives
            // it as its third argument.
            ctx.creativeModel?.musicBuzModel
        }
        MusicApplier.applyMusic(finalMusic, false, musicLocalModel)
    }
}
