/*
 * Downloads every original and thumbnail file of an AI creation into a local directory, one file
 * at a time, and returns their local paths. runTask resolves its input from either a fresh
 * request, which it saves into the task record, or a restored record, which it reads back. It then
 * reports the start, checks the parameters, picks a file suffix and collects one download flow per
 * URL. Any failed file ends the task with a FAILED output. The byte total, suffix and item list
 * kept on the instance later feed getExtraParams.
 */
package app.ui

import Y.PugcTemplateEmitter
import com.bytedance.ies.abmock.SettingsManager
import com.ss.android.ugc.aweme.aigc.asynctask.AIGCServerTaskOutput
import com.ss.android.ugc.aweme.aigc.asynctask.CreationDownloadListTaskOutput
import com.ss.android.ugc.aweme.aigc.asynctask.CreationDownloadTaskInput
import com.ss.android.ugc.aweme.aigc.asynctask.DownloadItemResult
import com.ss.android.ugc.aweme.aigc.asynctask.Source
import com.ss.android.ugc.aweme.creative.model.aigc.AIGCResultType

class CreationDownloadListTask2 : BaseAigcTask<TaskInput, CreationDownloadListTaskOutput>() {
    /**
     * Returned by getScene, which differs from the type name that getTaskType returns.
     */
    private val taskType = TaskType8.DOWNLOAD.type
    /**
     * Sum of the sizes reported for original files only; thumbnail sizes are never added.
     */
    var totalBytes = 0L

    var downloadItems: List<AIGCServerTaskOutput>? = null

    /**
     * Holds the suffix chosen in runTask; stays empty until then, so getExtraParams reports an
     * empty file type before a run.
     */
    var fileSuffix: String = ""

