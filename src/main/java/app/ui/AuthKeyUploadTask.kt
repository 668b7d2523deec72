/*
 * Runs the upload auth-key step of a publish pipeline. runTask takes the edit and publish models,
 * and sometimes the upload item, from the task context, then starts an asynchronous auth-key
 * request. It hands the request's future to two listeners on CallbackExecutor, each built with
 * this task. handleError turns a failure into either a single retry request through the stored
 * callback, or a finished stage plus an error report. runTask must run first, since handleError
 * reads the fields it fills.
 */
package app.ui

import com.bytedance.pumbaa.utility.method_id.MethodIDManager

class AuthKeyUploadTask : PublishTask() {
    @JvmField
    var publishCallback: PublishCallback? = null

    @JvmField
    var uploadTaskItem: UploadTaskItem? = null

    @JvmField
    var publishModelContainer: PublishModelContainer? = null

    @JvmField
    var editModelContainer: EditModelContainer? = null

    /**
     * Set once a retry has been requested; from then on this task instance never retries again,
     * whatever the callback's count says.
     */
    @JvmField
    var retried = false

    override fun getTaskType(): TaskType {
        return TaskType.AUTH_KEY
    }

    override fun runTask(container: TaskContext, callback: PublishCallback) {
        // Every exit below calls MethodIDManager.end when begin returned true, so begin and end
        // stay paired even when a missing context item aborts the task.
        val traced = MethodIDManager.begin(137767)
        TaskRunMonitor.startRun(2)
        publishCallback = callback
        // Each required item has to be present in the task context.
        val editModelItem = container.items.firstOrNull { it is EditModelContainer }
        if (editModelItem == null) {
            val error = NullPointerException("null cannot be cast to non-null type com.ss.android.ugc.aweme.wavepublish.model.EditModelContainer")
            if (traced) {
                MethodIDManager.end()
            }
            throw error
        }
        editModelContainer = editModelItem as EditModelContainer
        // The upload item is looked up only outside photo creation mode; in that mode
        // uploadTaskItem keeps its earlier value, which is null on a fresh task.
        if (!PublishEditHelper.isPhotoCreationMode(editModelContainer!!.editModel)) {
            uploadTaskItem = container.items.firstOrNull { holder -> holder is UploadTaskItem? } as UploadTaskItem?
        }
        // PublishId is only checked for presence and is not stored.
        if (container.items.firstOrNull { it is PublishId } == null) {
            val error = NullPointerException("null cannot be cast to non-null type com.ss.android.ugc.aweme.wavepublish.model.PublishId")
            if (traced) {
                MethodIDManager.end()
            }
            throw error
        }
        val publishModelItem = container.items.firstOrNull { it is PublishModelContainer }
        if (publishModelItem == null) {
            val error = NullPointerException("null cannot be cast to non-null type com.ss.android.ugc.aweme.wavepublish.model.PublishModelContainer")
            if (traced) {
                MethodIDManager.end()
            }
            throw error
        }
        publishModelContainer = publishModelItem as PublishModelContainer
        if (PublishEditHelper.isPhotoCreationMode(editModelContainer!!.editModel)) {
            Logger.d(
                "authKeyTask start task creationId = ${editModelContainer!!.editModel.creationId} " +
                        "image size = ${editModelContainer!!.editModel.imageAlbumData?.imageList?.size}"
            )
        }
        ServiceLocator.instance().getPublishService().getUploadAuthKeyHelper()
        UploadAuthKeyConfig.refresh()
        val authKeyEdit = editModelContainer!!.editModel
        if (PublishEditHelper.isPhotoCreationMode(authKeyEdit)) {
            Logger.d(
                "authKeyTask start  refreshUploadAuthKeyConfig  creationId = ${authKeyEdit.creationId}  " +
                        "imagesize = ${authKeyEdit.imageAlbumData?.imageList?.size}"
            )
        }
        // The second argument is true only when the edit model carries a story upload model.
        val future = ServiceLocator.instance().getPublishService().getAuthKeyRepository()
            .requestAuthKey(null, authKeyEdit.ttStoryUploadModel != null)
        val refreshCallback = AuthKeyRefreshCallback(this)
        val executor = CallbackExecutor.INSTANCE
        // Both listeners observe the same future on the same executor, with the refresh callback
        // registered before the upload callback.
        future.addListener(FutureCallbackListener(future, refreshCallback), executor)
        val uploadCallback = AuthKeyUploadCallback(authKeyEdit, this)
        future.addListener(FutureCallbackListener(future, uploadCallback), executor)
        if (traced) {
            MethodIDManager.end()
        }
    }

    /**
     * Needs publishCallback set by runTask, and for monitored codes also the edit and publish
     * containers. A retry returns early without finishing the stage or calling onError.
     */
    fun handleError(e: Throwable) {
        val errorCode = PublishErrorCodes.fromThrowable(11, e)
        if (shouldRetry(errorCode)) {
            retried = true
            PublishCallback.retry(publishCallback)
            return
        }
        PublishStageTracker.getInstance().finishStage(9)
        // Only monitored codes on publish type 0 go to the network exception monitor, but every
        // non-retry failure reaches onError wrapped in a PublishException.
        if (AuthKeyErrorCodes.monitoredCodes.value.contains(errorCode)) {
            if (publishModelContainer!!.publishModel.publishType == 0) {
                PublishNetWorkExceptionMonitor.monitorMaterialUploadAuthKeyFailed(
                    editModelContainer!!.editModel,
                    "/aweme/v1/upload/authkey",
                    errorCode
                )
            }
        }
        publishCallback!!
            .onError(errorCode, PublishException(e))
    }

    /**
     * Allows a retry only when none was requested yet, a callback exists and its retryCount is
     * below the configured maximum; with the block switch on, the code must also be outside the
     * blocked list. Example: switch off, maximum 3, retryCount 1 and retried false gives true;
     * after handleError sets retried, a later failure returns false even if retryCount is still
     * below 3.
     */
    private fun shouldRetry(errorCode: Int): Boolean {
        return if (RetryBlockSwitch.isEnabled()) {
            !retried && with(publishCallback ?: return false) {
                retryCount < AuthKeyRetrySettings.maxRetryCount()
            } && errorCode !in SingleNodeRetryBlockSettings.config.value.blockedErrorCodes
        } else {
            !retried && with(publishCallback ?: return false) {
                retryCount < AuthKeyRetrySettings.maxRetryCount()
            }
        }
    }
}
