/*
 * Turns a link share creation config into an editor launch intent. parseLinkShare needs the music
 * share story data. It then waits in buildCanvasVideo for the cover image prefetch to resume it
 * with canvas video data. buildIntent then fills a creative model with music, a workspace, a fixed
 * 1080 by 1920 preview and an attribution text sticker, and success runs on the main thread. A
 * missing music source, a missing cover path or any RuntimeException along the way ends in
 * parseFail on the main thread instead.
 */
package app.ui

import android.content.Context
import android.content.Intent
import android.net.Uri
import com.bytedance.mt.protector.impl.GsonProtectorUtils
import com.bytedance.mt.protector.impl.UriProtector
import com.ss.android.ugc.aweme.canvas.CanvasVideoData
import com.ss.android.ugc.aweme.composer.model.CreationConfigModelCompat
import com.ss.android.ugc.aweme.composer.model.MusicShareStoryInputData
import com.ss.android.ugc.aweme.creative.compileConfig.CompileConfigResolution
import com.ss.android.ugc.aweme.creative.model.CreativeInfo
import com.ss.android.ugc.aweme.editSticker.model.InfoStickerModel
import com.ss.android.ugc.aweme.editSticker.model.StickerItemModel
import com.ss.android.ugc.aweme.editSticker.text.bean.TextStickerData
import com.ss.android.ugc.aweme.music.model.updateAVMusic
import com.ss.android.ugc.aweme.shortvideo.edit.model.EditVideoSegment
import com.ss.android.ugc.aweme.shortvideo.edit.model.VideoFileInfo
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import music.MusicServices