    /**
     * Any input other than the two handled kinds leaves the request null, which then fails the
     * parameter check with code 7010.
     */
    override suspend fun runTask(input: TaskInput): CreationDownloadListTaskOutput {
        super.runTask(input)
        logInfo("input: $input")
        var creationDownloadTaskInput: CreationDownloadTaskInput? = null
        when (input) {
            is CreationDownloadTaskInput -> {
                creationDownloadTaskInput = input
                // Saves the serialized request into the task's param so a later RestoreTaskInput
                // can parse it back; a null result from toJson is stored as an empty string.
                dispatchChild(taskInfo.copy(param = GsonUtils4.toJson(input) ?: ""))
            }

            is RestoreTaskInput -> {
                creationDownloadTaskInput =
                    GsonUtils4.parseJson(taskInfo.param, CreationDownloadTaskInput::class.java)
            }
        }

        // Sets aigcFlag only when the first parent URL is non-empty; a null or empty URL list
        // leaves the flag unchanged.
        if (creationDownloadTaskInput != null && creationDownloadTaskInput.commonParentTaskInput != null) {
            val commonParentTaskInput = creationDownloadTaskInput.commonParentTaskInput
            if (commonParentTaskInput != null) {
                val parentUrls = commonParentTaskInput.parentUrls()
                if (parentUrls != null) {
                    val firstOrNull = ListUtils17.firstOrNull(parentUrls)
                    if (firstOrNull != null && StringParser.isNotEmpty(firstOrNull)) {
                        aigcFlag = true
                    }
                }
            }
        }

        // Runs before validation, so the start is reported even for a request that then fails with
        // 7010.
        reportStart(creationDownloadTaskInput)

        val creationId = creationDownloadTaskInput?.creationId
        val creationVersion = creationDownloadTaskInput?.creationVersion

        // Works on a copy of the request's URL list, which getExtraParams later reads.
        downloadItems = creationDownloadTaskInput?.fileUrlList?.run {
            ListUtils17.copyList(this)
        }
        val downloadPath = creationDownloadTaskInput?.downloadFileDir ?: ""

        // A version of 0 passes this check; only a null or negative version fails.
        if (downloadItems.isNullOrEmpty() ||
            creationId.isNullOrEmpty() || creationVersion == null || creationVersion < 0 || downloadPath.isEmpty()
        ) {
            val errMsg =
                "task param error: downloadItemList ： ${downloadItems}, creationId： ${creationId}, creationVersion： ${creationVersion}," +
                        "downloadPath： ${downloadPath}"
            logError(errMsg)

            reportError(7010, errMsg, ErrorCategory3.CLIENT_BUSINESS.value, null)

            return CreationDownloadListTaskOutput(
                status = "FAILED",
                errorCode = taskInfo.errorCode,
                errorMsg = errMsg,
                errorSource = taskInfo.logExtra.errorSource,
                fileList = ArrayList()
            )
        }

        //把downloadItems的所有URL拿出来

        val tmpUrls: MutableList<String> = ArrayList()
        // Builds the URL list only to size tmpSuccesses, using the same order the downloads below
        // use: original, then thumbnail, for each item.
        downloadItems?.forEach { item ->
            if (item.originalUrl.isNotEmpty()) {
                tmpUrls.add(item.originalUrl)
            }
            if (item.thumbnailUrl.isNotEmpty()) {
                tmpUrls.add(item.thumbnailUrl)
            }
        }
        // Holds one slot per file to fetch, e.g. two items that both have an original and a
        // thumbnail give four slots.
        val tmpSuccesses = IntArray(tmpUrls.size) { 0 }

        // Advanced after each finished download, so it stays at the slot in tmpSuccesses for the
        // file being fetched.
        val index = IntHolder()
        // Cannot throw here: a null request leaves downloadItems null, and that already returned
        // above.
        val fileType = creationDownloadTaskInput!!.source
        // AI_THEATER always gets ".mp4"; otherwise the killswitch setting forces ".png", and if it
        // is off the result type decides.
        val fileSuffix = if (fileType == Source.AI_THEATER) {
            ".mp4"
        } else {
            if (SettingsManager.instance.getBoolean(
                    "aigc_download_task_file_name_killswitch",
                    false
                )
            ) {
                ".png"
            } else {
                // Used as an expression, so every AIGCResultType value must have a branch here.
                when (creationDownloadTaskInput.fileUrlType) {
                    AIGCResultType.IMAGE -> {
                        ".png"
                    }

                    AIGCResultType.VIDEO -> {
                        ".mp4"
                    }
                }
            }
        }
        this.fileSuffix = fileSuffix
        val aigcDownloadItemList = ArrayList<DownloadItemResult>()

        // An item whose URLs are both empty still adds a result whose URLs and paths are empty.
        downloadItems?.forEach { item ->
            var downloadItemResult =
                DownloadItemResult("", "", "", "", System.currentTimeMillis())
            if (item.originalUrl.isNotEmpty()) {
                val valueBox = ValueBox<AIGCDownloader3>()
                // Names the file from the current time in milliseconds plus the chosen suffix,
                // e.g. "media_1234.mp4".
                val originalDownloadFileJob = AICreationDownloadListFileJob(
                    item.originalUrl, downloadPath, "media_${System.currentTimeMillis()}$fileSuffix"
                )

                // Suspends until the flow completes; the emitter leaves the downloader's last
                // state in valueBox for the checks below.
                originalDownloadFileJob.downloadFlow.collect(
                    PugcTemplateEmitter(
                        tmpSuccesses,
                        index,
                        this@CreationDownloadListTask2,
                        valueBox,
                        2
                    )
                )

                index.element++

                val downloadStatus = valueBox.value?.status
                val filePath = valueBox.value?.filePath
                totalBytes += valueBox.value?.totalSize ?: 0L

                // A missing final state counts as a failure, since its file path is null; the code
                // falls back to 7009 when none is given.
                if (downloadStatus == DownloadStatus2.ON_FAIL || filePath.isNullOrEmpty()) {
                    val errorCode = valueBox.value?.errorCode ?: 7009
                    val errorMsg =
                        valueBox.value?.errorMsg ?: "download fail"

                    reportError(errorCode, errorMsg, ErrorCategory3.CLIENT_SDK_DOWNLOADER.value, null)

                    // 处理下载失败
                    return CreationDownloadListTaskOutput(
                        status = "FAILED",
                        errorCode = errorCode,
                        errorMsg = errorMsg,
                        errorSource = taskInfo.logExtra.errorSource,
                        fileList = ArrayList()
                    )
                }
                downloadItemResult = downloadItemResult.copy(
                    originalUrl = item.originalUrl, originalPath = filePath
                )
            }
            if (item.thumbnailUrl.isNotEmpty()) {
                val valueBox = ValueBox<AIGCDownloader3>()
                // Thumbnails are always saved with ".png", whatever suffix the original uses.
                val thumbDownloadFileJob = AICreationDownloadListFileJob(
                    item.thumbnailUrl,
                    downloadPath,
                    "media_${System.currentTimeMillis()}.png"
                )

                thumbDownloadFileJob.downloadFlow.collect(
                    PugcTemplateEmitter(
                        tmpSuccesses,
                        index,
                        this@CreationDownloadListTask2,
                        valueBox,
                        3
                    )
                )

                index.element++

                val downloadStatus = valueBox.value?.status
                val filePath = valueBox.value?.filePath

                if (downloadStatus == DownloadStatus2.ON_FAIL || filePath.isNullOrEmpty()) {
                    val errorCode = valueBox.value?.errorCode ?: 7009
                    val errorMsg = valueBox.value?.errorMsg ?: "download fail"
                    reportError(errorCode, errorMsg, ErrorCategory3.CLIENT_SDK_DOWNLOADER.value, null)
                    // 处理下载失败
                    return CreationDownloadListTaskOutput(
                        status = "FAILED",
                        errorCode = errorCode,
                        errorMsg = errorMsg,
                        errorSource = taskInfo.logExtra.errorSource,
                        fileList = ArrayList()
                    )
                }
                downloadItemResult = downloadItemResult.copy(
                    thumbnailUrl = item.thumbnailUrl, thumbnailPath = filePath
                )
            }
            aigcDownloadItemList.add(
                downloadItemResult
            )

        }
        // Dispatched only when every file downloaded, after which the mob result is reported as
        // successful.
        dispatchChild(taskInfo.copy(status = "FINISHED"))
        reportMobResult(true)

        return CreationDownloadListTaskOutput(
            status = "FINISHED",
            errorCode = 0,
            errorMsg = "", errorSource = null, fileList = aigcDownloadItemList
        )
    }

