/*
 * Runs template-reuse work for album images on a background executor and writes the results back
 * into the album. `onCreate` queues a `ReuseTemplateTask` for each image flagged
 * `needReuseImageEffectTemplate`, and `pendingTasks` keeps one future per image id so that an id
 * is not queued twice. `saveAppliedTemplate` moves the processor output into the workspace, builds
 * replacement image data and pushes it to the preview and the thumbnails, while `markReuseFailed`
 * flags the failure instead. `refreshTemplates`, which also runs in `onDestroy` after the executor
 * is shut down, cancels the flagged images and removes them or clears their reuse info.
 */
package app.ui

import app.task.ReuseTemplateTask
import com.ss.android.ugc.aweme.creative.model.edit.ImageAlbumData
import com.ss.android.ugc.aweme.creative.model.edit.ReuseEffectTemplateInfo
import com.ss.android.ugc.aweme.creative.model.edit.SingleImageData
import com.ss.android.ugc.aweme.image.phototemplate.processor.PhotoTemplateMagicProcessor
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.ExecutorService
import java.util.concurrent.Future

class ReuseTemplateProcessorComponent(
    private val host: SceneHost6,
    override val diContainer: DiContainer
): BaseComponent2(), ComponentApi, DiContainerOwner {

    override val apiComponent: ComponentApi = this

    val model: VideoPublishEditModel by diContainer(diContainer, VideoPublishEditModel::class.java, null)

    private val isolateClipEditApi: ImageIsolateClipEditApi by diContainer(diContainer, ImageIsolateClipEditApi::class.java, null)

    private val editPreviewApi: ImageEditPreviewApi by diContainer(diContainer, ImageEditPreviewApi::class.java, null)

    val itemReuseTemplateApi: ItemReuseTemplateApi? by ComponentApiDelegate(this)

    var currentImage: SingleImageData? = null

    private val imageEditThumbnailApi: ImageEditThumbnailApi? by diContainerDelegate(diContainer, ImageEditThumbnailApi::class.java, null)

    private val executor: ExecutorService = ViewUtils5.newExecutor()
    /**
     * Entries are added in `addTask` and removed only in `retryTask`. A finished or cancelled id
     * therefore stays in the map and blocks `addTask` until a retry.
     */
    private val pendingTasks = ConcurrentHashMap<String, Future<*>>()
    private val config: PhotoTemplateRepo by lazyCommon {
        PhotoTemplateRepo()
    }

    private val templateRepository: ImagePhotoTemplateExternalApiAdapter =
        ImagePhotoTemplateExternalApiAdapter(host, diContainer)

    /**
     * The processor is created eagerly with the component, so the host must already provide a
     * scene context at construction.
     */
    private val magicProcessor: PhotoTemplateMagicProcessor = PhotoTemplateMagicProcessor(host.requireSceneContext(), templateRepository, config)

    val imageGenerator: PhotoTemplateCreator by lazyCommon {
        ImagePhotoTemplateCreator(model)
    }

    override fun onCreate() {
        super.onCreate()

        // If there is no album or image list, no tasks are queued.
        val imageList = model.imageAlbumData?.imageList ?: return

        for (imageData in imageList) {
            val reuseEffectTemplateInfo = imageData.reuseEffectTemplateInfo
            if (reuseEffectTemplateInfo?.needReuseImageEffectTemplate == true) {
                addTask(imageData)
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()

        // After shutdown the executor accepts no new tasks. `refreshTemplates` then cancels the
        // futures of flagged images.
        executor.shutdown()
        refreshTemplates()
    }

    override fun addTask(data: SingleImageData) {
        // An image without an id is ignored, and an id already present in `pendingTasks` is not
        // submitted again.
        val id = data.id ?: return
        if (pendingTasks.containsKey(id)) {
            return
        }

        val task = ReuseTemplateTask(this, data)
        try {
            // If `submit` throws, for example when the executor is shut down, no entry is
            // recorded, so a later `addTask` can try again. The debug log below is written in both
            // cases.
            val future = executor.submit(task)
            pendingTasks[id] = future
        } catch (e: RuntimeException) {
            LogHelper2.logError("ReuseTemplateProcessorComponent", "addTask failed $id", e)
        }
        LogHelper2.logDebug("ReuseTemplateProcessorComponent", "addTask $id")
    }

    private fun isCurrentImage(data: SingleImageData): Boolean {
        // This returns false when the id is empty or when no current image is set.
        return StringParser.isNotEmpty(data.id) && data.id == currentImage?.id
    }

    fun applyTemplateAsync(data: SingleImageData): ApiCall2<Unit> {
        LogHelper2.logDebug("ReuseTemplateProcessorComponent", "applyTemplate ${data.id}")
        return ApiCall2.create(PublishPreviewSource(data, this))
    }


    override fun cancelTask(data: SingleImageData) {
        val id = data.id ?: return

        // `cancel(true)` may interrupt a running task. The map entry is kept.
        pendingTasks[id]?.run { cancel(true) }

        if (isCurrentImage(data)) {
            magicProcessor.clearPending()
        }
    }

    fun isEditingImage(data: SingleImageData): Boolean {
        return StringParser.isNotEmpty(data.id)
                && data.id == isolateClipEditApi.singleImageData.id
    }

    override fun retryTask(data: SingleImageData) {
        // The entry has to be removed between the cancel and the re-add. Otherwise the duplicate
        // check in `addTask` would return early and nothing would be resubmitted.
        cancelTask(data)
        pendingTasks.remove(data.id)
        addTask(data)
    }

    fun saveAppliedTemplate(data: SingleImageData) {
        val processPath = magicProcessor.getModelId(null)

        // A null or empty processor result marks the image as failed and leaves the album
        // unchanged.
        if (processPath.isNullOrEmpty()) {
            markReuseFailed(data)
            return
        }

        // Without a template asset the method returns without marking a failure and without
        // touching any file.
        val templateAsset = model.creativeModel.imageEffectTemplateData.templateAsset ?: return

        if (isEditingImage(data)) {
            itemReuseTemplateApi?.hide()
        }

        // The result has the form `<workspace>origin/<millis>_applied_template.png`, so each save
        // gets a new file name.
        val finalPath =
            ToolsServiceProvider.get().creationService().pathService.getWorkspacePath(
                model.creativeInfo, WorkspaceType.PHOTO_MODE, "", true
            ) + "origin/" + System.currentTimeMillis() + "_applied_template.png"

        FileUtils5.moveFile(processPath, finalPath)

        // The image size is read from the moved file, so the move must happen first.
        val imageSize = DisposableUtils.getImageSize(finalPath)

        LogHelper2.logDebug(
            "ReuseTemplateProcessorComponent", "save: ${imageSize.first}, ${imageSize.second} $finalPath $templateAsset")

        // If the image is no longer in the list, the index is -1, `takeIf` yields null and the
        // moved file is deleted by the elvis branch. The same happens when the list is null.
        model.imageAlbumData?.imageList?.indexOfFirst {
            it.id == data.id
        }?.takeIf { it >= 0 }?.let { index ->
            imageGenerator.createImageData(
                finalPath,
                imageSize.first,
                imageSize.second,
                data,
                data.editImageInfo,
                templateAsset,
                null,
                data.imageVideoSharedModel
            ).also { newImage ->
                LogHelper2.logDebug(
                    "ReuseTemplateProcessorComponent",
                    "save: generateNewImage ${templateAsset.generateNewImage}" +
                            ", isGenerated image: ${imageGenerator.isGeneratedImage()}, new id=${newImage.id}" +
                            ", ${newImage.srcImageInfo}, ${newImage.photoTemplateInfo}"
                )

                data.id?.let {
                    templateRepository.updateModel(null, it, null)
                }
                // The new image replaces the old one at the same index in the preview.
                editPreviewApi.updateImage(index, newImage)

                // When the thumbnail API reports changes, the toolbar is hidden and the selection
                // is reset to the preview position. Otherwise only that item's label is set to the
                // new source path.
                imageEditThumbnailApi?.let {
                    if (it.hasChanges) {
                        it.setToolbarVisible(false)
                        it.setSelectedIndex(editPreviewApi.currentPosition)
                    } else {
                        it.setItemLabel(index, newImage.srcImageInfo.path)
                    }
                }
            }
        } ?: FileUtils5.deleteFile(finalPath)
    }

    fun markReuseFailed(data: SingleImageData) {
        val reuseEffectTemplateInfo: ReuseEffectTemplateInfo? = data.reuseEffectTemplateInfo
        // The failure flag is set only when reuse info exists. The reuse UI is dismissed only if
        // this image is open in clip editing.
        reuseEffectTemplateInfo?.reuseFail = true

        if (isEditingImage(data)) {
            itemReuseTemplateApi?.dismiss()
        }
    }

    override fun refreshTemplates() {
        magicProcessor.clearPending()

        val imageAlbumData: ImageAlbumData = model.imageAlbumData ?: return
        val imageList = imageAlbumData.imageList ?: return

        // The loop runs from the last index to the first, so `removeItemAt` does not shift items
        // still to be visited. For example, with flagged images at 0 and 2, index 2 is removed
        // first and index 0 stays valid.
        imageList.indices.reversed().forEach { index ->
            val imageData: SingleImageData = ListUtils17.getOrNull(index, imageList) ?: return@forEach

            val reuseEffectTemplateInfo = imageData.reuseEffectTemplateInfo
            if (reuseEffectTemplateInfo?.needReuseImageEffectTemplate != true)  return@forEach

            cancelTask(imageData)

            // With multiple images, the flagged page is selected and its thumbnail removed. With a
            // single image, its reuse info is cleared and its thumbnail label is reset to the
            // source path.
            if (ReuseEffectChecks.hasMultipleImages(model)) {
                editPreviewApi.selectPage(index)
                imageEditThumbnailApi?.removeItemAt(index)
            } else {
                imageData.reuseEffectTemplateInfo = null
                imageEditThumbnailApi?.setItemLabel(
                    index,
                    imageData.srcImageInfo.path
                )
            }
        }

    }

}
