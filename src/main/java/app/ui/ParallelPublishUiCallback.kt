/*
 * Drives a shared upload progress view during parallel publishing: it picks which publish task the
 * view follows, what progress it shows and which cover thumbnails it displays. Only the instance
 * whose taskId the view accepts as its key registers itself; the others leave the view alone. The
 * companion map links each creationId to its taskId, and restoreModelState later reads that entry
 * into the view state. Progress updates only reach the view when their publishId matches
 * state.message. onSuccess and onError both move the view to the next task in the service's list
 * through switchToNextTask.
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

/**
 * [并发发视频] ui层回调, 控制给定的creationId绑定哪个progress view
 */
open class ParallelPublishUiCallback(
    view: UploadProgressView2,
    private val taskId: String,
    private val model: PublishModel
) : PublishTaskBase {

    private val host: PublishOverlay = view
    /**
     * Shared view state: message is what onProgressUpdate compares each update's publishId
     * against, and thumbnailBitmap holds the current and next covers.
     */
    private val state: PublishState4 = view.getState()

    // 最近一次显示的进度，取消时并入maxProgress
    private var pendingProgress = 0
    /**
     * Floor for the shown progress: lower updates display this value instead, and onCancel raises
     * it to the last shown progress.
     */
    private var maxProgress = 0
    private val publishService by lazy {
        ServiceManager.get().getService(IAVPublishService::class.java)
    }
    private var initialized = false
    final override fun isInitialized() = initialized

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
            // The story group id is used when present, otherwise creationId; e.g. two models
            // without a story group and with creationId "a" count as the same group.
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
            // only one with valid progress.
            if (taskId == publishService.getCurrentPublishTaskId() || publishService.allProgressValidPublishModel.size == 1) {
                // 先清空message和editModel
                state.updateMessage(null)
                state.updateEditModel(null)

                // The entry added just above is read into state.message here and removed from the
                // map.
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
                    publishService.allProgressValidPublishModel
                        .toMutableList().firstOrNull { it != model && !isSameStoryGroup(it, model) }
                // The next cover comes from the first other model in a different story group, so
                // covers from the same group are never paired.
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
                maxProgress = 5
                // 下一个的封面需要加载
                val allProgressValidPublishModel = publishService.allProgressValidPublishModel
                // A cover is loaded only when at least two tasks exist and the view has no
                // thumbnail yet.
                if (allProgressValidPublishModel.size >= 2 && state.thumbnailBitmap.value == null) {
                    val nextModel =
                        allProgressValidPublishModel.firstOrNull {
                            // Picks the first model outside the story group of the list's last
                            // entry; a null last entry makes every model qualify.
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
            // Only set on the key-task path, so isInitialized reports whether this instance
            // registered with the view.
            initialized = true
        }
    }

    final override fun onCancel() {
        // E.g. maxProgress 5 and a last shown progress of 40 give maxProgress 40, so a later
        // update of 20 still shows 40.
        maxProgress = maxOf(maxProgress, pendingProgress)
        pendingProgress = 0
    }

    open fun switchToNextTask(isOverwrite: Boolean) {
        checkTrack()
        // 全部任务完成时关闭进度弹窗
        if (publishService.isParallelPublishTaskFinished) {
            PublishProgressDialogAddHelper.dismiss()
            return
        }
        // Resets the bar to the floor used for tasks that have just been switched to, until the
        // next task's own updates arrive.
        state.updateProgress(5)
        // 取得发布列表中除当前任务之外的任务
        val nextPublishModel =
            publishService.getAllProgressValidPublishModel().toMutableList().apply {
                remove(model)
            }
        if (nextPublishModel.size > 0) {
            val nextNextPublishModel = nextPublishModel.run {
                // 找到第一个与首个任务不在同一创作合集的任务
                return@run find {
                    // Looks for the first task whose story group differs from the new head task's
                    // group; that task supplies the next cover.
                    !isSameStoryGroup(it, get(0))
                }
            }
            if (nextNextPublishModel == null) {
                // Every remaining task is in the head's group, so only the head's cover is shown
                // and no next cover is set.
                restoreModelState(nextPublishModel[0])
                loadCoverBitmap(nextPublishModel[0]) {
                    state.thumbnailBitmap.value = ParallelCoverBitmap(
                        currentBitmap = it,
                        nextBitmap = null,
                    )
                    state.updateProgress(5)
                    ToolsLog.info("PublishParallel ParallelPublishForUICallback $taskId switchToNextTask cover init")
                }
                return
            }
            val nextModel = nextNextPublishModel
            restoreModelState(nextPublishModel[0])
            loadCoverBitmap(nextPublishModel[0]) {
                state.thumbnailBitmap.value = ParallelCoverBitmap(
                    currentBitmap = it,
                    nextBitmap = null,
                )
                // Loaded inside the head's callback, so currentBitmap is already set when the next
                // cover is added.
                loadCoverBitmap(nextModel) { next ->
                    state.thumbnailBitmap.value = ParallelCoverBitmap(
                        currentBitmap = state.thumbnailBitmap.value?.currentBitmap,
                        nextBitmap = next,
                    )
                }
            }
        }
    }

    fun restoreModelState(model: PublishModel) {
        // uiId is null if the mapping was already used, and then state.message becomes null.
        val uiId = creationTaskIds[model.creationId]
        state.message.value =
            uiId
        state.editModel.value = model.editModel
        creationTaskIds.remove(model.creationId)
    }

    final override fun onTaskRemoved(taskId: String) {
    }

    override fun onProgressUpdate(
        progress: Int,
        progressInfo: PublishProgressInfo?
    ) {
        val publishId = progressInfo?.publishModel?.publishId
        // Updates for other tasks are dropped, so only the task chosen by restoreModelState moves
        // the bar.
        if (publishId != state.message.value) {
            // not same publishModel, ignore
            return
        }
        // When the info marks a raw-images progress, that value replaces the progress argument.
        val trueProgress = (progressInfo?.takeIf { it.isRawImagesProgress }?.rawImagesProgress ?: progress)
        // 当前进度低于最大进度时，显示最大进度
        if (trueProgress < maxProgress) {
            state.updateProgress(maxProgress)
            return
        }
        state.updateProgress(trueProgress)
        // Remembered so onCancel can raise maxProgress to it.
        pendingProgress = trueProgress
    }

    final override fun onError(
        e: PublishException2,
        model: PublishModel
    ) {
        // A failed task hands the view to the next task, just as a successful one does.
        switchToNextTask(false)
    }

    final override fun onSuccess(
        response: CreateBaseAwemeResponse,
        isMixPublish: Boolean,
        model: PublishModel
    ) {
        ToolsLog.info("PublishParallel ParallelPublishForUICallback $taskId onSuccess")
        switchToNextTask(true)
    }

    fun loadCoverBitmap(
        publishModel: PublishModel,
        getBitmap: (Bitmap) -> Unit,
    ) {
        // Builds the request from a PublishPreviewSource of the model and passes getBitmap as the
        // final call; callers write the resulting bitmap into state only inside that callback.
        _0sik.LJII(PublishPreviewSource(publishModel))
            .LJIL(_0srB.LIZIZ())
            .LJJIJ(_0spi.LIZ())
            .LJJIIJ(getBitmap)
    }
}
