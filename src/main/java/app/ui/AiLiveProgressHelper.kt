/*
 * Builds a ProgressModel for an AI live photo task from the photo model's detail and a draft
 * task's progress fields. buildProgressModel picks a remaining time in three passes: the optional
 * stage-1 waiting override, then the smaller of it and estimateTimeMs, then a clamp to the default
 * loading time. It also picks a stage text from the step name. The object keeps no mutable state,
 * and mapStatusToReportKey stands alone.
 */
package app.ui

import com.ss.android.ugc.aweme.creative.model.ailive.AILivePhotoModel
import com.ss.android.ugc.aweme.creative.model.ailive.ProgressModel
import com.ss.android.ugc.aweme.creative.model.ailive.UsageStatus
import com.ss.android.ugc.tiktok.lite.R
import kotlin.math.max

internal object AiLiveProgressHelper {

    const val initialValue: Int = 0

    /**
     * 使用草稿任务信息构建全新的进度模型
     */
    fun buildProgressModel(
        m: AILivePhotoModel,
        status: UsageStatus,
        draftTask: DraftTask
    ): ProgressModel {
        val detail = m.detail

        // 估算剩余时间，为 0 则使用默认值
        var remainTimeMs = detail.remainTime

        //等待阶段为 1 时动态调整等待时间
        if (AliveWaitingTimeoutConfig.isAliveWaitingEnabled() && draftTask.remainTimeStage == 1) {
            // With waiting enabled and stage 1, detail's remaining time is discarded. For example,
            // with a 60000 ms timeout, a draft remainTime of 90000 gives 60000, and 40000 gives
            // the default loading time.
            remainTimeMs = if (draftTask.remainTime > AliveWaitingTimeoutConfig.getAliveWaitingTimeoutMs()) {
                AliveWaitingTimeoutConfig.getAliveWaitingTimeoutMs()
            } else {
                StudioAiAliveLoadingTimeFlag.getStudioAiAliveDefaultLoadingTimeMs()
            }
        }

        val estimateMs = estimateTimeMs(draftTask.progress, draftTask.remainTime, draftTask.status)

        // The estimate wins when the current value is 0 or not smaller than it, so the smaller
        // positive value is kept. For example, 200000 against an estimate of 123000 gives 123000.
        // An estimate of 0 for a FINISHED task leaves the value untouched.
        if (estimateMs > 0 && (remainTimeMs == 0L || remainTimeMs >= estimateMs)) {
            remainTimeMs = estimateMs
        }

        //剩余时间介于默认加载时长与超时时长之间时，使用默认加载时长
        if (remainTimeMs > StudioAiAliveLoadingTimeFlag.getStudioAiAliveDefaultLoadingTimeMs() && remainTimeMs < AliveWaitingTimeoutConfig.getAliveWaitingTimeoutMs()) {
            remainTimeMs = StudioAiAliveLoadingTimeFlag.getStudioAiAliveDefaultLoadingTimeMs()
        }

        // 提示词
        val prompt = m.prompt

        // 顶层索引（任务上下文）
        val taskUuid: String = draftTask.taskId
        val templateId: String = draftTask.serverTaskId
        val overallStatus: String = draftTask.status

        // 步骤状态
        val step: String = draftTask.step
        val progress: Int = draftTask.progress

        val errorCode: Int = draftTask.errorCode
        val failReason: String? = draftTask.failReasonMsg

        // 根据步骤生成阶段文案
        val overrideStatusText: String? = when (step) {
            "DOWNLOAD" -> {
                AppContextHolder.getStringOrEmpty(R.string.fd)
            }

            "DEFAULT" -> {
                AppContextHolder.getStringOrEmpty(R.string.f_)
            }

            "SERVER" -> {
                // Thresholds are exclusive upper bounds: progress 29 gives fa, 30 to 59 give fb,
                // and 60 or more give fc.
                when {
                    progress < 30 -> {
                        AppContextHolder.getStringOrEmpty(R.string.fa)
                    }

                    progress < 60 -> {
                        AppContextHolder.getStringOrEmpty(R.string.fb)
                    }

                    else -> {
                        AppContextHolder.getStringOrEmpty(R.string.fc)
                    }
                }
            }

            "IMAGE_UPLOAD" -> {
                AppContextHolder.getStringOrEmpty(R.string.f_)
            }

            else -> {
                // Unknown steps fall back to the same text as the late server stage.
                AppContextHolder.getStringOrEmpty(R.string.fc)
            }
        }

        val remainTimeStage = draftTask.remainTimeStage
        val bindMixMaterial = m.detail.bindMixMaterial
        val serverCreatedAt = m.detail.createdAt

        return ProgressModel(
            status,
            prompt,
            taskUuid,
            templateId,
            overallStatus,
            step,
            progress,
            errorCode,
            failReason,
            overrideStatusText,
            remainTimeMs,
            bindMixMaterial,
            serverCreatedAt,
            remainTimeStage
        )
    }

    /**
     * 估算剩余时间（单位：毫秒）
     */
    // 规则：
    // 1) 任务已完成 -> 0
    // 2) progress == 0 或剩余时间 <= 0 -> 默认 123000ms
    // 3) 其他 -> 使用剩余时间，最少 10000ms
    fun estimateTimeMs(
        progress: Int,
        remainingTimeMs: Long,
        taskStatus: String,
    ): Long {
        // Worked example: progress 40 with 4000 ms remaining returns 10000. Progress 0 returns
        // 123000 whatever the remaining time is.
        if (taskStatus == "FINISHED") {
            return 0
        }
        if (progress == 0 || remainingTimeMs <= 0) {
            return 123_000
        }

        return max(10_000L, remainingTimeMs)
    }

    /**
     * Matching is case-sensitive and unlisted values give null; "quota" is the only key that maps
     * to itself.
     */
    fun mapStatusToReportKey(status: String): String? {
        return when (status) {
            "SERVER" -> "server"
            "DOWNLOAD" -> "download"
            "IMAGE_UPLOAD" -> "upload"
            "quota" -> "quota"
            else -> null
        }
    }
}
