/*
 * Downloads the original and thumbnail files of each requested item into one directory and returns
 * the local paths for each item. run accepts either a fresh CreationDownloadTaskInput, which it
 * serializes into the task info, or a RestoreTaskInput, whose stored param it parses back. It then
 * reports start, validates the param, picks a file suffix and downloads files one at a time,
 * marking a shared progress slot after each file. A bad param or any failed file returns a FAILED
 * output at once; otherwise the task info is set to FINISHED and finish is reported.
 */
package app.ui

import com.bytedance.ies.abmock.SettingsManager
import com.ss.android.ugc.aweme.aigc.asynctask.CreationDownloadListTaskOutput
import com.ss.android.ugc.aweme.aigc.asynctask.CreationDownloadTaskInput
import com.ss.android.ugc.aweme.aigc.asynctask.DownloadItemResult
import com.ss.android.ugc.aweme.aigc.asynctask.Source
import com.ss.android.ugc.aweme.creative.model.aigc.AIGCResultType

class CreationDownloadListTask3 : CreationAsyncTask<TaskInput, CreationDownloadListTaskOutput>() {


    /**
     * Returned by getScene as this task's scene.
     */
    val type = TaskType8.DOWNLOAD.type

    override suspend fun run(input: TaskInput): CreationDownloadListTaskOutput {
        super<CreationAsyncTask<TaskInput, CreationDownloadListTaskOutput>>.run(input)
        logInfo("input: ${input}")
        val param: CreationDownloadTaskInput? = when (input) {
            is CreationDownloadTaskInput -> {
                updateTaskInfo(
                    this.info.copy(
                        param = GsonUtils4.resolveParam(input) ?: "",
                    )
                )
                input
            }

            is RestoreTaskInput ->{
                // If parsing yields null, param stays null and the validation below fails with
                // 7010.
                GsonUtils4.parseJson(this.info.param, CreationDownloadTaskInput::class.java)
            }
            else -> {
                // Other input types also leave param null, so the run reports start and then fails
                // with 7010.
                null
            }
        }
        param?.commonParentTaskInput?.resourceIds?.let {
            // The flag is set only when the first resource id is non-empty; an empty list or an
            // empty first id leaves it unchanged.
            if(ListUtils17.firstItem(it)?.let { StringParser.isNotEmpty(it) } == true){
                hasParentResource = true
            }
        }
        // Start is reported before validation, so a task with a bad param is still marked STARTED
        // before it reports its error.
        reportStartWithParam(param)
        // 参数检查
        val downloadItemList = param?.fileUrlList
        val creationId = param?.creationId
        // A creationVersion that is not numeric gives null and fails the check below: "3" passes,
        // while "-1" and "abc" both fail.
        val creationVersion = param?.let { NumberParser.toIntOrNull(it.creationVersion) }
        val downloadPath = param?.downloadFileDir ?: ""
        // All five conditions must pass. For example, an empty downloadFileDir alone fails the
        // task with code 7010.
        var codeFailed = downloadItemList.isNullOrEmpty()
                || creationId.isNullOrEmpty()
                || creationVersion == null
                || creationVersion < 0
                || downloadPath.isEmpty()
        if (codeFailed) {
            val errorMsg = "task param error: downloadItemList ： $downloadItemList, creationId： $creationId, creationVersion： $creationVersion,downloadPath： $downloadPath"
            logError(errorMsg)
            reportError(7010, errorMsg, null, null)
            return CreationDownloadListTaskOutput(
                status = "FAILED",
                errorCode = 7010,
                errorMsg = errorMsg,
                null,
                output = mutableListOf()
            )
        }

        // 文件下载
        // 1.计算下载总进度
        val mediaTotalList = downloadItemList!!.flatMap { downloadItem ->
            // 过滤掉空URL
            (if (downloadItem.originalUrl.isNotEmpty()) {
                listOf(downloadItem.originalUrl)
            } else {
                emptyList()
            }) + (if (downloadItem.thumbnailUrl.isNotEmpty()) {
                listOf(downloadItem.thumbnailUrl)
            } else {
                emptyList()
            })
        }
        // There is one progress slot per non-empty URL. Two items, one with both URLs and one with
        // only an original, give 3 slots.
        val totalProgressArray = IntArray(mediaTotalList.size) { 0 }
        // Indexes the next slot and rises after each file, in the same order as mediaTotalList (an
        // item's original, then its thumbnail), so it never goes past the array size.
        val progressCount = IntHolder()

        // The suffix is computed once and used for every original file. Thumbnails always use
        // .png. For TEXT_TO_IMAGE, the random number is drawn once, so all originals in one run
        // share it.
        val suffix = when (param!!.source) {
            Source.EDIT_AI_PLAYGROUND -> ".mp4"
            Source.TEXT_TO_IMAGE -> {
                "_${RandomSource2.Default.nextInt(0, Int.MAX_VALUE)}.png"
            }
            Source.EDITOR_PRO_AIGC_T2I -> ".png"
            Source.EDITOR_PRO_AIGC_T2V -> ".mp4"
            else -> {
                // When this setting is on, every other source gets .png whatever fileUrlType says.
                if (SettingsManager.LIZLLL().LIZ("aigc_download_task_file_name_killswitch", false)) {
                    ".png"
                } else {
                    when (param.fileUrlType) {
                        AIGCResultType.IMAGE -> ".png"
                        AIGCResultType.VIDEO -> ".mp4"
                    }
                }
            }
        }
        // 2.下载
        val downloadItemResults = mutableListOf<DownloadItemResult>()
        downloadItemList.forEach { downloadItem ->
            var downloadItemResult = DownloadItemResult(
                thumbnailUrl = "",
                thumbnailLocalPath = "",
                originalUrl = "",
                originalLocalPath = "",
                timeStamp = System.currentTimeMillis()
            )
            // 下载原图
            if (downloadItem.originalUrl.isNotEmpty()) {
                // Gives names such as media_<millis>.mp4.
                val fileName = "media_${System.currentTimeMillis()}$suffix"
                // 下载图片url
                val flow = ScopeRunner.runInScope {
                    // onProgress is ignored, so progress moves only when a file's flow emits, not
                    // during the transfer.
                    CreationDownloadListFileJob(
                        url = downloadItem.originalUrl,
                        downloadFileDir = downloadPath,
                        downloadFileName = fileName,
                        onProgress = { progress, speed ->
                        }
                    ).toFlow()
                }
                val downloadInfo = ValueBox<DownloadInfo3?>()
                flow.collect { downloadInfo3 ->
                    logInfo("downloadFileFromUrl progressCount.element: ${progressCount.element},totalProgressArray: ${totalProgressArray.size}")
                    // Every emission marks the current slot as done, and the last DownloadInfo3
                    // emitted is the one checked below.
                    totalProgressArray[progressCount.element] = 100
                    reportProgress(calculateAverage(totalProgressArray))
                    downloadInfo.element = downloadInfo3
                }
                // The index advances before the failure check, which matches the slot used above.
                progressCount.element++
                if (downloadInfo.element?.status == DownloadStatus2.ON_FAIL || downloadInfo.element?.filePath?.isEmpty() != false) {
                    // A download fails when the last status is ON_FAIL, when nothing was emitted,
                    // or when filePath is null or empty. The code then falls back to 7009 with
                    // "download fail", and results for earlier items are not returned.
                    reportError(downloadInfo.element?.errorCode ?: 7009, downloadInfo.element?.errorMsg ?: "download fail", null, null)
                    return CreationDownloadListTaskOutput(
                        status = "FAILED",
                        errorCode = downloadInfo.element?.errorCode ?: 7009,
                        errorMsg = downloadInfo.element?.errorMsg ?: "download fail",
                        null,
                        output = mutableListOf()
                    )
                }
                // Only the original fields are filled here; the thumbnail fields keep their empty
                // defaults unless the next block succeeds.
                downloadItemResult = downloadItemResult.copy(
                    originalUrl = downloadItem.originalUrl,
                    originalLocalPath = downloadInfo.element?.filePath ?: ""
                )
            }
            // 下载缩略图
            if (downloadItem.thumbnailUrl.isNotEmpty()) {
                // Thumbnails are always named with .png, whatever the source.
                val fileName = "media_${System.currentTimeMillis()}.png"
                // 下载图片url
                val flow = ScopeRunner.runInScope {
                    CreationDownloadListFileJob(
                        url = downloadItem.thumbnailUrl,
                        downloadFileDir = downloadPath,
                        downloadFileName = fileName,
                        onProgress = { progress, speed ->
                        }
                    ).toFlow()
                }
                val downloadInfo = ValueBox<DownloadInfo3?>()
                flow.collect { downloadInfo3 ->
                    logInfo("downloadFileFromUrl progressCount.element: ${progressCount.element},totalProgressArray: ${totalProgressArray.size}")
                    totalProgressArray[progressCount.element] = 100
                    reportProgress(calculateAverage(totalProgressArray))
                    downloadInfo.element = downloadInfo3
                }
                progressCount.element++
                if (downloadInfo.element?.status == DownloadStatus2.ON_FAIL || downloadInfo.element?.filePath?.isEmpty() != false) {
                    reportError(downloadInfo.element?.errorCode ?: 7009, downloadInfo.element?.errorMsg ?: "download fail", null, null)
                    return CreationDownloadListTaskOutput(
                        status = "FAILED",
                        errorCode = downloadInfo.element?.errorCode ?: 7009,
                        errorMsg = downloadInfo.element?.errorMsg ?: "download fail",
                        null,
                        output = mutableListOf()
                    )
                }
                downloadItemResult = downloadItemResult.copy(
                    thumbnailUrl = downloadItem.thumbnailUrl,
                    thumbnailLocalPath = downloadInfo.element?.filePath ?: ""
                )
            }
            // An item is added even when both of its URLs are empty, with empty strings and its
            // timestamp.
            downloadItemResults.add(downloadItemResult)
        }

        // The status is set to FINISHED only after every item has downloaded.
        updateTaskInfo(
            this.info.copy(
                status = "FINISHED"
            )
        )

        //finish
        reportFinish(true)
        // The output follows the order of fileUrlList.
        return CreationDownloadListTaskOutput(
            status = "FINISHED",
            errorCode = 0,
            errorMsg = "",
            null,
            output = downloadItemResults
        )
    }

    override fun getScene(): String {
        return type
    }

    override fun getTaskType(): String {
        // This fixed name differs from the scene value returned by getScene.
        return "CreationDownloadListTask"
    }

    suspend fun reportStartWithParam(param:CreationDownloadTaskInput?){
        // When param is null, source stays null and parentResourceId and creationId are stored as
        // empty strings.
        updateTaskInfo(
            this.info.copy(
                status = "STARTED",
                type = "ASYNC",
                source = param?.source,
                startTimestamp = System.currentTimeMillis(),
                parentResourceId = param?.commonParentTaskInput?.resourceId ?:"",
                logExtra = this.info.logExtra.copy(
                    creationId = param?.creationId ?:""
                )
            )
        )
        // Start is reported only after the info holds STARTED and the start timestamp.
        reportStart()
    }
}
