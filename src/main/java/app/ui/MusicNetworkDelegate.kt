/*
 * Answers music recommendation requests from the native smart-movie bridge by building the request
 * parameters, sending one of three music service calls, and routing the result back to the native
 * callback. When the request carries metas and the autocut extract mode is 1 or 2, features are
 * first extracted per media item and merged into the rec config JSON under image_info_list before
 * sending. The resulting task is continued with a RequestCallbackAdapter. The cancel source for
 * that continuation is kept in activeTasks under the exec id, so cancel can later find it and drop
 * it. netRequest must be set beforehand for preparation and failure reporting to happen; while it
 * is null those calls are skipped.
 */
package app.ui

import com.bytedance.ies.smartmovie.jni.CommonRequestCallback
import com.bytedance.ies.smartmovie.jni.IMusicNetworkDelegate
import com.bytedance.ies.smartmovie.jni.MusicRequestCallback
import com.bytedance.ies.smartmovie.jni.MusicRequestCallbackInfoType
import com.bytedance.ies.smartmovie.jni.MusicRequestParams
import com.bytedance.ies.smartmovie.jni.SmartMovieErrorCode
import com.bytedance.ies.smartmovie.jni.SmartMovieJniJNI
import com.bytedance.ies.smartmovie.jni.UnorderedMapStrStr
import com.bytedance.mt.protector.impl.string2number.CastIntegerProtector
import com.bytedance.ttnet.TTNetInit
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.ss.android.ugc.aweme.creative.model.edit.FeatureExtraction
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.music.service.IMusicService
import java.io.File

// MusicNetworkDelegate主要作用是客户端请求云服务获取音乐列表。
class MusicNetworkDelegate : IMusicNetworkDelegate() {

    /**
     * Maps an exec id to the AsyncBitmapResult whose cancel token was handed to the running task.
     * Entries are added at the end of request and removed only by cancel.
     */
    val activeTasks = mutableMapOf<String, AsyncBitmapResult>()
    /**
     * MusicSourceManager.initialize assigns this. It is used for prepare and failure reporting,
     * and both calls are skipped while it is null.
     */
    var netRequest: GlobalVar? = null

    /**
     * Evaluated once, on first access; the pair feeds the source tag and auto-fav type arguments
     * of every music service call.
     */
    val sourceTagPairLazy: DeferredValue2 = LazyFactory2.createLazy {
        val srcTag = AutoSmartUtils.determineSourceTag()
        val autoFavType = AutoSmartUtils.determineSourceAutoFavType()
        Pair(srcTag, autoFavType)
    }
    /**
     * The first element is the source tag and the second is the auto-fav type.
     */
    fun getSourceTagPair(): Pair<String, String> = sourceTagPairLazy.value as Pair<String, String>

    /**
     * Resolved once and passed as the source string to each of the three request variants.
     */
    val sourceLazy: DeferredValue2 = LazyFactory2.createLazy {
        val source = AutoSmartUtils.determineSource()
        source
    }

