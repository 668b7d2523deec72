/*
 * Fetches, stores and preloads "celebration" data for one store key. The companion's
 * fetchRecentCelebration queries the API and returns a response only when its status code is 0.
 * storeRecentCelebration merges that response into the stored RecentCelebrationData, deletes
 * templates and files of types that dropped out, and writes the result as JSON into
 * CelebrationCache. checkAndMarkPulled later reads that stored lastPullDate. preloadMaterials,
 * downloadAweme, downloadFont and preloadCreateTabResources fetch media and resources on the IO
 * dispatcher, with the isRequesting flag allowing one preload per instance at a time.
 */
package app.ui

import android.content.Context
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.services.story.forward.RequestCelebrationMaterialResult
import com.ss.android.ugc.aweme.story.celebration.CelebrationExtraParams
import com.ss.android.ugc.effectmanager.effect.model.Effect
import com.ss.android.ugc.gamora.editor.lightening.canvas.forward.onthisday.celebration.data.RecentCelebrationData
import com.ss.android.ugc.gamora.editor.lightening.canvas.forward.onthisday.celebration.request.AwemeClientCacheStruct
import com.ss.android.ugc.gamora.editor.lightening.canvas.forward.onthisday.celebration.request.ICelebrationRequestApi
import com.ss.android.ugc.gamora.editor.lightening.canvas.forward.onthisday.celebration.request.model.CelebrationMaterialResponse
import com.ss.android.ugc.gamora.editor.lightening.canvas.forward.onthisday.celebration.request.model.RecentCelebrationResponse
import com.ss.ugc.android.editor.components.base.texteditor.bean.FontData
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.async
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext

/**
 * storeKey is the key under which the recent-celebration JSON is read and written, and it is
 * passed to CelebrationCache for per-type material lookups.
 */
class CelebrationRepo(val storeKey: String) {

    /**
     * Stays null until the first checkAndMarkPulled call. After that it is never rebuilt, so only
     * the date passed on that first call is compared with the stored lastPullDate.
     */
    var pulledFlag: AtomicBoolean? = null

    /**
     * Set by getAndSet in preloadMaterials so a concurrent second preload on the same instance is
     * rejected; reset in a finally block.
     */
    val isRequesting = AtomicBoolean(false)

    val deferredValue = LazyFactory.createValue<ICelebrationRequestApi?> {
        CelebrationApiProvider.api.value
    }

    /**
     * Returns whether the recent celebrations were already pulled for [date],
     * marking them as pulled from now on.
     */
    fun checkAndMarkPulled(date: String): Boolean {
        // The first call loads the stored data for storeKey and date, then seeds the flag with
        // whether lastPullDate equals date.
        if (pulledFlag == null) {
            CelebrationCache.loadRecentCelebration(
                storeKey,
                date
            )
            val recentCelebrationData = CelebrationCache.recentCelebrationData
            pulledFlag = AtomicBoolean(recentCelebrationData?.lastPullDate == date)
        }
        val flag = pulledFlag
        // getAndSet returns the old value and stores true. If the date matches, every call returns
        // true. If it does not, the first call returns false and later calls return true.
        return flag != null && flag.getAndSet(true)
    }

    suspend fun requestCelebrationMaterial(
        context: Context?,
        date: Int,
        scene: Int,
        isRetry: Boolean
    ): RequestCelebrationMaterialResult {
        ToolsLog.debug(
            LogTag.REPO,
            "CeleRepo, [start] request celebration material"
        )
        // The request runs in a fresh scope on the IO dispatcher, and this function suspends on
        // await until it completes.
        val task =
            CoroutineScopeFactory.createScope(
                CoroutineDispatchers.ioDispatcher
            ).async {
                CelebrationMaterialRequester.request(
                    scene,
                    this@CelebrationRepo,
                    date,
                    context,
                    isRetry
                )
            }
        // A null result from the requester is reported as code -3 with no extra params.
        return task.await()
            ?: RequestCelebrationMaterialResult(
                -3,
                null
            )
    }

