/*
 * Runs the download step of a creation task: it records the input or retry reset in the shared
 * task info, checks the URL, creation id, version and target directory, then downloads the file
 * through CreationDownloadFileJob. Every path returns a CreationDownloadTaskOutput, "FAILED" with
 * a code or "FINISHED" with the saved path. Task info is always changed through
 * updateTaskInfoLocked, and logStart must run before the download so the node is marked STARTED
 * and startTask is called first.
 */
package app.ui

import com.ss.android.ugc.aweme.aigc.asynctask.CreationDownloadTaskInput
import com.ss.android.ugc.aweme.aigc.asynctask.CreationDownloadTaskOutput
import com.ss.android.ugc.aweme.creative.model.aigc.AIGCResultType
import java.util.Date
import kotlinx.coroutines.coroutineScope

class CreationDownloadTask2 :
    CreationAsyncTask<TaskInput, CreationDownloadTaskOutput>() {

    override val type: String = TaskType.DOWNLOAD.type

    override val taskType: String
        get() = "CreationDownloadTask"

    override suspend fun runTask(taskInput: TaskInput): CreationDownloadTaskOutput {
        super.runTask(taskInput)
        when (taskInput) {
            is CreationDownloadTaskInput -> {
                updateTaskInfoLocked {
                    // A null param is stored as an empty string.
                    val param = taskInput?.getParam()
                    it.copy(param = param ?: "")
                }
            }

            is RetryTaskInput -> {
                // a retry starts over from a clean state
                updateTaskInfoLocked {
                    // Only status, progress, start time and error fields are reset; the stored
                    // param stays, so the retry can rebuild its input from it below.
                    it.copy(
                        nodeStatus = "DEFAULT",
                        taskStatus = "DEFAULT",
                        progress = 0,
                        startTime = Date().time,
                        logExtra = it.logExtra.copy(errorCode = 0, errorMsg = null)
                    )
                }
            }
        }
        logInfo("input: $taskInput")
        // A retry has no download input of its own, so it is rebuilt from task info; if that gives
        // null, every field below stays null and the task fails with 7010.
        val input = taskInput as? CreationDownloadTaskInput ?: taskInfo.paramAsInput()
        logStart(input)

        val url: String?
        val creationId: String?
        val creationVersion: Int?
        val downloadFileDir: String?
        if (input != null) {
            val fileUrl = input.fileUrl
            // plain http links are switched to https
            url = if (fileUrl != null && fileUrl.startsWith("http://")) {
                fileUrl.replaceBefore("://", "https")
            } else input.fileUrl

            creationId = input.creationId
            creationVersion = input.creationVersion
            downloadFileDir = input.downloadFileDir

        } else {
            url = null
            creationId = null
            creationVersion = null
            downloadFileDir = null
        }

        // Version 0 passes and only negatives fail; for example, creationVersion -1 returns 7010
        // without downloading.
        if (url.isNullOrEmpty() || creationId.isNullOrEmpty() || creationVersion == null || creationVersion < 0 || downloadFileDir.isNullOrEmpty()
        ) {
            val errorMsg =
                "task param error: url=$url, creationId=$creationId, creationVersion=$creationVersion, downloadFileDir=$downloadFileDir"
            logError(errorMsg)
            reportError(7010, errorMsg, null, null)
            return CreationDownloadTaskOutput(
                "FAILED",
                7010,
                errorMsg,
                "",
                ""
            )
        }

        // input is non-null here, because a null input leaves url null and returns above.
        val (urlType, suffix) = when (input!!.fileUrlType) {
            AIGCResultType.IMAGE -> "image" to ".png"
            AIGCResultType.VIDEO -> "video" to ".mp4"
        }
        // The millisecond timestamp makes each name distinct, for example "image_<millis>.png".
        val fileName: String = "${urlType}_${System.currentTimeMillis()}${suffix}"

        // keeps the latest state reported by the download
        var downloadInfo: DownloadInfo3? = null
        val downloadFlow = coroutineScope {
            CreationDownloadFileJob(
                url,
                downloadFileDir,
                fileName
            ).download()
        }
        // Only the last emitted state is kept, so the result reflects the final report of the
        // download.
        downloadFlow.collect { downloadInfo = it }
        val downloadPath: String? = downloadInfo?.downloadPath
        val downloadStatus = downloadInfo?.status

        // If the flow emits nothing, downloadInfo stays null, the path counts as empty and the
        // task fails.
        if (downloadStatus == DownloadStatus2.ON_FAIL || downloadPath.isNullOrEmpty()
        ) {
            // 7009 is used when no state carries an error code.
            val errorCode: Int = downloadInfo?.errorCode ?: 7009
            val errorMsg =
                "${downloadInfo?.errorMsg ?: "download fail"}, creationId=$creationId, creationVersion=$creationVersion, downloadFileDir=$downloadFileDir, downloadPath=$downloadPath"
            reportError(errorCode, errorMsg, null, null)
            return CreationDownloadTaskOutput(
                "FAILED",
                errorCode,
                errorMsg,
                "",
                ""
            )
        }

        updateTaskInfoLocked {
            it.copy(nodeStatus = "FINISHED")
        }

        reportFinish(true)
        return CreationDownloadTaskOutput(
            "FINISHED",
            0,
            "",
            downloadPath,
            ""
        )
    }


    /**
     * Writes the start state into task info, then starts the task, so startTask always sees
     * STARTED.
     */
    private suspend fun logStart(input: CreationDownloadTaskInput?) {
        val source = input?.source
        val commonParentTaskInput = input?.commonParentTaskInput
        val parentServerTaskId = commonParentTaskInput?.serverTaskId ?: ""
        val parentResourceId = if (input == null) {
            ""
        } else {
            commonParentTaskInput?.resourceId ?: ""
        }

        updateTaskInfoLocked {
            it.copy(
                nodeStatus = "STARTED",
                retryFromNode = "ASYNC",
                source = source,
                startTime = Date().time,
                resourceId = parentResourceId,
                serverTaskId = parentServerTaskId,
                logExtra = it.logExtra.copy(creationId = it.creationId.ifEmpty {
                    // An existing creationId is kept; only an empty one is filled from the parent
                    // input, or left empty.
                    commonParentTaskInput?.creationId ?: ""
                })
            )
        }

        startTask()
    }
}
