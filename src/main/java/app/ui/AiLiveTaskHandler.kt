/*
 * Connects the AI live photo edit flow to the pluggable async task manager. Task updates arrive
 * from two sources: a collector started in onStart through onShown, and the task list collected
 * after onCreate. Both feed handleTaskInfo, which compares each update with the edit model's
 * progress model and passes FAILED, FINISHED and STARTED states to the data manager and the
 * listener. The listener is set through onEdit and may be null, so each listener call is optional.
 * onStop cancels the collector through onRestore, onReplaced starts a new task and onDelete
 * removes tasks.
 */
package app.ui

import androidx.lifecycle.lifecycleScope
import com.bytedance.ies.nle.editor_jni.NLEEditor
import com.ss.android.ugc.aweme.aigc.asynctask.ICreationAsyncTaskManager
import com.ss.android.ugc.aweme.aigc.asynctask.Source
import com.ss.android.ugc.aweme.creative.model.ailive.UsageStatus
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.services.IExternalService
import com.ss.android.ugc.aweme.services.external.RefreshQuotaScene
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel
import com.ss.android.ugc.aweme.shortvideo.mediaselector.aicontentprotocol.AlbumAiContentService
import java.util.Date
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.ensureActive

class AiLiveTaskHandler(
    override val diContainer: DiContainer,
) : BaseComponent2(), AILiveEditCallbacks, DiContainerOwner {
    /**
     * Returned by getApiComponent as this handler's component.
     */
    val selfComponent: AILiveEditCallbacks = this
    
    val editModel by di<VideoPublishEditModel>()
    val editPreviewApi by nullableDI<TiktokEditPreviewApi>()
    val aiLiveDataManager by di<AILiveStatusDataApi>()
    private val aiLiveQuotaApi by nullableDI<AILiveQuotaLogicApi>()
    private val editToolbarApi by nullableDI<EditToolbarApi>()

    /**
     * Resolved lazily and may be null, so each task manager call below does nothing when it is
     * absent.
     */
    val taskManager by lazy { pluggableSpi(ICreationAsyncTaskManager::class.java) }
    val taskSession by lazy { requireOwner().lazyInjectTemp<EditorSession>() }
    val nleEditor by lazy { taskSession.requireService<NLEEditor>() }
    /**
     * Null when the edit preview API or its session lacks a host; onReplaced then returns without
     * starting a task.
     */
    private val previewHost by lazy {
        editPreviewApi?.requireOwner()?.lazyInjectTemp<EditorSession>()?.requireService<PreviewHost>()
    }

    /**
     * Non-null while a collector exists, which stops onShown from launching a second one;
     * onRestore cancels it and clears it.
     */
    private var observeJob: Job? = null
    private var listener: AILiveStateListener? = null

    override fun onEdit(listener: AILiveStateListener) {
        this.listener = listener
    }

    override fun onShown() {
        // Observing starts only when no job exists and the publish dialog is not showing. The
        // toolbar check passes when the error state is true or cannot be read.
        if (observeJob == null && editToolbarApi?.getErrorState()?.value != false && !editModel.aiLivePhotoModel.pageDataCache.publishDialogShowing) {
            observeJob = lifecycleScope.launchLite {
                taskManager?.observeTaskUpdates()?.collect {
                    // Live updates are handled with forceApply false, so a FINISHED update for a
                    // task already marked SUCCESS_CANCEL is skipped.
                    handleTaskInfo(it, false)
                }
            }
        }
    }

    override fun onRestore() {
        // A missing or already cancelled job is only logged. Otherwise the job is cancelled and
        // set to null, so a later onShown can start a new collector.
        if (observeJob == null || observeJob?.isCancelled == true) {
            AILiveLog.logInfo(TAG, "cancelObserver return")
        } else {
            observeJob?.cancel(null)
            observeJob = null
            AILiveLog.logInfo(TAG, "cancelObserver")
        }
    }

    override fun onGenerated(request: I2VRequest) {
        // With no task id in the model, nothing is consumed, saved or reported.
        val taskId = editModel.aiLivePhotoModel.taskId ?: return
        // Only remote requests are consumed from the task manager; local ones are left as they
        // are.
        if (!request.isLocal) {
            taskManager?.consumeTask(taskId)
        }

        aiLiveDataManager.saveDraftWithTag(editModel, taskId)

        // The creation status is updated only when the apply succeeded and the manager has a task
        // context.
        if (editModel.aiLivePhotoModel.isApplySucceeded() && taskManager?.getTaskContext() != null) {
            AiLiveStatusUpdater.updateStatus(editModel.creationId, true)
        }

        aiLiveQuotaApi?.refreshQuotaCache(RefreshQuotaScene.TASK_STATUS_CHANGE)
        listener?.onStop()
    }

    override fun onCancelled() {
        // onRestore runs on a newly created IO-dispatched scope instead of lifecycleScope.
        CoroutineScopeFactory.createScope(Dispatchers.IO + JobFactory.createJob()).launchLite {
            onRestore()
        }
    }

    override fun onReplaced(request: I2VRequest) {
        val trackSlot = request.trackSlot
        val hostSession = previewHost ?: return
        val params = request.params
        val prompt = params.promptForAlgorithm
        // Epoch milliseconds, taken when the request arrives rather than when the coroutine runs.
        val ts = Date().time
        
        lifecycleScope.launchLite {
            // Restarts an AI_LIVE task for the single track slot and reuses the last result.
            taskManager?.startTask(
                creationId = editModel.creationId,
                editor = nleEditor,
                host = hostSession,
                taskType = "AI_LIVE",
                scenes = listOf(trackSlot),
                useLastResult = true,
                source = Source.EDIT_AI_LIVE_PHOTO.source,
                prompt = prompt,
                ts = ts
            )
        }
    }

    override fun onDelete(request: I2VRequest) {
        // The removal call follows the request's locality, as in onGenerated. The track slot is
        // updated afterwards in both cases.
        if (request.isLocal) {
            taskManager?.removeLocalTasks(editModel.creationId)
        } else {
            taskManager?.removeTasks(editModel.creationId)
        }

        aiLiveDataManager.updateTrackSlot(editModel, request.trackSlot)
        listener?.onCancel()
    }

    override fun onSwitch() {
        lifecycleScope.launchLite {
            aiLiveQuotaApi?.refreshQuotaCache(RefreshQuotaScene.SWITCH_EDIT)
        }
    }

    /**
     * Returns false after reporting a network or quota response to the listener when generation
     * must not start, and true otherwise.
     */
    suspend fun checkQuota(): Boolean {
        if (!NetworkChecker.isNetworkAvailable()) {
            listener?.onProgress(
                I2vResponse(
                    "network", 
                    -47364, 
                    "network unavailable"
                )
            )
            return false
        }

        // A non-null pair blocks generation, and its first and second values become the error code
        // and message. A missing service or a null result lets generation go ahead.
        val quota = pluggableSpi(IExternalService::class.java)?.aigcQuotaService?.let {
            val source = Source.EDIT_AI_LIVE_PHOTO.source
            val scene = RefreshQuotaScene.GENERATE
            it.checkQuotaBeforeGenerate(source, scene)
        }
        // Throws if the coroutine was cancelled during the quota check, so a dropped request
        // reports nothing.
        coroutineContext.ensureActive()
        if (quota != null) {
            listener?.onProgress(I2vResponse("quota", quota.first, quota.second))
            return false
        }
        return true
    }

    /**
     * Each status is checked against editModel.aiLivePhotoModel.progressModel by state and task
     * id. This keeps repeated emissions from the observer and the task list from repeating side
     * effects.
     */
    fun handleTaskInfo(taskInfo: CreationAsyncTaskInfo, forceApply: Boolean) {
        AILiveLog.logInfo(TAG, "NLE + EditModel, curState=${editModel.aiLivePhotoModel.progressModel}, processByTaskInfo: $taskInfo")
        val currentProgress = editModel.aiLivePhotoModel.progressModel
        
        val status = taskInfo.status
        when (status) {
            "FAILED" -> {
                // A failure already recorded for this same task id is ignored.
                if (currentProgress.status == UsageStatus.FAIL && currentProgress.taskId == taskInfo.taskId) {
                    AILiveLog.logDebug(TAG, "same return, ${editModel.aiLivePhotoModel.progressModel}")
                    return
                }
                
                aiLiveDataManager.onCreativeUpdated(editModel.creativeModel, taskInfo)
                listener?.onProgress(
                    I2vResponse(
                        taskInfo.step, 
                        taskInfo.status, 
                        taskInfo.errorCode, 
                        taskInfo.errorMsg,  
                        taskInfo.failReasonMsg
                    )
                )
                
                // The status update needs both a successful earlier apply and a task context.
                if (editModel.aiLivePhotoModel.isSuccessApplied() && taskManager?.getTaskContext() != null) {
                    AiLiveStatusUpdater.updateStatus(editModel.creationId, true)
                }
                
                GlobalAsyncTaskHandler.release(TAG)
            }
            "FINISHED" -> {
                // A result that was already applied, or cancelled outside a forced apply, is not handled again
                val isDone = (currentProgress.status == UsageStatus.SUCCESS_APPLY) || 
                        (currentProgress.status == UsageStatus.SUCCESS_CANCEL && !forceApply)
                
                if (isDone && currentProgress.taskId == taskInfo.taskId) {
                    AILiveLog.logDebug(TAG, "same return, ${editModel.aiLivePhotoModel.progressModel}")
                    return
                }
                
                // The task id is taken from the current progress model, not from taskInfo, and is
                // stored in the mob params before applying.
                editModel.aiLivePhotoModel.progressModel.taskId?.let { taskId ->
                    val aiLivePhotoModel = editModel.aiLivePhotoModel
                    aiLivePhotoModel.mobParam.apply { addStringParam(TaskCreator.taskId, taskId) }
                }
                
                // The apply result is reported through a callback built from this handler and
                // taskInfo.
                aiLiveDataManager.applyTaskData(editModel, taskInfo, AILiveDataApplyCallbackImpl(this, taskInfo))
            }
            "STARTED" -> {
                val isLoading = currentProgress.status == UsageStatus.LOADING
                // Progress 0 never counts as a repeat. For example, LOADING at 40 with an update
                // at 40 is dropped, but LOADING at 0 with an update at 0 is forwarded.
                val isSameProgress = taskInfo.progress != 0 && currentProgress.progress == taskInfo.progress
                
                if (isLoading && isSameProgress) {
                    AILiveLog.logInfo(TAG, "same return, ${editModel.aiLivePhotoModel.progressModel}")
                    return
                }
                
                aiLiveDataManager.onTaskResultReady(editModel.creativeModel, taskInfo)
                listener?.onPrepared()
            }
        }
    }

    override fun onCreate() {
        super.onCreate()
        // Processes tasks already known to the manager as soon as the component is created.
        syncTasksWithManager()
    }

    override fun onStart() {
        super.onStart()
        onShown()
    }

    override fun onStop() {
        super.onStop()
        // Stopping the component cancels live observation, and onStart restarts it.
        onRestore()
    }

    override fun onDestroy() {
        super.onDestroy()
        taskManager?.unregisterListener(TAG) { }
    }

    override fun getApiComponent(): ComponentMarker = selfComponent

    fun syncTasksWithManager() {
        val manager = taskManager ?: return
        lifecycleScope.launchLite {
            // Listed tasks are handled with forceApply true, so a FINISHED task that was
            // previously SUCCESS_CANCEL for the same id is applied again.
            manager.getTaskList().collect { tasks -> tasks.forEach { handleTaskInfo(it, true) } }
        }
    }

    fun notifyTaskSuccess(taskInfo: CreationAsyncTaskInfo) {
        // Marks the result as imported in the mob params before notifying the listener.
        editModel.aiLivePhotoModel.updateMobParam { addIntParam(TaskCreator.hasImported, 1) }
        listener?.onSuccess()
        
        if (taskManager?.getTaskContext() != null) {
            AiLiveStatusUpdater.updateStatus(editModel.creationId, true)
        }
        
        AlbumAiContentService.getInstance()?.recordAiContent(taskInfo.taskId, null)
        // Releases the global handler registration under this TAG, as the FAILED branch also does.
        GlobalAsyncTaskHandler.release(TAG)
    }

    companion object {
        private const val TAG = "AILiveTaskHandler"
    }
}
