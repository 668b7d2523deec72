/*
 * Prepares and opens the meme page for a music share story. `shareMusicStory` awaits canvas video
 * data from the canvas service, passing in a share-story object with black gradients. When no
 * canvas data comes back, it posts `failProcess` and stops. Otherwise it builds an intent carrying
 * a default creative model, workspace, ids, canvas data, a 1080x1920 edit preview, the share story
 * and, when configured, the music and its converted AV form. It then preloads the meme page on a
 * separate IO coroutine.
 */
package app.ui

import android.content.Context
import android.content.Intent
import android.graphics.Color

import com.ss.android.ugc.aweme.canvas.CanvasVideoData
import com.ss.android.ugc.aweme.composer.model.CreationConfigModelCompat
import com.ss.android.ugc.aweme.creative.compileConfig.CompileConfigResolution
import com.ss.android.ugc.aweme.creative.model.CreativeInfo
import com.ss.android.ugc.aweme.creative.model.MusicShareStoryData
import com.ss.android.ugc.aweme.music.model.updateAVMusic
import com.ss.android.ugc.aweme.shortvideo.edit.model.EditVideoSegment
import com.ss.android.ugc.aweme.shortvideo.edit.model.VideoFileInfo

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.launch

import service.AccountService

class MusicShareLauncher(
    val creationConfig: CreationConfigModelCompat
) {
    /**
     * Recomputed on every read, so each access builds a new `CreativeInfo` from the current
     * creation id or from a freshly generated UUID.
     */
    val creativeInfo: CreativeInfo
        get() = CreativeInfo(creationConfig.basic?.creationId ?: CreativeInfoFactory.generateUuid())

    suspend fun shareMusicStory(context: Context, scope: CoroutineScope) {
        // 这里异步的内容我们用协程进行管理
        /**
         * canvas视频和ShareStory
         */
        var canvas: CanvasVideoData? = null
        // Both gradient colours start as black; this same object goes to the canvas service and is
        // later stored as the model's `musicShareStoryData`.
        var shareStory = MusicShareStoryData(gradientTop = Color.BLACK, gradientBottom = Color.BLACK)

        /**
         * MusicMeme
         */
        awaitAll(
            scope.async {
                canvas = canvasServiceImpl.getVideoDataAsyncLegacy(context, creativeInfo, shareStory)
            },

        )

        // Without canvas data, no intent is built and the failure handler is posted to the main
        // thread.
        if (canvas == null) {
            MainHandlerUtils.post(this::failProcess)
            return
        }
        /**
         * 初始化IntentInfo
         */
        val musicMemeIntent = Intent().apply {
            CreativeModelUtils.putCreativeModelIntoIntent(this, CreativeModelUtils.createDefaultCreativeModel())
        }
        val creationId = creationConfig.basic?.creationId ?: CreativeInfoFactory.generateUuid()
        val workspace = WorkspaceFactory3.createWorkspace(CreativeInfo(creationId))
        /**
         * 进行初始化对应字段
         */
        CreativeModelUtils.getCreativeModel(musicMemeIntent).musicBuzModel.needAddRecent = true
        musicMemeIntent.apply {
            putExtra("creation_id", creationId)
            putExtra("shoot_way", creationConfig.basic?.track?.shootWay)
            CreativeModelUtils.getCreativeModel(musicMemeIntent).canvasVideoData = canvas
            // The fixed 1080x1920 size is copied through the array into a second resolution, so
            // `width` is 1080 and `height` is 1920.
            val ttVideo = CompileConfigResolution(1080, 1920)
            val size = intArrayOf(ttVideo.width, ttVideo.height)
            val resolution = CompileConfigResolution(size[0], size[1])
            /**
             * 进行初始化EditPreviewInfo
             */
            val width = resolution.width
            val height = resolution.height

            val videoFileInfo = VideoFileInfo(
                width, height, creationConfig.music?.musicModel?.duration
                    ?: CanvasDurationConfigHolder.isDebug().defaultDuration, 30, 0, -1,
                -1, -1, 30
            )

            val videoPath = FileNameHelper.getCreationDir(creativeInfo) + FileNameHelper.generateFileName(".mp4")
            // The empty .mp4 file is created before the edit segment that references it.
            FileCreator.smartCreateNewFile(PathFile(videoPath))
            val editVideoSegment = EditVideoSegment(videoPath, null, videoFileInfo)
            val editPreviewInfo =  EditPreviewBuilder(1, 1, 12).build(editVideoSegment)

            CreativeModelUtils.getCreativeModel(musicMemeIntent).editModel.editPreviewInfo = editPreviewInfo
            /**
             * 这里是将音乐转为AVMusic的格式
             */
            CreativeModelUtils.getCreativeModel(musicMemeIntent).musicShareStoryData = shareStory
            val creativeModel = CreativeModelUtils.getCreativeModel(musicMemeIntent)
            // This runs only when music is configured: it sets the workspace music path and the
            // start, end, optional wave and origin extras. If `transformMusicModel` returns a
            // model, that model is applied and pushed into `musicBuzModel`; the raw music model is
            // added as an extra either way.
            creationConfig.music?.let {
                workspace.musicPath = it.musicPath
                musicMemeIntent.putExtra("music_start", it.startTime)
                musicMemeIntent.putExtra("extra_music_end", it.endTime)
                it.musicModel.musicWaveBean?.let { waveBean ->
                    musicMemeIntent.putExtra("music_wave_data", waveBean)
                }
                musicMemeIntent.putExtra("music_origin", "create_or_edit_meme_song")
                AccountService.instance.transformMusicModel(it.musicModel)?.apply {
                    MusicApplier.applyMusic(this)
                    creativeModel.musicBuzModel.updateAVMusic(this)
                }
                musicMemeIntent.putExtra("music_model", it.musicModel)
            }
            // The workspace is added after `musicPath` is set on it.
            putExtra("workspace", workspace)
        }
        // A new IO scope runs the preload, so it outlives the caller's scope and is not cancelled
        // with it.
        CoroutineScope(Dispatchers.IO).launch {
            preLoadMemePage(musicMemeIntent, context)
        }
    }

    private fun failProcess() {

    }

}
