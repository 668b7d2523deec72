/*
 * Builds the cameo ID recording task as four steps: image upload, server submission, progress
 * polling and download list. Unlike the AI theater tasks, it has no permission check and no quota
 * step. The generation config and the progress strategy are lazily created once per instance.
 */
package app.ui

import com.ss.android.ugc.aweme.aigc.asynctask.AbsTaskOutput
import com.ss.android.ugc.aweme.aigc.asynctask.experiment.aicreation.AICreationGenerateConfigExp
import com.ss.android.ugc.aweme.aigc.asynctask.models.PublicTaskInput

/**
 * Cameo ID录制的任务
 */
class CameoIdRecordTask : AbsAigcTask<PublicTaskInput, Any>() {

    override fun getTypeName(): String {
        return TaskType5.CAMEO_ID_RECORD.typeName
    }


    override fun provideTaskSteps(mode: String): List<TaskDetail<out TaskInput, out AbsTaskOutput>> {
        return buildList {
            // The chain starts directly at upload, with no setting-dependent step ahead of it.
            add(ImageUploadTask(AICreationMultiResourceUploadTask(), TaskStep.IMAGE_UPLOAD))
            add(I2VServerTaskHandler(AICreationServerTask(), TaskStep.SERVER))
            add(GeneralI2VProgressTaskHandler(ServerProgressTask(), TaskStep.PROGRESS))
            add(CreationDownloadListTask(CreationDownloadListTask2(), TaskStep.DOWNLOAD))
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
     * Uses the same strategy class as the theater tasks, fed with this task's stage stuck times.
     */
    private val progressStrategy = lazy { CustomPEProgressStrategy(getGenerateConfig().stageStuckSeconds) }


}