    suspend fun preloadMaterials(
        date: Int,
        data: List<Int>?,
        context: Context?,
        isToday: Boolean,
        isRetry: Boolean
    ): RequestCelebrationMaterialResult {
        // A null or empty type list returns -4 at once, before any tracking event or lock is
        // taken.
        if (data.isNullOrEmpty()) {
            ToolsLog.info(
                LogTag.REPO,
                "CeleRepo, preload: there is no recent material"
            )
            return RequestCelebrationMaterialResult(
                -4,
                null
            )
        }
        // One fetch-start event is sent per type, and this happens before the lock check, so a
        // call rejected with -5 still emits these events.
        data.forEach {
            EventTracker.trackEventAll(
                "celebration_materials_fetch_start",
                EventParamsBuilder().apply {
                    putInt(
                        date,
                        "scene"
                    )
                    putInt(
                        it,
                        "type"
                    )
                }
                    .params
            )
        }
        // Only one preload runs at a time. A second caller gets -5 and a "2" rejection report. The
        // flag is cleared once the loads finish, fail or are cancelled.
        if (isRequesting.getAndSet(true)) {
            CelebrationPerfReporter.reportPreloadRejected(
                date,
                "2",
                null,
                null,
                null
            )
            ToolsLog.debug(
                LogTag.REPO,
                "CeleRepo, [return] is requesting"
            )
            return RequestCelebrationMaterialResult(
                -5,
                null
            )
        }
        // A single extraParams map is passed to every loader call, so all types fill the same map.
        // The default result is code 0 carrying that map.
        val extraParams = mutableMapOf<String, CelebrationExtraParams>()
        var requestResult: RequestCelebrationMaterialResult =
            RequestCelebrationMaterialResult(
                0,
                extraParams
            )
        try {
        // Types load one after another, each waiting for the previous one. The last non-null
        // loader result wins. For types [1, 2] returning R1 then null, R1 is returned. If every
        // load returns null, the default code 0 result is returned.
        data.forEach { type ->
            val result =
                withContext(
                    CoroutineDispatchers.ioDispatcher
                ) {
                    CelebrationMaterialLoader.loadMaterial(
                        type,
                        this@CelebrationRepo,
                        date,
                        isRetry,
                        extraParams,
                        context,
                        isToday
                    )
                }
            if (result != null) {
                requestResult = result
            }
        }
        } finally {
            isRequesting.set(false)
        }
        return requestResult
    }

    suspend fun preloadCreateTabResources(
        data: CelebrationMaterialResponse
    ) {
        // Only celebration type 2 has create-tab resources, and every other type returns without
        // work.
        if (data.celebrationType != 2) return
        val resourcePm = EoyCelebrationHelper.getResourceParams()
        // runCatching discards any exception, so a failure in one preload skips the steps after it
        // without reaching the caller.
        runCatching {
            ImageLoader.preloadImage(
                resourcePm.background
            )
            LottiePreloader.preloadLottie(
                AppContextManager.app,
                resourcePm.previewLottie
            )
            LottiePreloader.preloadLottie(
                AppContextManager.app,
                resourcePm.loadingLottie
            )
            LottiePreloader.preloadLottie(
                AppContextManager.app,
                resourcePm.postBtnLottie
            )
            // Only the first URL of the create-tab animation is used. It is downloaded only when
            // the stored lottie file is missing or fails validation.
            data.templateConfig?.recapLottie?.content?.createTabAnimationUrl?.urlList?.getOrNull(
                0
            )?.let {
                if (!EoyLottieResources.isEoyLottieFileExists() || !EoyLottieResources.isFileValid(
                        EoyLottieResources.getEoyLottieFile()
                    )
                ) {
                    // The start time goes to the listener, so the download duration can be
                    // measured when it finishes.
                    val start =
                        System.currentTimeMillis()
                    EoyResourceDownloader
                        .retryDownload(
                            it,
                            EoyResourceType.LOTTIE,
                            null as String?,
                            EoyLottieDownloadListener(
                                it,
                                start
                            ),
                            false
                        )
                }
            }
            // The create-tab background is downloaded only when it is not already cached.
            if (!EoyLottieResources.isCreateTabCached()) {
                EoyResourceDownloader
                    .retryDownload(
                        resourcePm.createTabBackground,
                        EoyResourceType.CREATE_TAB_BACKGROUND,
                        null as String?,
                        null as EoyResourceDownloadListener?,
                        false
                    )
            }
            // A null file resolves to a null path, which the existence check below treats as
            // missing, so the guide image gets downloaded.
            val filePath =
                EoyLottieResources.getFile("create_tab_eoy_album_guide.png")?.absolutePath
            if (!FileChecker.exists(filePath)) {
                EoyResourceDownloader
                    .retryDownload(
                        resourcePm.createTabAlbumGuide,
                        EoyResourceType.CREATE_TAB_ALBUM_GUIDE,
                        null as String?,
                        null as EoyResourceDownloadListener?,
                        false
                    )
            }
        }
    }

