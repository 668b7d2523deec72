/*
 * Lazily builds one configured EffectManager and serves effect, panel and category requests
 * through it, turning the SDK's listener-style calls into suspend functions and running
 * callback-facing work on an IO coroutine scope. Before a manager is created,
 * DownloadableModelSupport is initialized once from the same app configuration. Effects from
 * delivered category pages go into a concurrent id-keyed map that getEffectsByIds and
 * isEffectDownloaded read. When the editor cache flag is on and the device is offline, most entry
 * points switch to cache-only SDK calls and lower the success flag they report. Translation JSON
 * is kept in a separate path-keyed cache.
 */
package app.ui

import android.os.Build
import com.bef.effectsdk.EffectSDKBuildConfig
import com.google.gson.n
import com.ss.android.ugc.effectmanager.DownloadableModelConfig
import com.ss.android.ugc.effectmanager.DownloadableModelSupport
import com.ss.android.ugc.effectmanager.EffectConfiguration
import com.ss.android.ugc.effectmanager.EffectManager
import com.ss.android.ugc.effectmanager.common.utils.NetworkUtils
import com.ss.android.ugc.effectmanager.effect.model.CategoryPageModel
import com.ss.android.ugc.effectmanager.effect.model.Effect
import com.ss.android.ugc.effectmanager.effect.model.EffectChannelResponse
import com.ss.android.ugc.effectmanager.link.model.host.Host
import java.util.concurrent.ConcurrentHashMap
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext

class DefaultResourceProvider :
    EffectManagerHolder<EffectManager>(),
    ResourceFetcher {
    /**
     * Keyed by effect_id; a later effect with the same id replaces the earlier one.
     */
    val effectMap = ConcurrentHashMap<String, Effect>()

    /**
     * SupervisorJob keeps one failed launch from cancelling the scope, so later launches still
     * run.
     */
    val scope: CoroutineScope = CoroutineScope(Dispatchers.IO + SupervisorJob())

    val config = EffectPlatformConfigHolder.get().configProvider

    init {
        AmeLogger.info(TAG, "appConfig")
    }

    /**
     * Keyed by the full trans.json path, so effects sharing a transResPath share one entry;
     * nothing in this class removes entries.
     */
    val transJsonCache: MutableMap<String, n> = mutableMapOf()

    companion object {
        internal const val TAG = "DefaultResourceProvider"

        // True when the editor cache flag is on and there is no network, so only cached data is used.
        @JvmStatic
        fun isNetworkUnavailable(): Boolean =
            AmeEditorCacheFlag.isAmeEditorCacheEnabled() && !NetworkUtils.isNetworkAvailable(ServiceLocator.getAppContext())

        // A null list leaves the map untouched; with duplicate ids in the list, the last effect
        // wins.
        @JvmStatic
        fun putEffects(map: ConcurrentHashMap<String, Effect>, effects: List<Effect>?) {
            effects?.forEach {
                map[it.effect_id] = it
            }
        }
    }

    override val managerInstance: EffectManager
        get() = getOrCreateInstance()

    /**
     * Model support is initialized only when it has not been already, so a later call keeps the
     * first model configuration while still building a fresh manager.
     */
    override fun createEffectManager(): EffectManager {
        AmeLogger.info(TAG, "createEpInstance")
        if (!DownloadableModelSupport.isInitialized()) {
            AmeLogger.info(TAG, "DownloadableModelSupport init")
            val appContext = ServiceLocator.getAppContext()
            DownloadableModelSupport.initialize(
                DownloadableModelConfig.Builder().apply {
                    setAssetManager(appContext.assets)
                    setJsonConverter(JsonConverterImpl())

                    setAppId(config.appId)
                    setAccessKey(config.accessKey)
                    setDeviceType(Build.MODEL)
                    // Each configured tag becomes one Host; the manager gets the same host list.
                    setHosts(config.tags.map { Host(it) })
                    setBid(config.flags.toString())
                    setSdkVersion(EffectSDKBuildConfig.getSdkVersion())
                    setWorkspace(config.source)
                    setContext(appContext)
                    setEffectNetWorker(EffectNetWorkerImpl())
                    setExecutor(CoroutineExecutor.INSTANCE)
                }.build()
            )
        }

        val manager = EffectManager()
        val builder = EffectConfiguration.Builder()
        builder.accessKey(config.accessKey)

        builder.channel(config.path)
        builder.sdkVersion(EffectSDKBuildConfig.getSdkVersion())
        builder.appVersion(config.appVersion)

        builder.platform("android")
        builder.appLanguage(config.appLanguage)
        builder.region(config.region)
        builder.deviceType(Build.MODEL)
        // Unzip3 wins when both settings are on; with neither on, the new solution is used.
        builder.setUnzipSolution(
            when {
                Unzip3Setting.enabled.value -> EffectConfiguration.UnZipSolution.UNZIP3
                MiniZipSetting.enabled.value -> EffectConfiguration.UnZipSolution.MINI_ZIP
                else -> EffectConfiguration.UnZipSolution.NEW_SOLUTION
            }
        )
        builder.deviceId(config.deviceId)
        builder.effectDir(LocalFile(config.key))
        builder.JsonConverter(JsonConverterImpl())
        // Long.MAX_VALUE gives the largest cache size the setting can hold.
        builder.effectMaxCacheSize(Long.MAX_VALUE)
        builder.effectNetWorker(EffectNetWorkerImpl())
        builder.hosts(config.tags.map { Host(it) })

        if (ResourceService.isKnEnabled()) {
            builder.knEffectFetcher(KnEffectFetcherImpl())
        }
        builder.context(ServiceLocator.getAppContext())

        builder.retryCount(config.retryCount)
        builder.backupUrlRetryCount(config.backupUrlRetryCount)

        builder.appID(config.appId)

        builder.region(config.region)
        // The manager is initialized before it is returned, so callers of getOrCreateInstance
        // receive a ready manager.
        manager.init(builder.build())
        return manager
    }

    /**
     * Ids missing from effectMap are dropped, so the result can be smaller than the input; a
     * repeated id yields one entry.
     */
    override fun getEffectsByIds(ids: List<String>): Map<String, Effect> {
        return ids.mapNotNull { id -> effectMap[id]?.let { id to it } }.toMap()
    }

    /**
     * Returns false for ids not in effectMap without asking the manager; otherwise the result
     * comes from effectPlatform.LJIJ.
     */
    override fun isEffectDownloaded(effectId: String): Boolean {
        val effect = try {
            effectMap[effectId] ?: return false
        } catch (_: Exception) {
            return false
        }
        return getOrCreateInstance().effectPlatform.LJIJ(effect)
    }

    /**
     * A null model, category data or effect list leaves the map untouched.
     */
    fun cacheCategoryPage(model: CategoryPageModel?) {
        val effects = model?.categoryEffects?.effects ?: return
        putEffects(effectMap, effects)
    }

    /**
     * Reports success with the panel key once the channel fetch returns; the response is not
     * passed on, and if the fetch throws the callback is never invoked.
     */
    override fun loadPanel(
        callback: ResultCallback<String>,
        panelKey: String,
    ) {
        scope.launch {
            fetchChannelEffectsSuspend(panelKey)
            callback.onResult(panelKey, true)
        }
    }

    /**
     * Reports success with the id once the fetch returns; the fetched effect is not passed on.
     */
    override fun fetchEffectById(
        callback: ResultCallback<String>,
        effectId: String,
    ) {
        scope.launch {
            fetchEffectSuspend(effectId)
            callback.onResult(effectId, true)
        }
    }

    /**
     * No cancellation handler is registered, so cancelling the caller abandons the wait but does
     * not withdraw the manager's request.
     */
    override suspend fun fetchEffectListSuspend(effectIds: List<String>): Result<List<Effect>> =
        suspendCancellableCoroutine { cont ->
            getOrCreateInstance().fetchEffectList(effectIds, EffectListContinuationListener(this, cont, 4))
        }

    override suspend fun fetchEffectSuspend(effectId: String): Result<Effect> =
        suspendCancellableCoroutine { cont ->
            getOrCreateInstance().fetchEffect(effectId, EffectContinuationListener(this, cont, 4))
        }

    /**
     * A ready effect is reported on the calling thread at once; otherwise the result is the
     * manager's readiness after the download attempt, so a cancelled wait, e.g. an effect already
     * downloading, reports false unless it became ready meanwhile.
     */
    override fun downloadEffect(
        effect: Effect,
        callback: ResultCallback<in Effect>,
    ) {
        if (getOrCreateInstance().isEffectReady(effect)) {
            callback.onResult(effect, true)
            return
        }
        scope.launch {
            try {
                downloadEffectSuspend(effect)
            } catch (_: CancellationException) {
            }
            callback.onResult(effect, getOrCreateInstance().isEffectReady(effect))
        }
    }

    override suspend fun fetchEffectListInfoSuspend(effectIds: List<String>): Result<List<Effect>> =
        suspendCancellableCoroutine { cont ->
            getOrCreateInstance().fetchEffectList(effectIds, false, EffectListInfoContinuationListener(cont, 4))
        }

    override fun fetchPanelByKey(
        callback: ResultCallback<String>,
        panelKey: String,
    ) {
        // Offline with the cache flag on, reports success immediately without touching the manager
        // or model support.
        if (isNetworkUnavailable()) {
            return callback.onResult(panelKey, true)
        }

        // Called for its side effect: creating the manager also initializes
        // DownloadableModelSupport, which getInstance below relies on.
        getOrCreateInstance()
        // A missing platform service yields an empty model-name array.
        DownloadableModelSupport.getInstance().fetchResourcesWithModelNames(
            config.flags,
            PlatformServiceProvider.getPlatformService()?.getModelNames(panelKey) ?: emptyArray(),
            ModelFetchListener(callback, panelKey),
        )
    }

    override suspend fun fetchEffectSuspend(effect: Effect): Result<Effect> =
        suspendCancellableCoroutine { cont ->
            getOrCreateInstance().fetchEffect(effect, EffectContinuationListener(this, cont, 3))
        }

    suspend fun downloadEffectSuspend(effect: Effect): Result<Effect> =
        suspendCancellableCoroutine { cont ->
            if (getOrCreateInstance().isEffectReady(effect)) {
                // A ready effect resumes at once with the effect wrapped in a Result, and no
                // download is requested.
                cont.resume(Result(effect))
            } else {
                // An effect that is already downloading cancels this wait, but the download is still requested.
                if (getOrCreateInstance().isEffectDownloading(effect)) {
                    cont.cancel(null)
                }
                getOrCreateInstance().downloadEffectList(listOf(effect), EffectListContinuationListener(this, cont, 3))
            }
        }

    suspend fun fetchChannelEffectsSuspend(panel: String): EffectChannelResponse =
        suspendCancellableCoroutine { cont ->
            getOrCreateInstance().fetchEffectList(panel, false, ChannelContinuationListener(cont, 3))
        }

    override fun fetchPanelInfoFromCache(
        panel: String,
        handler: PanelInfoHandler,
        callback: PanelInfoCallback,
    ) {
        // The offline state is sampled once before the request and handed to the listener along
        // with this provider.
        val offline = isNetworkUnavailable()
        getOrCreateInstance().fetchPanelInfoFromCache(
            panel, false, "", Int.MAX_VALUE, 0,
            CachedPanelInfoListener(handler, callback, offline, this, panel),
        )
    }

    override fun fetchPanelFromCache(
        panel: String,
        mapper: PanelInfoMapper,
        callback: ResultCallback<*>,
    ) {
        getOrCreateInstance().fetchPanelInfoFromCache(
            panel, false, "", Int.MAX_VALUE, 0, 0,
            PanelCacheListener(mapper, callback),
        )
    }

    /**
     * Offline with the cache flag on, the cache is read through an offline listener and the
     * network request is skipped.
     */
    override fun fetchPanel(
        panel: String,
        mapper: PanelInfoMapper,
        callback: ResultCallback<*>,
    ) {
        if (isNetworkUnavailable()) {
            getOrCreateInstance().fetchPanelInfoFromCache(
                panel, false, "", Int.MAX_VALUE, 0, 0,
                OfflinePanelListener(mapper, callback),
            )
            return
        }
        getOrCreateInstance().fetchPanelInfo(
            panel, false, "", Int.MAX_VALUE, 0,
            PanelInfoListener(mapper, callback),
            emptyMap(),
        )
    }

    override fun <T> fetchPanelEffects(
        panel: String,
        mapper: ChannelResponseMapper<T>,
        callback: ResultCallback<in T>,
    ) {
        AmeLogger.info(TAG, "panelFetch panel $panel")
        // Sampled before launching, so the success flag reflects connectivity at call time: online
        // passes true, offline passes false.
        val offline = isNetworkUnavailable()
        scope.launch {
            val response = fetchChannelEffectsSuspend(panel)
            deliverChannelResponse(mapper, callback, response, !offline)
        }
    }

    /**
     * The network is used only when cache is not preferred and the device counts as online; the
     * caller's callback then goes straight to the manager. The panel is fixed to effecttoolsticker
     * and the count to 15.
     */
    override fun fetchStickerCategory(
        preferCache: Boolean,
        category: String,
        sortingPosition: Int,
        version: String,
        callback: StickerCategoryCallback,
    ) {
        val offline = isNetworkUnavailable()
        if (!preferCache && !offline) {
            getOrCreateInstance().fetchCategoryEffect("effecttoolsticker", category, 15, 0, sortingPosition, version, callback)
            return
        }
        getOrCreateInstance().fetchCategoryEffectFromCache(
            "effecttoolsticker", category, 15, 0, sortingPosition, version,
            StickerCategoryCacheListener(this, callback, offline, category, sortingPosition, version),
        )
    }

    /**
     * Switches to the main thread and caches the page's effects before mapping, so a callback that
     * looks up ids through getEffectsByIds already finds them.
     */
    suspend fun <T> deliverCategoryPage(
        mapper: CategoryPageMapper<T>,
        callback: ResultCallback<in T>,
        model: CategoryPageModel,
        success: Boolean,
    ) {
        withContext(Dispatchers.Main) {
            cacheCategoryPage(model)
            callback.onResult(mapper.map(model), success)
        }
    }

    /**
     * Delivers on the main thread; unlike deliverCategoryPage, nothing is cached.
     */
    suspend fun <T> deliverChannelResponse(
        mapper: ChannelResponseMapper<T>,
        callback: ResultCallback<in T>,
        response: EffectChannelResponse,
        success: Boolean,
    ) {
        withContext(Dispatchers.Main) {
            callback.onResult(mapper.map(response), success)
        }
    }

    /**
     * Always starts from the cache; the listener gets the offline flag and every request
     * parameter, so it can issue a follow-up request itself.
     */
    override fun fetchCategoryEffectCacheFirst(
        panel: String,
        count: Int,
        category: String,
        sortingPosition: Int,
        version: String,
        callback: CategoryEffectCallback,
    ) {
        val offline = isNetworkUnavailable()
        getOrCreateInstance().fetchCategoryEffectFromCache(
            panel, category, count, 0, sortingPosition, version,
            CategoryCacheFirstListener(this, callback, offline, panel, category, count, sortingPosition, version),
        )
    }

    /**
     * Offline with the cache flag on, the cache is read through an offline listener; otherwise the
     * caller's callback goes straight to the network request.
     */
    override fun fetchCategoryEffect(
        panel: String,
        count: Int,
        category: String,
        sortingPosition: Int,
        version: String,
        callback: CategoryEffectCallback,
    ) {
        if (isNetworkUnavailable()) {
            getOrCreateInstance().fetchCategoryEffectFromCache(
                panel, category, count, 0, sortingPosition, version,
                OfflineCategoryListener(this, callback),
            )
            return
        }
        getOrCreateInstance().fetchCategoryEffect(panel, category, count, 0, sortingPosition, version, callback)
    }

    override fun fetchCategoryEffectFromCache(
        panel: String,
        count: Int,
        category: String,
        sortingPosition: Int,
        version: String,
        callback: CategoryEffectCallback,
    ) {
        getOrCreateInstance().fetchCategoryEffectFromCache(
            panel, category, count, 0, sortingPosition, version,
            CachedCategoryListener(this, callback),
        )
    }

    /**
     * Passes the caller's cursor, where the other category requests here always start at 0.
     */
    suspend fun fetchCategoryEffectSuspend(
        count: Int,
        cursor: Int,
        sortingPosition: Int,
        panel: String,
        category: String,
        version: String,
    ): CategoryPageModel =
        suspendCancellableCoroutine { cont ->
            getOrCreateInstance().fetchCategoryEffect(
                panel, category, count, cursor, sortingPosition, version,
                CategoryEffectContinuationListener(cont),
            )
        }

    /**
     * The success flag is refresh || !offline: offline with refresh false gives false, offline
     * with refresh true gives true.
     */
    override fun <T> fetchCategoryPage(
        panel: String,
        category: String,
        refresh: Boolean,
        mapper: CategoryPageMapper<T>,
        callback: ResultCallback<in T>,
        count: Int,
        cursor: Int,
        sortingPosition: Int,
        version: String,
    ) {
        val offline = isNetworkUnavailable()
        scope.launch {
            val model = fetchCategoryEffectSuspend(count, cursor, sortingPosition, panel, category, version)
            deliverCategoryPage(mapper, callback, model, refresh || !offline)
        }
    }

    /**
     * A null effect or a null or blank transResPath returns null before any file or network
     * access; a cached entry returns without touching the disk.
     */
    override suspend fun loadTransJson(effect: Effect?): n? {
        if (effect == null) return null
        val dirPath = effect.transResPath ?: return null
        if (dirPath.isBlank()) return null

        val path = "$dirPath/trans.json"

        transJsonCache[path]?.let { cachedJson ->
            return cachedJson
        }

        // Fetch the translation resources first when they are missing locally.
        if (!LocalFile(path).exists() && NetworkUtils.isNetworkAvailable(Podium.app)) {
            withContext(Dispatchers.IO) {
                TransResourceDownloader.download(effect)
            }
        }

        return withContext(Dispatchers.IO) {
            // Only a non-null result is cached, so a failed read is retried on the next call.
            TransJsonReader.read(path)?.also { transJsonCache[path] = it }
        }
    }
}
