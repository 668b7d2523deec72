/*
 * Queues a music monitor task after the aweme creation stage succeeds. It keeps the edit model
 * from bind time and adds the returned material id on completion. Nothing is queued on error.
 */
package app.ui

import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel
import com.ss.android.ugc.aweme.shortvideo.monitor.music.MusicMonitorTaskQueueService
import com.ss.android.ugc.aweme.shortvideo.publish.CreateAwemeResponse

class MusicPostMonitorTask : ApiCallback(2, PublishStage2.CREATE_AWEME) {
    var editModel: VideoPublishEditModel? = null

    override fun onPrepare(publishTask: Any, cancelEvent: CancelEvent2, stage: Int, status: Int) {}

    /**
     * The container must hold an EditModelContainer, or the cast throws.
     */
    override fun onBindContainer(publishTask: Any, container: TaskContext3) {
        editModel =
            (container.items.find { it is EditModelContainer } as EditModelContainer).editModel
    }

    override fun onComplete(
        publishTask: Any,
        container: Any?,
        isRetry: Boolean,
        stage: Int,
        status: Int
    ) {
        // If monitoring is off, nothing is queued.
        if (!MusicMonitorConfig.isMonitorEnabled()) return
        // If bind never ran, editModel is null and no task is queued.
        editModel?.let {
            val createBaseAwemeResponse =
                (results[PublishStage2.CREATE_AWEME] as? CreateAwemeResponse)
            val materialId = createBaseAwemeResponse?.materialId
            val task =
                EditMusicChangeTask(
                    editModel = it,
                    action = "post",
                    materialId = materialId
                )
            ServiceManager.get()
                .getService(MusicMonitorTaskQueueService::class.java)
                .enqueue(task)
        }
    }

    override fun onError(
        publishTask: Any,
        errorCode: ErrorCode10,
        stage: Int,
        status: Int
    ) {
    }
}