    suspend fun downloadAweme(
        celebrationType: Int
    ): AwemeDownloadResult {
        // Any exception from the lookup or download is logged and turned into a result carrying
        // the exception message, or an empty string when it has none.
        return runCatching {
            val material =
                CelebrationMediaStore.getForwardMedia(
                    celebrationType
                )
            // With no forward media for this type, the method returns a "material empty" result
            // without downloading.
            if (material.isNullOrEmpty()) {
                ToolsLog.debug(
                    LogTag.REPO,
                    "CeleMaterialRepo, [download return] material is empty"
                )
                return@runCatching AwemeDownloadResult(
                    0,
                    0,
                    "material empty",
                    false
                )
            }
            val result =
                withContext(
                    CoroutineDispatchers.ioDispatcher
                ) {
                    // The download runs on the IO dispatcher with the "first_render" tag, and its
                    // result is returned as is.
                    CelebrationMaterialRepo.instance.downloadAweme(
                        celebrationType,
                        "first_render",
                        material
                    )
                }
            return@runCatching result
        }.onFailure {
            ToolsLog.error(
                LogTag.REPO,
                "CeleRepo, downloadAweme: fail = $it"
            )
        }.getOrElse {
            AwemeDownloadResult(
                0,
                0,
                it.message ?: "",
                false
            )
        }
    }

