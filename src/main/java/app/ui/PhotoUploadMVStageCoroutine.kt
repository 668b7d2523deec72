/*
 * Prepares the photo-upload stage state before saving. It swaps media that MediaFilter flags for
 * clones, builds a choose scene from the creative info and media, and clamps a single item's cover
 * aspect ratio. It then runs the AI live music step and hands the scene and slot to
 * PhotoUploadSaveTask on the IO dispatcher. The slot must be a PhotoUploadStageState, or the cast
 * throws.
 */
package app.ui

import com.ss.android.ugc.aweme.mediachoose.helper.MediaModel
import com.ss.android.ugc.aweme.services.external.getAiLiveService
import dmt.av.video.SingleImageCoverBitmapData
import kotlinx.coroutines.withContext

suspend fun photoUploadMVStageCoroutine(slot: ResultSlot<Any>) {
    TraceLogger.begin("PhotoUploadMVStage@5ce.action\$1")
    val stageState = slot as PhotoUploadStageState
    
    // Replace matching media with copies, keep the rest as they are
    val filteredList = ArrayList<MediaModel>()
    // Order is preserved. Each model is added once, either as itself or as its clone.
    for (model in stageState.mediaModels) {
        if (!MediaFilter.isTooShortVideo(model)) {
            filteredList.add(model)
        } else {
            filteredList.add(model.clone())
        }
    }
    
    // The existing list is cleared and refilled in place rather than replaced with a new list.
    stageState.mediaModels.clear()
    stageState.mediaModels.addAll(filteredList)
    
    // Build scene
    val scene = ChooseSceneHelper.buildScene(
        ChooseSceneHelper.INSTANCE,
        stageState.shortVideoContext.creativeInfo,
        null,
        stageState.mediaModels,
        1000L,
        2
    )
    
    // With a single media item, clamp the cover's aspect ratio to 2.4
    if (stageState.mediaModels.size == 1) {
        val coverData = stageState.shortVideoContext.singleImageCoverBitmapData
        var newCoverData: SingleImageCoverBitmapData? = null
        
        if (coverData != null) {
            val srcWidth = coverData.srcWidth
            val srcHeight = coverData.srcHeight
            val maxRatio = 2.4
            
            // For example, a 3000x1000 cover has 3000 > 2400, so its width becomes 2400 and its
            // height stays 1000.
            if (srcWidth > srcHeight * maxRatio) {
                newCoverData = SingleImageCoverBitmapData(
                    sourcePath = coverData.sourcePath,
                    itemCoverWidth = coverData.itemCoverWidth,
                    date = coverData.date,
                    mediaType = coverData.mediaType,
                    srcWidth = (srcHeight * maxRatio).toInt(),
                    srcHeight = srcHeight,
                    null,
                    false
                )
            } else if (srcHeight > srcWidth * maxRatio) {
                newCoverData = SingleImageCoverBitmapData(
                    sourcePath = coverData.sourcePath,
                    itemCoverWidth = coverData.itemCoverWidth,
                    date = coverData.date,
                    mediaType = coverData.mediaType,
                    srcWidth = srcWidth,
                    srcHeight = (srcWidth * maxRatio).toInt(),
                    null,
                    false
                )
            }
        }
        
        // The existing cover changes only when a clamp happened. A null cover also skips this.
        newCoverData?.let {
            stageState.shortVideoContext.singleImageCoverBitmapData = it
        }
    }
    
    // Process music following creation
    val aiLiveService = getAiLiveService()
    if (aiLiveService != null) {
        aiLiveService.processMusicFollowingCreation(
            stageState.shortVideoContext,
            stageState.hostActivity
        )
    }
    
    // The save starts only after all the in-memory changes above are done.
    withContext(Dispatchers5.io) {
        PhotoUploadSaveTask(scene, slot)
    }
    
    TraceLogger.end("PhotoUploadMVStage@5ce.action\$1")
}
