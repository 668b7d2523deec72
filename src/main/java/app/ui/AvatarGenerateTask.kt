/*
 * Runs one avatar generation: startTimer calls the injected requester to get an image uri, then
 * createAvatar registers an AvatarCreateJob in the shared task registry and sends the create
 * request, whose result is handed to that job. Progress goes out through the optional sink
 * emitter, and stateLiveData holds the latest progress for UI observers. The creating flag lets
 * startTimer start work only once per task. Cancel sets cancelled, which stops createAvatar from
 * sending a request, completes the sink and, when a server task id is known, cancels that task
 * through AvatarCache.
 */
package app.ui

import androidx.lifecycle.MutableLiveData
import com.bytedance.android.live.liveinteract.multiguestv3.main.play.avatar.common.api.IAvatarAPI
import com.bytedance.android.live.liveinteract.multilive.social.model.AvatarCreateReq
import webcast.data.multi_guest_social_data.Avatar

class AvatarGenerateTask(
    val index: Int,
    val styleId: Long,
    var requester: (resultCallback: (imageUri: String) -> Unit) -> Unit,
) {

    companion object {
        private const val TAG = "GenerateTask"
    }

    var sink: EventEmitter<GenerateProgress>? = null

    @Volatile
    var cancelled = false

    @Volatile
    var taskId: Long? = null
    var localPath: String? = null
    var imageUri: String? = null
    var avatar: Avatar? = null
    var creating = false

    val stateLiveData = MutableLiveData<GenerateProgress>(null)

    /**
     * A retry is offered only when the task is not cancelled, the last state is failed, an image
     * uri was obtained, and there is either no avatar yet or the avatar's status is 1.
     */
    val canRetry: Boolean
        get() {
            return !cancelled
                    && stateLiveData.value?.state == DownloadState.STATE_FAILED
                    && imageUri != null
                    && (avatar == null || avatar?.status == 1)
        }

    /**
     * A repeat call only invokes onCanceled again. On the first call with no taskId yet, the sink
     * is completed but onCanceled is not invoked.
     */
    fun cancel(bag: DisposableBag, onCanceled: (() -> Unit)? = null) {
        Logger.d(TAG, "cancel cur:$cancelled id:$taskId")
        if (cancelled) {
            onCanceled?.invoke()
            return
        }
        cancelled = true
        sink?.onComplete()
        // Both the success and the error branch drop the id from the creation task info and notify
        // the caller, so cleanup happens however the server cancel turns out.
        taskId?.let { taskId ->
            AvatarCache.cancelAvatarTask(taskId)
                .observeOn(MainScheduler.mainThread())
                .subscribeInBag(bag, {
                    AvatarDataManager.creationTaskInfo.removeAvatarTaskIdById(taskId)
                    onCanceled?.invoke()
                }, {
                    AvatarDataManager.creationTaskInfo.removeAvatarTaskIdById(taskId)
                    onCanceled?.invoke()
                })

        }
    }

    fun startTimer() {
        // Blocks a second start, so the requester runs at most once for this task.
        if (creating) return
        creating = true
        EventSource.create<String> { emitter ->
            requester { emitter.onNext(it) }
        }
            .observeOn(MainScheduler.mainThread())
            .subscribeSimple(null, { uri ->
                imageUri = uri
                createAvatar()
            }, {
                // On error imageUri keeps its earlier value, so if none was set, createAvatar
                // reports a failure.
                createAvatar()
            })
    }

    fun createAvatar() {
        if (cancelled) return
        val imageId = this.imageUri
        // Without an image uri nothing is sent: the sink gets a failed state with progress 0 and
        // the "generate_fail" code, then completes.
        if (imageId == null) {
            sink?.onNext(GenerateProgress(this, DownloadState.STATE_FAILED, 0, null, "generate_fail"))
            sink?.onComplete()
            return
        }
        Logger.d(TAG, "startCreateAvatar")
        val callback = GenerateTaskCallback(this)
        val registry = AvatarCache.taskRegistry
        val job = AvatarCreateJob(imageId, styleId, callback, registry)
        job.startTime = System.currentTimeMillis()
        Logger.d("AvatarGenerateTask", "start imageUri=$imageId, styleId=$styleId")
        // The key built from style and image, and the entry added to the registry, let AvatarCache
        // find this job while it runs.
        job.taskKey = AvatarCache.buildTaskKey(styleId, imageId)
        val entry = TaskEntry(job)
        job.entry = entry
        registry?.entries?.add(entry)
        val req = AvatarCreateReq()
        req.imageUri = imageId
        req.styleId = styleId
        req.applier = AvatarCache.buildApplier()
        req.common = AvatarCache.buildCommonParam()
        // The request runs on the IO scheduler and is mapped and checked before it is delivered.
        // Its subscription is kept in the job's disposables, and the job's success or failure
        // callback handles the result.
        RequestWrapper.wrap(
            ServiceLocator.getService(IAvatarAPI::class.java).createAvatar(req)
                .subscribeOn(IoScheduler.io())
                .observeOn(CallbackScheduler.DEFAULT)
                .map(ResponseMapper.INSTANCE)
                .doOnNext(ResponseChecker.INSTANCE)
        ).compose(ApiResultTransformer())
            .subscribeInBag(job.disposables, { job.onCreateSuccess(it) }, { job.onCreateFailed(it) })
    }
}
