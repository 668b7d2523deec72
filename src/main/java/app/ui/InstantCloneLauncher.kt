/*
 * Prepares and opens the editor for an instant-clone creation. `launchInstantClone` first awaits
 * the clone consumption model and then the canvas injection task, one after the other, on the
 * caller's scope. If the speaker info or the canvas data is missing, it posts `failProcess` to the
 * main handler and stops. Otherwise it fills an edit `Intent` with a default creative model,
 * workspace, ids, consumption, canvas data and an edit preview sized from the saved audio. It then
 * navigates from a separate IO coroutine.
 */
package app.ui

import android.content.Context
import android.content.Intent

import com.ss.android.ugc.aweme.canvas.CanvasVideoData
import com.ss.android.ugc.aweme.composer.model.CreationConfigModelCompat
import com.ss.android.ugc.aweme.creative.compileConfig.CompileConfigResolution
import com.ss.android.ugc.aweme.creative.model.CreativeInfo
import com.ss.android.ugc.aweme.creative.model.audio.InstantCloneConsumptionModel
import com.ss.android.ugc.aweme.shortvideo.edit.model.EditVideoSegment
import com.ss.android.ugc.aweme.shortvideo.edit.model.VideoFileInfo

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.launch

class InstantCloneLauncher(
    val creationConfig: CreationConfigModelCompat
) {

    /**
     * 拉起编辑页
     */
    suspend fun launchInstantClone(context: Context, scope: CoroutineScope) {
        // These locals are written inside the async blocks and read only after their `awaitAll`
        // returns, so each read sees the finished value.
        var canvasData: CanvasVideoData? = null
        var audioSavePath = ""
        var consumption: InstantCloneConsumptionModel? = null
        EditorStatusHelper.isExecuteInjectCanvasTask()

        // With a single `Deferred`, `awaitAll` simply suspends until the consumption request ends,
        // so the canvas task below never overlaps it.
        awaitAll(
            scope.async {
                consumption = openCodecLabCreativeServiceImpl.insApiService
                    .getInstantCloneConsumptionAsync(context, creationConfig)
            },

        )
        // Without a configured creation id, a new UUID is generated; this id feeds both the
        // creative info and the "creation_id" extra.
        val creationId = creationConfig.basic?.creationId ?: CreativeInfoFactory.generateUuid()
        val creativeInfo = CreativeInfo(creationId)
        awaitAll(
            scope.async {
                // The pair's first value becomes the canvas data, and the second becomes the audio
                // path that later decides the preview resolution.
                runInjectCanvasTask(context, creativeInfo).let {
                    canvasData = it.first
                    audioSavePath = it.second
                }
            },
        )
        // Both a speaker and canvas data are required; if either is missing, nothing is navigated
        // and the failure handler runs on the main thread.
        if (consumption?.speakerInfo == null || canvasData == null) {
            MainHandlerUtils.post(this::failProcess)
            return
        }

        val editIntent = Intent()
        val creativeModel = CreativeModelUtils.createDefaultCreativeModel()
        // The default model goes into the intent before any field is set, because later steps
        // reach it through `getCreativeModel(editIntent)`.
        CreativeModelUtils.putCreativeModelIntoIntent(editIntent, creativeModel)
        /**
         * 初始化workspace
         */
        val workspace = WorkspaceFactory3.createWorkspace(creativeInfo)
        editIntent.putExtra("creation_id", creationId)
        editIntent.putExtra("shoot_way", creationConfig.basic?.track?.shootWay)
        /**
         * 初始化CreationModel
         */
        consumption?.let {
            creativeModel.instantCloneConsumption = it
        }
        val saveVideoPath = audioSavePath
        val separateVideoData = canvasData
        CreativeModelUtils.getCreativeModel(editIntent).canvasVideoData = separateVideoData
        /**
         * 初始化editPreviewInfo
         */
        val resolution = BitmapColorResult.computeResolution(null, saveVideoPath, false)
        val size = intArrayOf(resolution.width, resolution.height)
        val ttVideo = CompileConfigResolution(size[0], size[1])
        val width = ttVideo.width
        val height = ttVideo.height

        // The duration comes from the canvas duration config's default, not from the audio.
        val canvasDuration = CanvasDurationConfigHolder.isDebug().defaultDuration
        val videoFileInfo = VideoFileInfo(
            width, height, canvasDuration, 30,
            0, -1, -1, -1, 30
        )

        val videoPath = FileNameHelper.getCreationDir(
            CreativeInfo(creationConfig.basic?.creationId ?: CreativeInfoFactory.generateUuid())
        ) + FileNameHelper.generateFileName(".mp4")
        // The empty .mp4 file is created in the creation directory before the segment that points
        // at it is built.
        FileCreator.smartCreateNewFile(PathFile(videoPath))
        val newVideoSegment = EditVideoSegment(videoPath, null, videoFileInfo)
        val editPreviewInfo = EditPreviewBuilder(ttVideo.width, ttVideo.height, 12).build(newVideoSegment)
        CreativeModelUtils.getCreativeModel(editIntent).editModel.editPreviewInfo = editPreviewInfo
        editIntent.putExtra("workspace", workspace)

        // A new IO scope is used, so navigation is not tied to the caller's scope and is not
        // cancelled with it.
        CoroutineScope(Dispatchers.IO).launch {
            MovieNavOptions(context, creationConfig).carryIntoPage()
                .copyFromIntent(editIntent)
                .build().navigate()
        }
    }

    private fun failProcess() {

    }

}