class LinkShareParser(
    val creationConfig: CreationConfigModelCompat,
) {

    suspend fun parseLinkShare(
        context: Context,
    ) {
        // Without a basic config or creation ID a fresh UUID is used, and the same CreativeInfo
        // later feeds the canvas directory and sticker path lookups.
        val creationId = creationConfig.basic?.creationId ?: CreativeIdUtil.generateUuid()
        val creativeInfo = CreativeInfo(creationId, 0, null)
        val musicProvider = creationConfig.musicShareStoryData

        if (musicProvider == null) {
            MainHandlerUtils.runOnMain {
                parseFail()
            }
            return
        }
        try {
            // Suspends until the cover listener resumes; a resumeWithException there is rethrown
            // here and caught below.
            val videoData = buildCanvasVideo(context, musicProvider, creativeInfo)
            val shareContext = creationConfig.linkShare?.shareContext
            val title = shareContext?.attributionLinkStickerStruct?.title
            val intent = buildIntent(creativeInfo, videoData, title)
            // Success is launched in a new Main scope, so this function returns without waiting
            // for parseSuccessForEP.
            CoroutineScope(Dispatchers.Main).launch {
                parseSuccessForEP(context, intent)
            }
        } catch (e: RuntimeException) {
            LogHelper.e("LinkShareParser", "Exception: $e")
            MainHandlerUtils.runOnMain {
                parseFail()
            }
        }
    }

    suspend fun buildCanvasVideo(
        context: Context,
        musicDataProvider: MusicShareStoryInputData,
        creativeInfo: CreativeInfo,
    ): CanvasVideoData? = suspendCancellableCoroutine { cont ->
        val coverPath = musicDataProvider.coverUri
        if (coverPath != null) {
            val uri =
                if (coverPath.startsWith("content://") || coverPath.startsWith("file://")) {
                    UriProtector.parse(coverPath)
                } else {
                    Uri.fromFile(PathFile(coverPath))
                }
            val request = ImageRequests.create(uri)
            request.context = context
            request.setCallerType(CallerInfo.of(LinkShareParser::class.java).getType())
            // The continuation is handed to CanvasCoverListener, and the coroutine stays suspended
            // until that listener resumes it.
            request.prefetchWithListener(
                CanvasCoverListener(creativeInfo, this@LinkShareParser, musicDataProvider, context, cont)
            )
        } else {
            cont.resumeWithException(RuntimeException("Image path is not provided"))
        }
    }

    fun buildIntent(
        creativeInfo: CreativeInfo,
        canvasVideoData: CanvasVideoData?,
        attributionTitle: String?,
    ): Intent {
        val intent = Intent()
        // The default model is stored first because each later getCreativeModel(intent) call reads
        // the model from this intent.
        putCreativeModelIntoIntent(intent, createDefaultCreativeModel())
        val workspace = createWorkspace(creativeInfo)
        getCreativeModel(intent).musicBuzModel.needAddRecent = true
        intent.putExtra("creation_id", creativeInfo.creationId)
        intent.putExtra("shoot_way", creationConfig.basic?.track?.shootWay)
        getCreativeModel(intent).canvasVideoData = canvasVideoData
        val creativeModel = getCreativeModel(intent)
        // This whole block is skipped when creationConfig.music is null, leaving no music extras
        // and no audio path on the workspace.
        creationConfig.music?.let { musicPipelineModel ->
            workspace.audioPath = musicPipelineModel.musicPath
            // A shared start time above zero wins, and zero or less falls back to the pipeline
            // start: 0 uses startTime, 5000 stays 5000, and a missing share context stores null.
            intent.putExtra(
                "music_start",
                creationConfig.linkShare?.shareContext?.mMusicContent?.musicStartTime?.let { time ->
                    if (time <= 0) musicPipelineModel.startTime else time
                }
            )
            intent.putExtra("extra_music_end", musicPipelineModel.endTime)
            if (musicPipelineModel.musicModel.musicWaveBean != null) {
                intent.putExtra(
                    "music_wave_data",
                    musicPipelineModel.musicModel.musicWaveBean
                )
            }
            intent.putExtra("music_origin", "link_share")

            // When transformMusicModel gives null the music is neither applied nor copied into
            // musicBuzModel, though music_model is still put.
            val avMusic = MusicServices
                .musicTransformer
                .transformMusicModel(musicPipelineModel.musicModel)
            if (avMusic != null) {
                MusicApplier.applyMusic(avMusic)
                creativeModel.musicBuzModel.updateAVMusic(avMusic)
            }
            intent.putExtra("music_model", musicPipelineModel.musicModel)
        }
        // The workspace is attached after the music block so that audioPath is already set on it.
        getCreativeModel(intent).workspace = workspace
        intent.putExtra("workspace", workspace)
        creationConfig.linkShare?.let { linkShareModel ->
            intent.putExtra(
                "extra_share_context", linkShareModel.shareContext
            )
        }

        //按默认比例出片
        val resolution = CompileConfigResolution(1080, 1920, null, null)
        // The size is copied through an int array into a second resolution holding the same 1080
        // by 1920 values.
        val widthAndHeight = intArrayOf(resolution.width, resolution.height)
        val resolutionForVideo = CompileConfigResolution(
            widthAndHeight[0], widthAndHeight[1], null, null
        )

        val videoFileInfo = VideoFileInfo(
            resolutionForVideo.width,
            resolutionForVideo.height,
            CanvasDurationConfigHolder.getConfig().defaultDuration,
            30,
            0,
            -1,
            -1,
            -1,
            30
        )
        // An empty .mp4 file is created in the canvas directory first, and the preview segment
        // points at that path.
        val path = (CanvasPaths.getCanvasDir(creativeInfo) + CanvasPaths.newFileName(".mp4")).also {
            FileHelper.createFile(PathFile(it))
        }
        val preview = EditPreviewBuilder(
            resolutionForVideo.width,
            resolutionForVideo.height,
            12
        ).build(EditVideoSegment(path, null, videoFileInfo))
        getCreativeModel(intent).editModel.editPreviewInfo = preview
        val data = TextStickerData(attributionTitle)
        val item = StickerItemModel()
        // The attribution sticker has an empty ID and path; its text, even a null title, lives
        // only in extra as JSON of TextStickerData.
        item.stickerId = ""
        item.type = 1000
        item.layerWeight = 1000000
        item.currentOffsetX = 0.5f
        item.currentOffsetY = 0.5f
        item.startTime = 0
        item.endTime = -2
        item.path = ""
        item.extra = GsonProtectorUtils.toJson(ServiceLocator.locator().gson, data)
        item.isAttributionLink = true
        // The sticker model's path comes from the path service for the INFO_STICKER scene of this
        // creation.
        val infoStickerModel = InfoStickerModel(
            ServiceLocator
                .locator()
                .creationService()
                .pathService
                .getPath(creativeInfo, PathScene.INFO_STICKER, "", true)
        )
        infoStickerModel.addSticker(item)
        getCreativeModel(intent).infoStickerModel = infoStickerModel
        return intent
    }
}