    fun storeRecentCelebration(
        date: String,
        data: RecentCelebrationResponse
    ) {
        val storeKey = this@CelebrationRepo.storeKey
        // The previously stored data for storeKey. A missing or unparsable entry becomes null and
        // is treated as having no prior data.
        val storedCelebrationData =
            runCatching {
                GsonUtils.fromJsonElement(
                    data = CelebrationCache.getRecentCelebrationRepo().getString(
                        storeKey,
                        null
                    ),
                    tClass = RecentCelebrationData::class.java
                )
            }.getOrNull()
        // Sets drop duplicate types. When a type appears twice in the response, the extra params
        // of its later entry overwrite the earlier ones.
        val recentCelebration = mutableSetOf<Int>()
        val todayCelebration = mutableSetOf<Int>()
        val finalExtraParams = mutableMapOf<String, CelebrationExtraParams>()
        data.celebrationParams?.forEach { celebrationParam ->
            recentCelebration.add(
                celebrationParam.celebrationType
            )
            if (celebrationParam.isToday) {
                todayCelebration.add(
                    celebrationParam.celebrationType
                )
            }
            // Extra params are keyed by the type's string form, for example type 3 under "3".
            finalExtraParams[celebrationParam.celebrationType.toString()] =
                celebrationParam.extraParams
        }
        // Clean up templates and files of celebrations that are no longer recent
        storedCelebrationData?.recentCelebration?.forEach { recentCelebrationType ->
            if (!recentCelebration.contains(
                    recentCelebrationType
                )
            ) {
                // A failed template erase is only logged, and file deletion for that type still
                // goes ahead.
                runCatching {
                    CelebrationTemplateManager.materialKeva.value.erase(
                        recentCelebrationType.toString()
                    )
                }.onFailure {
                    ToolsLog.error(
                        LogTag.REPO,
                        "clear template nle error, $it"
                    )
                }
                // Each forward media file of the dropped type is deleted if it exists. A failure
                // is logged and does not stop the remaining files.
                val oldCelebration =
                    CelebrationCache.getCelebrationMaterial(
                        recentCelebrationType,
                        storeKey
                    )
                oldCelebration?.forwardMediaList?.forEach {
                    val result = runCatching {
                        if (FileUtils.exists(it.localPath)) {
                            FileDeleter.delete(
                                LocalFile(
                                    it.localPath
                                )
                            )
                        }
                    }
                    if (result.exceptionOrNull() != null) {
                        ToolsLog.error(
                            LogTag.REPO,
                            "CeleMaterialKeva, delete file error"
                        )
                    }
                }
            }
        }
        // Without prior data, a fresh object with an empty exit-detail map is used.
        val recentCelebrationData = storedCelebrationData
            ?: RecentCelebrationData(
                null,
                null,
                null,
                ConcurrentHashMap(),
                "",
                "",
                null
            )
        recentCelebrationData.recentCelebration =
            ArrayList(recentCelebration)
        recentCelebrationData.todayCelebration =
            ArrayList(todayCelebration)
        // Ready types are kept only if they are still in today's set. For example, ready [1, 3]
        // with today {1, 2} becomes [1], and null becomes an empty list.
        recentCelebrationData.readyCelebration =
            recentCelebrationData.readyCelebration?.filter {
                todayCelebration.contains(
                    it
                )
            }?.let {
                ArrayList(it)
            }
                ?: ArrayList()
        recentCelebrationData.date = date
        // Recording lastPullDate here is what lets checkAndMarkPulled on a new instance report
        // this date as already pulled.
        recentCelebrationData.lastPullDate = date
        recentCelebrationData.extraParams = finalExtraParams
        // With the experiment on, exit details for types not in today's set are removed. Keys that
        // do not parse as integers are kept.
        if (ExperimentFlag.isEnabled()) {
            recentCelebrationData.celebrationExitDetail.entries.removeIf {
                val celebrationType =
                    it.key.toIntOrNull()
                celebrationType != null && !todayCelebration.contains(
                    celebrationType
                )
            }
        }
        // The in-memory cache is switched to this key and data before the JSON is persisted, so
        // readers see the new data right away.
        CelebrationCache.cacheKey = storeKey
        CelebrationCache.recentCelebrationData =
            recentCelebrationData
        ToolsLog.debug(
            LogTag.REPO,
            "CeleMaterialDataStore, storeRecentCelebration: recent = ${recentCelebration}, \ntoday = ${todayCelebration}\n" +
                    "ready = ${recentCelebrationData.readyCelebration}"
        )
        CelebrationCache.getRecentCelebrationRepo().storeString(
            storeKey,
            GsonUtils.toJson(
                recentCelebrationData
            )
        )
    }

