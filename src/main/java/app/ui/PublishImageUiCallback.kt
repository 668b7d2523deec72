/*
 * Drives the shared upload progress view for parallel image publishing: it picks which task the
 * view follows, the progress it shows and the current and next cover thumbnails. Every progress
 * update is stored per publishId in state.publishIdToProgress, but only the followed task's
 * updates move the bar. When a task finishes or fails, onTaskFinished clears that task's stored
 * data and switches the view to the first remaining task under 100, or to its stored progress. It
 * hides the view if no such task is left, and dismisses the dialog once the service reports all
 * parallel tasks finished. A null publish service is treated as an empty task list.
 */
package app.ui

import X._0sik
import X._0spi
import X._0srB
import android.graphics.Bitmap
import com.ss.android.ugc.aweme.services.video.IAVPublishService
import com.ss.android.ugc.aweme.shortvideo.CreateBaseAwemeResponse
import com.ss.android.ugc.aweme.shortvideo.publish.PublishModel
import com.ss.android.ugc.aweme.shortvideo.ui.publishprogress.PublishProgressDialogAddHelper

class PublishImageUiCallback(
    view: UploadProgressView2,
    private val taskId: String,
    private val model: PublishModel
) : PublishTaskBase {

    private val host: PublishOverlay = view
    /**
     * Shared view state: message is what onProgressUpdate compares each update's publishId
     * against, and publishIdToProgress keeps the last progress of every task.
     */
    private val state: PublishState4 = view.getState()

    // 进度下限，低于此值时显示此值
    private var baseProgress = 0
    /**
     * Nullable, so every call goes through a safe call and a missing service means no tasks.
     */
    private val publishService: IAVPublishService? by lazy {
        ServiceManager.get().getService(IAVPublishService::class.java)
    }
    private var initialized = false
    override fun isInitialized() = initialized

    companion object {
        @JvmField
        val creationTaskIds: MutableMap<String, String> = HashMap()

        @JvmStatic
        fun isSameStoryGroup(
            model: PublishModel,
            model1: PublishModel?,
        ): Boolean {
            if (model1 == null) {
                return false
            }
            // The story group id is used when present, otherwise creationId; a null second model
            // is never in the same group.
            val groupId = model.storyGroupPublishModel?.groupId ?: model.creationId
            val groupId1 = model1.storyGroupPublishModel?.groupId ?: model1.creationId
            return groupId == groupId1
        }
    }

    init {
        // When tryAddKey returns false, no state is touched and initialized stays false.
        val isKeyTask = view.tryAddKey(taskId)
        // not key task, not change UiCallback.
        if (isKeyTask) {
            ToolsLog.info("PublishParallel ParallelPublishForUICallback $taskId created")
            // 一个creationId对应一个task，存储好相关的task id
            creationTaskIds[model.creationId] = taskId
            // The view follows this task right away if it is the service's current task or the
            // only valid one; with no service the list is empty, so this needs the taskId match.
            if (taskId == publishService?.getCurrentPublishTaskId() || getPublishModels().size == 1) {
                // 先清空message和editModel
                state.updateMessage(null)
                state.updateEditModel(null)

                // Unlike the other callback, this keeps the map entry, so the same creationId can
                // be restored again later.
                restoreModelState(model)
                loadCoverBitmap(model) {
                    state.thumbnailBitmap.value = ParallelCoverBitmap(
                        currentBitmap = it,
                        nextBitmap = null,
                    )
                    ToolsLog.info("PublishParallel ParallelPublishForUICallback $taskId currentBitmap init")
                }
                // 加载第一个不同合集的任务封面作为下一发封面
                val nextModel =
                    getPublishModels().toMutableList().firstOrNull { it != model && !isSameStoryGroup(it, model) }
                if (nextModel != null) {
                    loadCoverBitmap(nextModel) {
                        state.thumbnailBitmap.value = ParallelCoverBitmap(
                            currentBitmap = state.thumbnailBitmap.value?.currentBitmap,
                            nextBitmap = it,
                        )
                        ToolsLog.info("PublishParallel ParallelPublishForUICallback $taskId nextBitmap init")
                    }
                }
            } else {
                // 隐式更新，先为5
                baseProgress = 5
                // 下一个的封面需要加载
                val allProgressValidPublishModel = getPublishModels()
                // A cover is loaded only when at least two tasks exist and the view has no
                // thumbnail yet.
                if (allProgressValidPublishModel.size >= 2 && state.thumbnailBitmap.value == null) {
                    val nextModel =
                        allProgressValidPublishModel.firstOrNull {
                            // Picks the first model outside the story group of the list's last
                            // entry.
                            !isSameStoryGroup(
                                it,
                                allProgressValidPublishModel.lastOrNull(),
                            )
                        }
                    if (nextModel != null) {
                        loadCoverBitmap(nextModel) {
                            state.thumbnailBitmap.value = ParallelCoverBitmap(
                                currentBitmap = it,
                                nextBitmap = null,
                            )
                            ToolsLog.info("PublishParallel ParallelPublishForUICallback $taskId nextBitmap init")
                        }
                    }
                }
            }
            initialized = true
        }
    }

    override fun onCancel() {
        ToolsLog.info("PublishParallel ParallelPublishForUICallback $taskId onCancel")
        baseProgress = maxOf(baseProgress, 0)
    }

    /**
     * Returns an empty list rather than null when the service is missing, so callers can use
     * isNotEmpty and size directly.
     */
    fun getPublishModels(): List<PublishModel> = publishService?.allProgressValidPublishModel ?: emptyList()

    fun onTaskFinished(finishedModel: PublishModel?) {
        checkTrack()
        if (finishedModel != null) {
            // The finished task's stored progress is dropped, so the search below cannot pick it.
            state.publishIdToProgress.remove(finishedModel.publishId)
            creationTaskIds.remove(finishedModel.creationId)
        }
        // 并发图集，列表都完成了再关闭画布
        if (publishService?.isParallelPublishTaskFinished == true) {
            ToolsLog.info("PublishParallel ParallelPublishForUICallback $taskId all task finish")
            PublishProgressDialogAddHelper.dismiss()
            return
        }

        // 取得发布列表中除当前任务之外的任务
        val allPublishModel = getPublishModels().toMutableList().apply { remove(model) }
        if (allPublishModel.isNotEmpty()) {
            ToolsLog.info(
                "PublishParallel ParallelPublishForUICallback $taskId " +
                    "isPublishSerial:false, " +
                    "switchToNextImage, allPublishModel:${allPublishModel.map { it.publishId }.toTypedArray().contentToString()}"
            )
            // 第一个进度未到100的任务
            val nextProgressModel =
                allPublishModel.firstOrNull {
                    // E.g. stored progress {A: 100, B: 30} and tasks [A, B, C] pick B; a task with
                    // no stored progress counts as unfinished.
                    val lastProgress = state.publishIdToProgress[it.publishId]
                    lastProgress == null || lastProgress < 100
                }

            val nextNextPublishModel =
                allPublishModel.run {
                    allPublishModel.firstOrNull {
                        // When nextProgressModel is null every model qualifies, but the view is
                        // hidden just below before it is used.
                        !isSameStoryGroup(
                            it,
                            nextProgressModel
                        )
                    }
                }
            if (nextProgressModel == null) {
                // Every remaining task has reached 100, so the view is hidden instead of following
                // one.
                host.hide()
                return
            }
            if (nextNextPublishModel == null) {
                restoreModelState(nextProgressModel)
                loadCoverBitmap(nextProgressModel) {
                    state.thumbnailBitmap.value = ParallelCoverBitmap(
                        currentBitmap = it,
                        nextBitmap = null,
                    )
                }
            } else {
                restoreModelState(nextProgressModel)
                loadCoverBitmap(nextProgressModel) {
                    state.thumbnailBitmap.value = ParallelCoverBitmap(
                        currentBitmap = it,
                        nextBitmap = null,
                    )
                    // Loaded inside the current cover's callback, so currentBitmap is already set
                    // when the next cover is added.
                    loadCoverBitmap(nextNextPublishModel) { next ->
                        state.thumbnailBitmap.value = ParallelCoverBitmap(
                            currentBitmap = state.thumbnailBitmap.value?.currentBitmap,
                            nextBitmap = next,
                        )
                    }
                }
            }
            // Restores the last stored progress of the new task, or 0 if it has reported none,
            // instead of jumping to a fixed value.
            val nextShowProgress: Int = (state.publishIdToProgress.get(nextProgressModel.publishId)) ?: 0
            state.updateProgress(nextShowProgress)

            ToolsLog.info(
                "PublishParallel ParallelPublishForUICallback $taskId switchToNextImage nextShowProgress:$nextShowProgress, publishId:${nextProgressModel.publishId}"
            )
        }
    }

    fun restoreModelState(model: PublishModel) {
        val uiId = creationTaskIds[model.creationId]
        state.message.value =
            uiId
        state.editModel.value = model.editModel
    }

    fun loadCoverBitmap(
        publishModel: PublishModel,
        getBitmap: (Bitmap) -> Unit,
    ) {
        _0sik.LJII(PublishPreviewSource(publishModel))
            .LJIL(_0srB.LIZIZ())
            .LJJIJ(_0spi.LIZ())
            .LJJIIJ(getBitmap)
    }

    override fun onError(
        e: PublishException2,
        model: PublishModel
    ) {
        ToolsLog.info("PublishParallel ParallelPublishForUICallback $taskId onError")
        onTaskFinished(model)
    }

    override fun onProgressUpdate(
        progress: Int,
        progressInfo: PublishProgressInfo?
    ) {
        // Stored before the filter below, so tasks the view is not following still have progress
        // for onTaskFinished to choose from; the raw progress argument is stored, not
        // rawImagesProgress.
        progressInfo?.publishModel?.publishId?.let { state.publishIdToProgress[it] = progress }
        val publishId = progressInfo?.publishModel?.publishId
        // Updates for other tasks are dropped, so only the task chosen by restoreModelState moves
        // the bar.
        if (publishId != state.message.value) {
            // not same publishModel, ignore
            return
        }
        ToolsLog.info(
            "PublishParallel ParallelPublishForUICallback $taskId onProgressUpdate " +
                "$progress"
        )
        // When the info marks a raw-images progress, that value replaces the progress argument.
        val trueProgress = (progressInfo?.takeIf { it.isRawImagesProgress }?.rawImagesProgress ?: progress)
        // 当前进度低于下限时，显示下限
        if (trueProgress < baseProgress) {
            state.updateProgress(baseProgress)
            return
        }
        state.updateProgress(trueProgress)
    }

    override fun onTaskRemoved(taskId: String) {
    }

    override fun onSuccess(
        response: CreateBaseAwemeResponse,
        isMixPublish: Boolean,
        model: PublishModel
    ) {
        ToolsLog.info("PublishParallel ParallelPublishForUICallback $taskId onSuccess")
        // Success and failure both go through onTaskFinished, so each one clears the task's
        // entries and moves the view on.
        onTaskFinished(model)
    }
}
