/*
 * Builds the edit-page intent for a live event in one suspending pass. It creates a default
 * creative model and stores it in the intent with the shoot extras. From the host's avatar it
 * derives a two-colour gradient and saves it as a PNG. That PNG becomes the canvas data, the base
 * for an edit preview segment on a new MP4 path, and the album import info. Last, it attaches the
 * event and a background colour string. A missing host or avatar ends the build with null.
 */
package app.ui

import android.content.Intent
import android.graphics.Bitmap
import com.bytedance.android.live.base.model.ImageModel
import com.bytedance.android.livesdk.comp.api.event.ILiveEventService
import com.ss.android.ugc.aweme.canvas.CanvasVideoData
import com.ss.android.ugc.aweme.creative.model.album.ImportVideoInfo
import com.ss.android.ugc.aweme.feed.model.EventStruct
import com.ss.android.ugc.aweme.shortvideo.edit.model.EditVideoSegment
import com.ss.android.ugc.aweme.shortvideo.edit.model.VideoFileInfo
import com.ss.android.vesdk.VEUtils
import kotlin.text.a0

object LiveEventIntentBuilder {
    suspend fun buildEditIntent(eventStruct: EventStruct): Intent? {
        val intent = Intent()
        val defaultCreativeModel = CreativeModelUtils.createDefaultCreativeModel()
        // The model goes into the intent first because later steps read it back through
        // getCreativeModel(intent) to set its edit and album models.
        CreativeModelUtils.putCreativeModelIntoIntent(intent, defaultCreativeModel)
        intent.putExtra("shoot_way", "live_event")
        intent.putExtra("extra_start_enter_edit_page", System.currentTimeMillis())
        intent.putExtra("upload_next_method", "normal")
        intent.putExtra("creation_id", defaultCreativeModel.creativeInfo.creationId)
        // These returns come after the extras are written, but the intent is then dropped, so
        // callers get only null.
        val host = eventStruct.host ?: return null
        val url = host.avatarMedium ?: return null
        val liveEventService = ServiceLocator26.getService(ILiveEventService::class.java)
        val imageModel = ImageModel(url.getUri(), url.getUrlList())
        var colorPair = liveEventService.getStoryStickerBgColor(imageModel)
        // If the service gives no colour pair, both ends of the gradient default to 0.
        if (colorPair == null) {
            colorPair = Pair(0, 0)
        }
        val l = -1
        val colorStart = colorPair.first
        val colorEnd = colorPair.second
        val pathService = ServiceLocator30.getInstance().getInfrastructureService().pathService
        val creativeInfo = defaultCreativeModel.creativeInfo
        val pathScene = PathScene.CANVAS
        // The PNG and MP4 paths share the same creation-file base for the canvas scene and differ
        // only in extension.
        val stickerPngPath: String = pathService.getCreationFilePath(creativeInfo, pathScene, "", true)
        val sb = StringBuilderUtils.newBuilder()
        sb.append(stickerPngPath)
        sb.append(AppPaths.extension(".png"))
        val pngFilePath: String = StringBuilderUtils.build(sb)
        val topBottomBitmap = ServiceLocator26.getService(ILiveEventService::class.java)
            .createTopBottomGradientBitmap(colorStart, colorEnd)
        // The bitmap is saved only when the service returns one, but the path is used below either
        // way.
        if (topBottomBitmap != null) {
            BitmapSaver5.saveBitmap(topBottomBitmap, pngFilePath, Bitmap.CompressFormat.PNG, 100)
        }
        defaultCreativeModel.canvasVideoData = CanvasVideoData(
            ListUtils16.toList(arrayOf(pngFilePath))
        )
        // The width and height read from the PNG path size both the video file info and the
        // preview builder.
        val bitmapColorResult = BitmapColorResult.resolveResolution(null, pngFilePath, false)
        val videoFileInfo = VideoFileInfo(
            bitmapColorResult.width,
            bitmapColorResult.height,
            0,
            30,
            0,
            l,
            l,
            l,
            30
        )
        val pathService2 = ServiceLocator30.getInstance().getInfrastructureService().pathService
        val creativeInfo2 = defaultCreativeModel.creativeInfo
        val scene: PathScene = PathScene.CANVAS
        val sb2 = StringBuilderUtils.newBuilder()
        sb2.append(pathService2.getCreationFilePath(creativeInfo2, scene, "", true))
        sb2.append(AppPaths.extension(".mp4"))
        val videoPath: String = StringBuilderUtils.build(sb2)
        // A file is created at the video path before the preview segment refers to it.
        CacheCleaner2.smartCreateNewFile(LocalFile(videoPath))
        val editModel2 =
            CreativeModelUtils.getCreativeModel(intent).editModel
        val defaultEditPreviewInfoBuilder = EditPreviewBuilder(
            bitmapColorResult.width,
            bitmapColorResult.height,
            12
        )
        editModel2.editPreviewInfo =
            defaultEditPreviewInfoBuilder.build(EditVideoSegment(videoPath, null, videoFileInfo))
        val albumModel2 =
            CreativeModelUtils.getCreativeModel(intent).albumModel
        val dims = IntArray(10)
        val videoInfoList: ArrayList<ImportVideoInfo>
        // A non-zero return from getVideoFileInfo leaves the import list empty. A zero return
        // yields one entry built from the filled dims array and the PNG path.
        videoInfoList = if (VEUtils.getVideoFileInfo(pngFilePath, dims) != 0) {
            ArrayList()
        } else {
            ArrayList<ImportVideoInfo>().also {
                it.add(
                    ImportVideoInfo(
                        dims[0],
                        dims[1],
                        dims[6],
                        dims[8].toLong(),
                        pngFilePath,
                        dims[3].toLong(),
                        dims[3].toLong(),
                        null,
                        null,
                        dims[7],
                        1.0F,
                        pngFilePath,
                        pngFilePath,
                        false,
                        null,
                        null,
                        0
                    )
                )
            }
        }
        albumModel2.importInfoList = videoInfoList
        intent.putExtra("live_event_struct", eventStruct)
        // Each colour goes through toHexString, which drops leading zeros (0 gives "0"), and is
        // then combined with "ff" by a0.LJJJJL. The two results are joined with a comma.
        val colorStartHex = Integer.toHexString(colorStart)
        val colorEndHex = Integer.toHexString(colorEnd)
        val sb3 = StringBuilderUtils.newBuilder()
        sb3.append(
            a0.LJJJJL(
                "ff",
                colorStartHex
            )
        )
        sb3.append(',')
        sb3.append(
            a0.LJJJJL(
                "ff",
                colorEndHex
            )
        )
        intent.putExtra("live_event_story_bg_color", StringBuilderUtils.build(sb3))
        return intent
    }
}
