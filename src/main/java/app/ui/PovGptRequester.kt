package app.ui

import com.bytedance.mt.protector.impl.GsonProtectorUtils
import com.bytedance.mt.protector.impl.UriProtector
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.google.gson.Gson
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel
import com.ss.android.ugc.gamora.editor.sticker.pov.api.PovResponse
import kotlin.jvm.internal.AFwS178S0000000_4

object PovGptRequester {

    val launcher = CoroutineLauncher3()
    var currentTask: PovTask? = null

    val textKeyA = LazyFactory2.createValue(AFwS178S0000000_4.`get$arr$`(3920))
    val textKeyB = LazyFactory2.createValue(AFwS178S0000000_4.`get$arr$`(3918))
    val textKeyC = LazyFactory2.createValue(AFwS178S0000000_4.`get$arr$`(3917))
    val textKeyD = LazyFactory2.createValue(AFwS178S0000000_4.`get$arr$`(3919))

    // The size of the source file serves as identifier; "-1" when it cannot be read.
    fun getVideoFileIdentifier(model: VideoPublishEditModel): String {
        val filePath = if (model.isPhotoMvMode() || CanvasChecker.isCanvas(model.canvasVideoData) || PublishEditHelper3.isPhotoCreationMode(model)) {
            val source = if (model.canvasVideoData != null) {
                model.canvasVideoData?.sourceInfo
            } else if (model.mvCreateVideoData != null) {
                model.mvCreateVideoData?.srcSelectMediaList
            } else {
                model.imageAlbumData?.imageList?.map { it.srcImageInfo.path }
            }
            source?.let { ListUtils17.first(it) } ?: ""
        } else {
            UriProtector.parse(ListProtector.get(model.previewInfo.videoList, 0).videoPath)?.let {
                UriResolver.resolvePath(ServiceLocator30.context, it)
            } ?: ""
        }
        val identifier = if (filePath.isNotEmpty()) {
            try {
                val file = LocalFile(filePath)
                if (file.exists()) {
                    val fileSize = file.length()
                    if (fileSize > 0L) fileSize else -1L
                } else {
                    -1L
                }
            } catch (ex: SecurityException) {
                -1L
            }
        } else {
            -1L
        }.toString()
        return identifier
    }

    fun isPovStale(model: VideoPublishEditModel): Boolean {
        val povModel = model.creativeModel.povModel
        if (povModel != null) {
            val povList = povModel.povList
            if (povList != null && povList.isNotEmpty()) {
                val current = getVideoFileIdentifier(model)
                val cached = model.creativeModel.povModel?.fileIdentifier
                // A cached identifier of "-1" is never treated as stale
                return if (cached != "-1" && current != cached) true
                else false
            }
        }
        return true
    }

    fun requestGpt(
        allowNonWifi: Boolean, model: VideoPublishEditModel,
        cb1: (Int) -> Unit,
        cb2: (Int) -> Unit
    ) {
        UriProtector.parse(ListProtector.get(model.previewInfo.videoList, 0).videoPath)?.let {
            UriResolver.resolvePath(ServiceLocator30.context, it)
        }
        val fileId = getVideoFileIdentifier(model)

        val newTask = PovTask(videoFileIdentifier = fileId)

        if (fileId == "-1") {
            if (currentTask == null) {
                cb2(0)
            }
            return
        }

        val task = currentTask
        val sameTask = task != null && task.videoFileIdentifier == fileId
        if (sameTask) {
            val runningTask = currentTask
            if (runningTask != null && runningTask.isActive && runningTask.isCompleted.not()) {
                return
            }
        }

        Logger6.info(LogModule.POV, "new request gpt")
        currentTask?.let {
            it.isCompleted = true
        }
        currentTask = newTask
        newTask.isActive = true

        val startTime = System.currentTimeMillis()
        TosUriFetcher.fetchUri(model, allowNonWifi).also {
            Logger6.info(LogModule.POV, "tosUriObservable:$it")
        }?.subscribeOn(IoScheduler2.get())?.subscribe(PovTaskCallback(startTime, newTask, cb2, cb1))
            ?: cb2(0)
    }

    fun reportFetch(fetchTime: Long, err: String) {
        var timeCost: TimeCostCache? = null
        val frameTask = UploadFrameTaskManager.frameTask
        if (frameTask != null) {
            timeCost = frameTask.timeCost
        }
        val timeEnd = System.currentTimeMillis()
        var abortReport = if (timeCost != null) {
            (timeEnd - timeCost.startTime) > 2000L
        } else {
            false
        }
        if (timeCost != null && timeCost.startTime == -1L) {
            abortReport = false
        }
        val message = UploadFrameTaskManager.frameTask?.uploadResultSubject.first()
        val errMsg = message ?: ""
        val errParams = hashMapOf<String, Any>("err_msg" to errMsg)
        val param = FetchPovParams(
            frameSelect = 0,
            fetchCostTime = if (abortReport) 0L else timeCost?.uploadTimeCost ?: (timeEnd - fetchTime),
            requestTotalTime = timeEnd - fetchTime,
            abortReport = false,
            pageSource = err
        )
        FetchPovTracker.reportFetchPov(param, errParams)
    }

    fun reportGptResponse(fetchTime: Long, pageSource: String, response: PovResponse) {
        var timeCost: TimeCostCache? = null
        val frameTask = UploadFrameTaskManager.frameTask
        if (frameTask != null) {
            timeCost = frameTask.timeCost
        }
        val timeEnd = System.currentTimeMillis()
        var abortReport = if (timeCost != null) {
            (timeEnd - timeCost.startTime) > 2000L
        } else {
            false
        }
        if (timeCost != null && timeCost.startTime == -1L) {
            abortReport = false
        }
        val requestEnd = System.currentTimeMillis()
        val errParams = GsonProtectorUtils.fromJson(Gson(), response.extraParams ?: "", StringHashMapToken24().type) as HashMap<String, Any>?
            ?: HashMap()
        errParams["err_msg"] = response.statusMessage ?: ""
        val errCode = response.statusCode
        errParams["err_code"] = if (errCode != null) errCode.toString() else ""
        val param = FetchPovParams(
            frameSelect = response.povInfoList?.size ?: 0,
            fetchCostTime = if (!abortReport) timeCost?.uploadTimeCost ?: 0L else 0L,
            requestTotalTime = requestEnd - fetchTime,
            abortReport = abortReport,
            pageSource = pageSource
        )
        FetchPovTracker.reportFetchPov(param, errParams)
    }

    fun uploadVideoForGpt(
        allowNonWifi: Boolean, model: VideoPublishEditModel,
        cb1: (Int) -> Unit,
        cb2: (Int) -> Unit
    ) {
        Logger6.info(LogModule.POV, "try to request gpt")
        val videoPath = UriProtector.parse(ListProtector.get(model.previewInfo.videoList, 0).videoPath)?.let {
            UriResolver.resolvePath(ServiceLocator30.context, it)
        } ?: ""
        Logger6.info(LogModule.POV, "uploadTask videoPath:$videoPath")
        val startTime = System.currentTimeMillis()
        TosUriFetcher.fetchUri(model, allowNonWifi).also {
            Logger6.info(LogModule.POV, "tosUriObservable:$it")
        }?.subscribeOn(IoScheduler2.get())?.subscribe(PovFetchCallback(startTime, cb2, cb1, allowNonWifi))
            ?: run {
                cb2(0)
            }
    }
}
