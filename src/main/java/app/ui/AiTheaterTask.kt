/*
 * Builds the full AI theater task: an optional cameo permission check, quota, image upload, server
 * submission, server progress polling and a download-list step. It matches the DM variant, except
 * that polling and download take the place of the fake DM step, and it has no execute override of
 * its own. The generation config and the progress strategy are built lazily, the strategy from the
 * config's stageStuckSeconds.
 */
package app.ui

import com.ss.android.ugc.aweme.aigc.asynctask.AbsTaskOutput
import com.ss.android.ugc.aweme.aigc.asynctask.experiment.aicreation.AICreationGenerateConfigExp
import com.ss.android.ugc.aweme.aigc.asynctask.models.PublicTaskInput

/**
 * AI剧场任务
 */
class AiTheaterTask : AbsAigcTask<PublicTaskInput, Any>() {

    override fun getTypeName(): String {
        return TaskType5.AI_THEATER.typeName
    }


    override fun provideTaskSteps(mode: String): List<TaskDetail<out TaskInput, out AbsTaskOutput>> {
        return buildList {
            // The same setting that gates the DM variant controls whether the permission check is
            // the first step.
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
            add(I2VServerTaskHandler(AICreationServerTask(), TaskStep.SERVER))
            // The PROGRESS stage's stuck time is the value CustomPEProgressStrategy looks up to
            // blend its fake progress.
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
     * Building this reads getGenerateConfig(), so the config is fetched first if it has not been
     * fetched yet.
     */
    private val progressStrategy = lazy { CustomPEProgressStrategy(getGenerateConfig().stageStuckSeconds) }


}
