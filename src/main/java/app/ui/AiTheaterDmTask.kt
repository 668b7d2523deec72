/*
 * Builds the AI theater direct-message task as a fixed chain of steps: an optional cameo
 * permission check, quota, image upload, a fake DM message step, then server submission. There is
 * no polling or download step, so execute closes the task itself: under a shared mutex, once
 * isStatus("SERVER") holds, it records FINISHED at progress 100 and sends a successful result. The
 * generation config and the progress strategy are each built lazily, once per instance. The
 * strategy reads stageStuckSeconds from that config, so building it also builds the config.
 */
package app.ui

import com.ss.android.ugc.aweme.aigc.asynctask.AbsTaskOutput
import com.ss.android.ugc.aweme.aigc.asynctask.experiment.aicreation.AICreationGenerateConfigExp
import com.ss.android.ugc.aweme.aigc.asynctask.models.PublicTaskInput
import kotlinx.coroutines.sync.withLock

/**
 * AI剧场私信的任务
 */
class AiTheaterDmTask : AbsAigcTask<PublicTaskInput, Any>() {

    override fun getTypeName(): String {
        return TaskType5.AI_THEATER_DM.typeName
    }


    override fun provideTaskSteps(mode: String): List<TaskDetail<out TaskInput, out AbsTaskOutput>> {
        return buildList {
            // The permission step is added only when this setting reads true; otherwise the list
            // starts at the quota step.
            if (SettingsProvider.getInstance().getBooleanValue(31744, "ai_theater_check_cameo_permission_enable", true, true)) {
                add(
                    CheckCameoPermissionTask(
                        CheckCameoPermissionTask2(),
                        TaskStep.CHECK_CAMEO_PERMISSION
                    )
                )
            }
            add(CommonAigcQuotaTask(CommonAigcQuotaTask2(), TaskStep.QUOTA))
            add(ImageUploadTask(AICreationMultiResourceUploadTask(), TaskStep.IMAGE_UPLOAD))
            // The fake DM step sits between image upload and the server step in the list.
            add(
                SendDMMessageTask(
                    SendDmMessageTask(),
                    TaskStep.DM_FAKE_MESSAGE
                )
            )
            // The server step is the last entry, so no later step here moves the task past SERVER;
            // execute handles that.
            add(I2VServerTaskHandler(AICreationServerTask(), TaskStep.SERVER))
        }
    }

    /**
     * prepareExecute runs outside the lock. The status check and the update that follows run
     * inside AbstractWorkflowManagerParentTask.mutex, so they cannot interleave with other code
     * holding that same mutex.
     */
    override suspend fun execute() {
        prepareExecute()
        AbstractWorkflowManagerParentTask.mutex.withLock {
            if (isStatus("SERVER")) {
                // 已到SERVER步骤时直接标记完成并发送结果
                updateTaskInfo(
                    taskInfo.copy(
                        status = "FINISHED",
                        progress = 100
                    )
                )
                // This is sent only after FINISHED/100 has been written. When the status is not
                // SERVER, nothing is updated or sent.
                sendTaskResult(true)
            }
        }
    }


    override fun getGenerateConfig(): AICreationGenerateConfigExp.AICreationGenerateConfig {
        return _generateConfig.value
    }

    private val _generateConfig = lazy { AICreationGenerateConfigExp.getConfig() }

    override fun getProgressStrategy(): TaskScheduler4 {
        return progressStrategy.value
    }


    /**
     * The first use of the strategy reads getGenerateConfig(), which also initialises
     * _generateConfig if it has not been read yet.
     */
    private val progressStrategy = lazy { CustomPEProgressStrategy(getGenerateConfig().stageStuckSeconds) }


}