    /**
     * Runs synchronously up to dispatch; the service result arrives later through
     * RequestCallbackAdapter on the callback executor.
     */
    override fun request(
        request: MusicRequestParams?,
        callback: CommonRequestCallback?,
        onInfoCallback: MusicRequestCallback?
    ) {
        // A null request returns without invoking any callback.
        if (request == null) {
            return
        }
        // 0、用clip128
        val meta = request.getMetas()
        // Starts as the native rec config and is replaced by the feature-enriched JSON only when
        // extraction succeeds and yields a config.
        var recConfig: String?
        if (meta == null) {
            recConfig = SmartMovieJniJNI.MusicRequestParams_getRecConfig(request.swigCPtr, request)
        }else {
            recConfig = SmartMovieJniJNI.MusicRequestParams_getRecConfig(request.swigCPtr, request)
            var originAutocutExtractMode = AutocutExtractMode.getAutocutExtractMode()
            // Extraction runs only for modes 1 and 2; any other mode sends the native rec config
            // unchanged.
            var autocutExtractModeArr = arrayOf(1, 2).toList()
            var autocutExtractModeInArr = autocutExtractModeArr.contains(originAutocutExtractMode)
            if (autocutExtractModeInArr) {
                // Any exception thrown during extraction, parsing or merging is captured here
                // instead of failing the request, and the original rec config is then kept.
                val result = runCatching {
                    val singleFrameVideoResult = extractMediaItems(meta)
                    var featureExtractionList: List<FeatureExtraction>? = null
                    // Mode 1 extracts only clip_d128. Mode 2 uses the merged base and extra algo
                    // types, intersected with the loaded setting set.
                    if (originAutocutExtractMode == 1){
                        var algotypeSet = setOf("clip_d128")
                        featureExtractionList =
                            buildPipeline(singleFrameVideoResult, algotypeSet).invoke() as List<FeatureExtraction>?
                    }else {
                        var algoTypeSet = mergeAlgoSets(
                            AlgoTypeSettings.getBaseAlgoTypes(),
                            AlgoTypeSettings.getExtraAlgoTypes()
                        )
                        val sourceSettingSet = SettingSetHolder.loadSettingSet()
                        val algotypeSet = autocriticalIntersect(algoTypeSet, sourceSettingSet)
                        featureExtractionList =
                            buildPipeline(singleFrameVideoResult, algotypeSet).invoke() as List<FeatureExtraction>?
                    }
                    // A null feature list, or a config without image_info_list, makes the block
                    // yield null, which keeps the original rec config.
                    if (featureExtractionList != null) {
                        val config = JsonParser.parseString(
                            SmartMovieJniJNI.MusicRequestParams_getRecConfig(request.swigCPtr, request)
                        ).asJsonObject
                        val imageInfoList = config.get("image_info_list")
                        if (imageInfoList != null) {
                            val array = imageInfoList.asJsonArray
                            // meta和FeatureExtraction是一一对应的
                            for ((element, featureExtraction) in array.zip(featureExtractionList)) {
                                // zip stops at the shorter side. With 3 image entries and 2
                                // extraction results, only the first two image objects get
                                // features.
                                val imageInfo = element.asJsonObject
                                // Each algorithm key becomes a field of the image object. Its
                                // value is a JSON array with one object per parsed string, and a
                                // null list yields an empty array.
                                featureExtraction.algorithm.forEach { (key, jsonArray) ->
                                    val jsonElementArray = jsonArray?.map { string ->
                                        gson.fromJson(string, JsonObject::class.java)
                                    }
                                    val array = JsonArray()
                                    jsonElementArray?.forEach { element ->
                                        array.add(element)
                                    }
                                    // 把提取到的特征值加入imageInfo中
                                    imageInfo.add(key, array)
                                }
                            }
                            // The array was changed in place, so adding it again under the same
                            // key replaces the entry with the same, now enriched, elements.
                            config.add("image_info_list", array)
                            config
                        } else {
                            null
                        }
                    } else {
                        null
                    }
                }
                if (result.exceptionOrNull() != null) {
                    ToolsLog.error("jdoe", "extract feature clip128 error1")
                }
                // gson serializes the enriched JsonObject back into the string that is sent as
                // recConfig.
                if(result.isSuccess && result.getOrNull() != null) {
                    recConfig = gson.toJson(result.getOrNull())
                    if (recConfig == null || recConfig.isEmpty()) {
                        ToolsLog.error("jdoe", "extract feature clip128 error2")
                    }else {
                        // Progress 0.4 is reported to the native side with a mode-specific info
                        // type, and only when the serialized config is non-empty.
                        when(originAutocutExtractMode) {
                            1 -> {
                                onInfoCallback?.onInfoCallBack(
                                    MusicRequestCallbackInfoType.EXTRACTOR_CLIP128, 0.4f, 0, "", UnorderedMapStrStr()
                                )
                            }
                            2 -> {
                                onInfoCallback?.onInfoCallBack(
                                    MusicRequestCallbackInfoType.AFTER_EXTRACTOR, 0.4f, 0, "", UnorderedMapStrStr()
                                )
                            }
                        }
                    }
                    ToolsLog.error("jdoe", "recConfig: $recConfig")
                }
            }
        }
        // True only when the preload_urs extra param holds the same text as its key.
        val preloadUrs =
            request.getExtraParams()["preload_urs"] == "preload_urs"//是否是预加载
        // String.toBoolean is true only for "true" in any letter case, so any other text, or a
        // missing entry, gives false.
        val enablePreloading = request.getExtraParams()["enable_preloading"]?.toBoolean() ?: false
        netRequest?.prepare()
        // Without a network, the native callback gets MUSIC_REQUEST_FAILURE, the failure is
        // reported with code 1000, and no service call is made.
        if (!ServiceLocator30.isNetworkAvailable(appContext)) {
            callback?.onFailure(
                SmartMovieErrorCode.MUSIC_REQUEST_FAILURE.swigValue(),
                "Local Network NoAvailable",
                UnorderedMapStrStr()
            )
            netRequest?.reportFailure(
                MetaConverter.convert(request.getMetas()),
                false,
                1000,
                0,
                "Local Network NoAvailable",
                SmartMovieJniJNI.MusicRequestParams_getZipUri(request.swigCPtr, request),
                null,
                "",
                request.getExtraParams()["source"],
                preloadUrs,
                enablePreloading
            )
            return
        }

        // 1、初始化参数
        val isNewRec = if (AutocutRecommendPath.isNewAutocutRecommendPath()) 1 else 0
        // Zero when there are no metas.
        val imageNum = request.getMetas()?.size ?: 0
        var videoDuration = 0L
        var missDurationFrameNum = 0
        val videoDurations = mutableListOf<Long>()
        // Real durations are summed, and each meta without one counts as 3000 ms. For example,
        // durations 2000 and 5000 plus one missing meta give 10000 ms, missDurationFrameNum 1 and
        // videoDurations [2000, 5000].
        request.getMetas()?.forEach {
            val durationValue: Long
            if (it.hasDuration()) {
                videoDurations.add(it.getDuration())
                durationValue = it.getDuration()
            } else {
                // 没有时长的按3000ms计入总时长
                missDurationFrameNum += 1
                durationValue = 3000
            }
            videoDuration += durationValue
        }
        // Its cancel token is passed to the continuation, and this same object is what cancel
        // later invokes.
        val callbackAdapter = AsyncBitmapResult()
        // Holds the zip size in KB. It is filled only on the zip-binary path when the local file
        // exists, and is passed to the callback adapter.
        val zipSize = AutoCutLongDeferHolder<Long>()
        // A missing entrance_page gives -1.
        val configId = request.getExtraParams()["entrance_page"]?.let { CastIntegerProtector.parseInt(it) } ?: -1
        // An empty or missing music_id becomes "0".
        val from = request.getExtraParams()["music_id"]?.let { if (it.isNotEmpty()) it else "0" } ?: "0"
        // The zip-binary upload takes priority. The new recommend path is used when isNewRec is 1,
        // and the plain request is used otherwise.
        val top100Task: TaskExecutor9?
        if (SmartMovieJniJNI.MusicRequestParams_isUploadZipBinary(request.swigCPtr, request)) {
            // 如果需要打包提交zip二进制
            val zipsize = SmartMovieJniJNI.MusicRequestParams_getZipLocalPath(request.swigCPtr, request)
            if (StringUtils.isNotEmpty(zipsize)) {
                val file: File = SafeFile(zipsize)
                if (file.exists()) {
                    // Integer division truncates, so a 2500-byte file records 2.
                    zipSize.element = (file.length() / 1024)
                }
            }
            val shootWay = request.getExtraParams()["shoot_way"] ?: ""
            // 获取当前网络环境
            val connectType = TTNetInit.getEffectiveConnectionType()
            top100Task = ServiceManager.get().getService(IMusicService::class.java).requestMusicWithZipBinary(
                SmartMovieJniJNI.MusicRequestParams_getZipLocalPath(request.swigCPtr, request) ?: "",
                SmartMovieJniJNI.MusicRequestParams_getCreationId(request.swigCPtr, request) ?: "",
                SmartMovieJniJNI.MusicRequestParams_getCount(request.swigCPtr, request),
                SmartMovieJniJNI.MusicRequestParams_getAccountType(request.swigCPtr, request),
                isNewRec,
                recConfig,
                getSourceTagPair().first,
                getSourceTagPair().second,
                sourceLazy.value as String,
                imageNum,
                configId,
                AutocutPugcTemplateLimit.getPugcTemplateLimit(),
                videoDuration,
                missDurationFrameNum,
                videoDurations.joinToString(),
                from,
                enablePreloading,
                shootWay,
                CreationIdHelper.mapCreationId(
                    SmartMovieJniJNI.MusicRequestParams_getCreationId(request.swigCPtr, request)
                ),
                connectType
            )
        } else if (isNewRec != 0) {
            top100Task = ServiceManager.get().getService(IMusicService::class.java).requestMusicWithNewRec(
                SmartMovieJniJNI.MusicRequestParams_getZipUri(request.swigCPtr, request) ?: "",
                SmartMovieJniJNI.MusicRequestParams_getCreationId(request.swigCPtr, request) ?: "",
                SmartMovieJniJNI.MusicRequestParams_getCount(request.swigCPtr, request),
                recConfig,
                getSourceTagPair().first,
                getSourceTagPair().second,
                sourceLazy.value as String,
                imageNum,
                configId,
                videoDuration
            )
        } else {
            top100Task = ServiceManager.get().getService(IMusicService::class.java).requestMusic(
                SmartMovieJniJNI.MusicRequestParams_getZipUri(request.swigCPtr, request) ?: "",
                SmartMovieJniJNI.MusicRequestParams_getCount(request.swigCPtr, request),
                videoDuration,
                SmartMovieJniJNI.MusicRequestParams_getCreationId(request.swigCPtr, request) ?: "",
                imageNum,
                getSourceTagPair().first,
                getSourceTagPair().second,
                sourceLazy.value as String
            )
        }
        // No continuation is attached when the service returns null.
        top100Task?.continueWith(
            RequestCallbackAdapter(
                this@MusicNetworkDelegate,
                request,
                zipSize,
                preloadUrs,
                enablePreloading,
                callback,
            ),
            TaskExecutor9.CALLBACK_EXECUTOR,
            callbackAdapter.cancelToken()
        )
        // Registered only when the request has an exec id; without one, cancel cannot reach this
        // task.
        SmartMovieJniJNI.MusicRequestParams_getExecId(request.swigCPtr, request)?.let {
            activeTasks[it] = callbackAdapter
        }


    }

    /**
     * A null or unknown id does nothing beyond the map removal.
     */
    override fun cancel(taskId: String?) {
        if (taskId == null) {
            return
        }
        // An exception from cancel is swallowed, so the entry is still removed.
        runCatching {
            activeTasks[taskId]?.cancel()
        }
        activeTasks.remove(taskId)
    }
}