    override fun getScene(): String {
        return taskType
    }

    override fun getTaskType(): String {
        return TaskType7.AI_CREATION_DOWNLOAD_LIST.typeName
    }

    override fun getExtraParams(): ExtraJsonProvider {
        // Converts bytes to kilobytes by integer division, e.g. 3000 bytes gives 2. The file type
        // drops the dot, e.g. ".mp4" gives "mp4". The URL list is null when no items were set.
        return ProgressSnapshot(
            totalBytes / 1024,
            fileType = fileSuffix.substringAfterLast(".", fileSuffix),
            downloadItems?.run { ListUtils17.copyList(this) }
                ?.map { it.originalUrl }
        )
    }

    /**
     * Records the task as STARTED and ASYNC with its source, resource id, creation id and entrance
     * scene; missing values become empty strings. It then stores the parent input before the async
     * start report.
     */
    suspend fun reportStart(input: CreationDownloadTaskInput?) {
        val type = input?.source
        dispatchChild(
            taskInfo.copy(
                status = "STARTED",
                asyncStatus = "ASYNC",
                source = type,
                serverTaskId = input?.commonParentTaskInput?.resourceId ?: "",
                createdAt = System.currentTimeMillis(),
                logExtra = taskInfo.logExtra.copy(
                    creationId = input?.creationId ?: "",
                    entranceScene = input?.commonParentTaskInput?.entranceScene
                        ?: ""
                )
            )
        )

        parentInput = input?.commonParentTaskInput

        reportStartAsync()
    }
}
