/*
 * Starts cameo generation progress polling through the repository, inside trace begin and end
 * calls. It passes the task id, which may be null, and the haveAiSelf flag, which is null when the
 * response has no data.
 */
package app.ui

import com.ss.android.ugc.aweme.theater.profile.model.AITheaterCameoInfoModel
import com.ss.android.ugc.aweme.theater.profile.model.AITheaterCameoResponse

class PollGeneratingTaskJob(
    private val repository: AITheaterProfileRepository,
    private val taskId: String?,
    private val response: AITheaterCameoResponse<AITheaterCameoInfoModel>,
) {
    suspend fun execute() {
        TraceLogger.begin("AITheaterProfileRepositoryImpl@41f8.checkAndPollGeneratingTask\$2")
        this.repository.pollCameoGenerateProgress(
            this.taskId,
            this.response.data?.haveAiSelf,
        )
        TraceLogger.end("AITheaterProfileRepositoryImpl@41f8.checkAndPollGeneratingTask\$2")
    }
}