    suspend fun downloadFont(
        fontId: String?,
        context: Context?
    ): String? {
        // A path cached for this fontId by an earlier download.
        var path =
            CelebrationCache.videoRepo.value.getString(
                fontId,
                null
            )
        // A cached path only counts if it points to an existing, non-empty directory
        path =
            if (path?.let { LocalFile(it) }?.exists() == false || path?.let {
                    LocalFile(
                        it
                    )
                }?.list()
                    .isNullOrEmpty()) null else path
        if (path != null) {
            ToolsLog.debug(
                LogTag.REPO,
                "CeleRepo-material, hit cache skip download font file"
            )
            return path
        }
        // Without a context no download is attempted, and null is returned.
        context ?: return null
        ToolsLog.debug(
            LogTag.REPO,
            "CeleRepo-material, downloadFont: fontID=$fontId"
        )
        // The suspension ends when EffectFetchCallback resumes the continuation with the fetched
        // effect or null.
        val effect =
            suspendCancellableCoroutine<Effect?> { continuation ->
                val manager =
                    Tools.create(context, null as EffectFactory?)
                manager.fetchEffect(
                    fontId,
                    null as IFetchEffectListener?,
                    EffectFetchCallback(
                        continuation
                    )
                )
            }
        path = effect?.unzipPath
        // The font file name comes from the effect's extra JSON. A parse failure or missing effect
        // gives null, and then the bare unzip directory is used.
        val fileName = runCatching {
            GsonUtils.fromJsonElement(
                effect?.extra,
                FontData::class.java
            ).fileName
        }.getOrNull()
        // A non-empty path gets the file name appended, for example "/fonts/x" with "a.ttf"
        // becomes "/fonts/x/a.ttf", and is cached under fontId.
        if (StringParser.isNotEmpty(path)) {
            path =
                if (StringParser.isNotEmpty(fileName)) "$path/$fileName" else path
            if (fontId != null && path != null) {
                CelebrationCache.videoRepo.value.storeString(
                    fontId,
                    path
                )
            }
        }
        ToolsLog.debug(
            LogTag.REPO,
            "CeleRepo-material, download font file success, path=$path"
        )
        // The path is returned even when the fetch produced none, so callers may get null.
        return path
    }

    companion object {

        /**
         * Turns a list of Aweme objects into JSON for the client cache struct. Items whose aid is
         * missing, not numeric, or 0 are dropped. Any element that cannot be cast to Aweme, null
         * included, fails the whole build, which then returns an empty string. A null list
         * serializes an empty list.
         */
        fun buildAwemeCacheJson(
            awemes: List<Any?>?
        ): String {
            val result =
                runCatching {
                    val cacheList =
                        awemes?.mapNotNull {
                            val aid = (it as Aweme).aid
                            val id =
                                (if (aid != null) aid.toLongOrNull() else null)
                            if (id != null && id != 0L) AwemeClientCacheStruct(
                                id
                            ) else null
                        }
                            ?: emptyList()
                    return@runCatching GsonUtils.toJson(
                        cacheList
                    )
                }
            return if (result.isFailure) "" else result.getOrNull()
                .toString()
        }

        /**
         * Queries recent celebrations for date on the calling thread. A missing API or a thrown
         * exception yields a null response, which is logged.
         */
        fun fetchRecentCelebration(
            date: Int
        ): RecentCelebrationResponse? {
            val requestStartTime =
                System.currentTimeMillis()
            val apiResult =
                runCatching {
                    val api =
                        CelebrationApiProvider.api.value
                    return@runCatching api
                        ?.requestRecentCelebration(
                            date
                        )
                        ?.response
                }.onFailure {
                    ToolsLog.error(
                        LogTag.REPO,
                        "CeleRepo-recent, request error, e = $it"
                    )
                }
            val apiResponse = apiResult.getOrNull()
            ToolsLog.info(
                LogTag.REPO,
                "CeleRepo, [info] request recent celebration: $apiResponse"
            )
            val requestEndTime =
                System.currentTimeMillis()
            // A null response or a non-zero status is reported as a failed fetch with its timing,
            // and null is returned.
            return if (apiResponse == null || apiResponse.status_code != 0) {
                CelebrationPerfReporter.reportRecentFetch(
                    date,
                    requestStartTime,
                    requestEndTime,
                    false
                )
                ToolsLog.debug(
                    LogTag.REPO,
                    "CeleRepo-recent, [return] recent celebration status code != 0"
                )
                null
            } else {
                // On success, the celebration params are handed to the config handler if one is
                // set. Then the successful fetch is reported and the response returned.
                CelebrationListenerHolder.configHandler?.saveParams(
                    apiResponse.celebrationParams
                )
                CelebrationPerfReporter.reportRecentFetch(
                    date,
                    requestStartTime,
                    requestEndTime,
                    true
                )
                apiResponse
            }
        }
    }
}
