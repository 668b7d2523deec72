/*
 * Resolves, stores and loads celebration editing templates: it maps a celebration type and month
 * to a template id, finds that template's detail, and turns the template into an NLETemplateModel.
 * Lookups go from in-memory maps to Keva repositories and, where needed, to
 * ITemplateResourceService, and successful Keva reads are copied into the in-memory maps.
 * prepareTemplate runs the whole chain of getTargetTemplateId, fetchTemplateDetail and
 * downloadTemplate. preloadTemplates fetches details in bulk, stores them in Keva for later
 * fetchTemplateDetail calls, and downloads the targeted ones. Callback-based service calls are
 * wrapped with suspendCoroutine, and exceptions become null results instead of being thrown.
 */
package app.ui

import android.content.Context
import com.bytedance.ies.nle.editor_jni.NLETemplateModel
import com.bytedance.keva.Keva
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.interfaces.ITemplateResourceService
import com.ss.android.ugc.aweme.story.celebration.CelebrationTemplateInfo
import com.ss.android.ugc.gamora.editor.lightening.canvas.forward.onthisday.celebration.request.preload.CelebrationTemplateData
import com.ss.android.ugc.gamora.editor.lightening.canvas.forward.onthisday.celebration.request.preload.CelebrationTemplateNLEData
import java.util.ArrayList
import java.util.LinkedHashMap
import java.util.concurrent.ConcurrentHashMap
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

/**
 * 模板数据 Keva 持久化与独立下载入口
 */
object MaterialKevaHolder {
    /**
     * Four separate Keva repositories, each opened on first use; every key inside them is either a
     * celebration type as a string or a template id.
     */
    private val templateInfoKeva = lazy { Keva.getRepo("celebration_template_info") }
    private val templateUrlKeva = lazy { Keva.getRepo("celebration_template_url") }
    private val nleKeva = lazy { Keva.getRepo("celebration_template_nle") }
    private val templateDetailKeva = lazy { Keva.getRepo("celebration_template_detail") }
    /**
     * Per celebration type, a map from template id to a stored NLE string, which downloadTemplate
     * passes to NLETemplateModel.restore.
     */
    private val nleMapCache = ConcurrentHashMap<Int, HashMap<String, String>>()
    /**
     * Set by the first call to downloadTemplate or preloadTemplates, so
     * PrefetchCache.instance(null) runs only once for the object.
     */
    private var beginningLayout: Boolean = false
    /**
     * Plain HashMap filled only by getTargetTemplateId with the parsed templateInfo list for each
     * celebration type.
     */
    private val templateInfoCache = lazy { HashMap<Int, List<CelebrationTemplateInfo>>() }
    private val templateDetailCache = lazy { HashMap<String, TemplateDetail>() }
    /**
     * Read by downloadTemplate; a hit there skips both the stored NLE and the network.
     */
    private val nleTemplateModelCache = LinkedHashMap<String, NLETemplateModel>()
    /**
     * Written by preloadTemplates under the entry scene; when several target ids match, the last
     * one written is kept.
     */
    private val templateIdCache = ConcurrentHashMap<Int, String>()

    @Suppress("UNCHECKED_CAST")
    fun loadNleFromKeva(celebrationType: Int) {
        val mapFromCache = nleMapCache[celebrationType]
        // Keva is read only when the memory entry is missing or empty; a non-empty cached map is
        // never refreshed or expired here.
        if (!(mapFromCache?.isNotEmpty() == true)) {
            val keva = nleKeva.value
            val key = celebrationType.toString()
            val jsonString = keva.getString(key, null)
            val nleData =
                runCatching {
                    GsonHelper.fromJsonString(
                        jsonString,
                        CelebrationTemplateNLEData::class.java
                    )
                }.getOrElse { null as CelebrationTemplateNLEData? } ?: return
            val templateNleMap = nleData.templateNleMap ?: return
            val dataTimeStamp = nleData.dataTimeStamp
            // When NleTimestampScaleSetting is on, the elapsed milliseconds are divided by
            // 1,000,000 before the comparison; otherwise the raw millisecond difference is used.
            val isPerfOpt = NleTimestampScaleSetting.value
            val timeDiff =
                if (isPerfOpt) {
                    (System.currentTimeMillis() - dataTimeStamp) / 1000000
                } else {
                    System.currentTimeMillis() - dataTimeStamp
                }
            val expireDays = NleCacheExpireSetting.value
            // The age is compared with NleCacheExpireSetting; an entry that is recent enough is
            // cached in memory and kept in Keva.
            if (timeDiff <= expireDays.toLong()) {
                nleMapCache[celebrationType] = templateNleMap
                ToolsLog.error(LogTag4.CELEBRATION, "CeleTemplate", "nle read from keva, celebrationType = " + celebrationType)
                return
            }
            // A stale entry is erased so later calls stop reading it, while unparsable entries
            // above stay in Keva.
            nleKeva.value.erase(celebrationType.toString())
        }
    }

    @Suppress("UNCHECKED_CAST")
    fun getTargetTemplateId(
        celebrationType: Int,
        month: Int,
        isWidgetPicture: Boolean
    ): String? {
        // With no config handler or template config, the prefix is empty and the key starts with
        // the underscore, e.g. "_video_tem_5".
        val templatePrefix =
            CelebrationHelper.configHandler?.getTemplateConfig(celebrationType)?.templatePrefix ?: ""
        val templateKey =
            if (isWidgetPicture) {
                templatePrefix + "_poster_tem_"
            } else {
                templatePrefix + "_video_tem_"
            }
        // Example with prefix "abc": a poster for type 1 gives "abc_poster_tem_2", a poster for
        // any other type gives "abc_poster_tem_1", and a video for month 5 gives
        // "abc_video_tem_5".
        val targetKey =
            when {
                isWidgetPicture -> {
                    if (celebrationType == 1) {
                        templateKey + "2"
                    } else {
                        templateKey + "1"
                    }
                }
                else -> {
                    templateKey + month
                }
            }
        var templateInfos = templateInfoCache.value[celebrationType]
        // A failed Keva read or parse leaves the cache empty, so the next call tries Keva again.
        if (templateInfos == null) {
            val keva = templateInfoKeva.value
            val key = celebrationType.toString()
            val jsonString = keva.getString(key, null)
            val templateData =
                runCatching {
                    GsonHelper.fromJsonString(
                        jsonString,
                        CelebrationTemplateData::class.java
                    )
                }.getOrNull() ?: null
            val info = templateData?.templateInfo
            if (info != null) {
                templateInfoCache.value[celebrationType] = info
            }
        }
        ToolsLog.info(LogTag4.CELEBRATION, "CeleTemplate, ensureTemplateInfoData: celebrationType = $celebrationType")
        templateInfos = templateInfoCache.value[celebrationType]
        // The first info whose templateKey matches wins; if none match, or there is no list, the
        // result is null.
        val target = templateInfos?.firstOrNull { it.templateKey == targetKey }?.templateId
        ToolsLog.info(
            LogTag4.CELEBRATION,
            "CeleTemplate, getTargetDownloadTemplateId: key = " +
                targetKey +
                ", infoData size = " +
                templateInfos?.size +
                ", templateId = " +
                target
        )
        return target
    }

    /**
     * A continuation from suspendCoroutine throws if it is resumed twice, so every path in
     * downloadTemplate, including the download callback, resumes through this shared flag and only
     * the first result is delivered.
     */
    fun completeOnce(
        finished: BooleanHolder,
        continuation: Continuation<NLETemplateModel?>,
        result: NLETemplateModel?
    ) {
        if (finished.element) {
            return
        }
        finished.element = true
        continuation.resume(result)
    }

    suspend fun downloadTemplate(
        templateId: String,
        templateUrl: String?,
        templateCode: String?,
        context: Context?,
        entryScene: Int,
        usageScene: String?,
        isForceDownload: Boolean
    ): NLETemplateModel? {
        // Only a null context is checked here; the log text does not describe this case.
        if (context == null) {
            ToolsLog.info(LogTag4.CELEBRATION, "CeleTemplate, [download][return] no template detail")
            return null
        }
        CelebrationEnv.ensure(2)
        if (!beginningLayout) {
            PrefetchCache.instance(null)
            beginningLayout = true
        }
        return kotlin.runCatching {
            // The coroutine stays suspended until one of the branches below, or the download
            // callback, calls completeOnce.
            suspendCoroutine<NLETemplateModel?> { continuation ->
                CelebrationEnv.ensure(2)
                // entryScene is used as the celebration-type key for both the Keva read and
                // nleMapCache.
                loadNleFromKeva(entryScene)
                val nleMap = nleMapCache[entryScene]
                val remoteNle = nleMap?.get(templateId)
                val finished = BooleanHolder()
                val inMemoryModel = nleTemplateModelCache[templateId]
                val currentModel = nleTemplateModelCache[templateId]
                // A memory hit returns a deepClone of the cached model, cast back with
                // dynamicCast, rather than the cached instance itself.
                if (inMemoryModel != null && currentModel != null) {
                    val clone = NLETemplateModel.dynamicCast(currentModel.deepClone())
                    completeOnce(finished, continuation, clone)
                } else if (remoteNle == null || (entryScene == 2 && isForceDownload)) {
                    if (templateUrl.isNullOrEmpty()) {
                        ToolsLog.info(
                            LogTag4.CELEBRATION,
                            "CeleTemplate, [download][return] template url is empty"
                        )
                        completeOnce(finished, continuation, null)
                    } else {
                        ToolsLog.info(
                            LogTag4.CELEBRATION,
                            "CeleTemplate, [start] download template url = $templateUrl"
                        )
                        val startTime = System.currentTimeMillis()
                        runCatching {
                            // The callback is given the same finished flag and continuation, so it
                            // must finish through completeOnce for the suspended call to return.
                            val callback =
                                CelebrationTemplateDownloadCallback(
                                    entryScene,
                                    templateId,
                                    startTime,
                                    usageScene,
                                    finished,
                                    continuation,
                                    templateUrl
                                )
                            val providerPage =
                                CutSameRestoreSource.UGC
                            val requestBundle =
                                TemplateRequest(
                                    templateCode,
                                    null,
                                    false,
                                    null,
                                    providerPage,
                                    null,
                                    false,
                                    callback,
                                    0xda
                                )
                            ServiceManager.get().getService(ITemplateResourceService::class.java).openTemplate(context, templateUrl, requestBundle, null)
                        }.onFailure {
                            completeOnce(finished, continuation, null)
                        }
                    }
                } else {
                    // A stored NLE string is restored without going to the network.
                    val model = NLETemplateModel.restore(remoteNle)
                    ToolsLog.info(LogTag4.CELEBRATION, "CeleTemplate, [download][return] template exist")
                    completeOnce(finished, continuation, model)
                }
            }
        }.getOrElse { null as NLETemplateModel? }
    }

    @Suppress("UNCHECKED_CAST")
    suspend fun preloadTemplates(
        templateIds: List<String>,
        targetTemplateIds: List<String>,
        context: Context?,
        entryScene: Int,
        month: Int,
        forceMainThread: Boolean
    ) {
        CelebrationEnv.ensure(2)
        if (!beginningLayout) {
            PrefetchCache.instance(null)
            beginningLayout = true
        }
        val infoMap = LinkedHashMap<String, TemplateDetail?>()
        val refreshIds = ArrayList<String>()
        var shouldFetch = forceMainThread
        // When forceMainThread is true, every id is fetched again and the service's local info is
        // ignored.
        if (forceMainThread) {
            refreshIds.addAll(templateIds)
        } else {
            for (id in templateIds) {
                val info = ServiceManager.get().getService(ITemplateResourceService::class.java).getTemplateInfo(id)
                if (info == null) {
                    refreshIds.add(id)
                    shouldFetch = true
                } else {
                    infoMap[id] = info
                }
            }
        }
        if (shouldFetch) {
            val fetchStart = System.currentTimeMillis()
            // A failed fetch returns null, leaving infoMap with only the details found locally.
            val fetched = fetchTemplateInfos(refreshIds)
            if (fetched != null) {
                infoMap.putAll(fetched)
            }
            val fetchEnd = System.currentTimeMillis()
            // Reports the elapsed fetch time and whether infoMap ended up empty; month is passed
            // in two positions.
            CelebrationPerfReporter.reportCreationPerf(
                entryScene,
                "fetch_template",
                month,
                infoMap.isEmpty(),
                fetchEnd - fetchStart,
                month,
                "first_render"
            )
        }
        val downloadCandidate = targetTemplateIds.firstOrNull()
        ToolsLog.info(
            LogTag4.CELEBRATION,
            "CeleTemplate, fetch template detail, download id = " +
                (targetTemplateIds.firstOrNull()) +
                ",can download = " +
                infoMap.containsKey(downloadCandidate ?: "")
        )
        // Every non-null detail is written to Keva as JSON, where fetchTemplateDetail can read it
        // back; only ids in targetTemplateIds are downloaded, one after another, since each
        // downloadTemplate call suspends until done, and its result is dropped.
        for ((id, detail) in infoMap) {
            if (detail != null) {
                templateDetailKeva.value.storeString(id, GsonHelper.toJson(detail))
                if (targetTemplateIds.contains(id)) {
                    templateIdCache[entryScene] = id
                    val url = detail.templateUrl
                    val code = detail.templateCode
                    downloadTemplate(id, url, code, context, entryScene, "preload", false)
                }
            }
        }
    }

    suspend fun fetchTemplateInfos(templateIds: List<String>): Map<String, TemplateDetail?>? {
        return kotlin.runCatching {
            // Turns the two callbacks of prefetchTemplates into one suspending result: the
            // templateDetails map on success, and null for a null result or for the second
            // callback.
            suspendCoroutine<Map<String, TemplateDetail?>?> { continuation ->
                val sceneName = TemplateSceneMapper.sceneName()
                ServiceManager.get().getService(ITemplateResourceService::class.java).prefetchTemplates(
                    templateIds,
                    sceneName,
                    { result: PrefetchResult? ->
                        if (result == null) {
                            continuation.resume(null)
                        } else {
                            continuation.resume(result.templateDetails)
                        }
                    },
                    {
                        continuation.resume(null)
                    }
                )
            }
        }.getOrElse { null as Map<String, TemplateDetail?>? }
    }

    @Suppress("UNCHECKED_CAST")
    suspend fun fetchTemplateDetail(templateId: String): TemplateDetail? {
        // Lookup order: service info, then the in-memory detail map, then Keva JSON, then a
        // network fetch.
        var detail =
            ServiceManager.get()
                .getService(ITemplateResourceService::class.java)
                .getTemplateInfo(templateId)
        if (detail == null) {
            detail = templateDetailCache.value[templateId]
        }
        if (detail != null) {
            return detail
        }
        val jsonString = templateDetailKeva.value.getString(templateId, null)
        // A Keva hit is copied into memory so later calls skip parsing, but a network result below
        // is not stored in memory or Keva.
        val cached = runCatching { GsonHelper.fromJsonString(jsonString, TemplateDetail::class.java) }.getOrNull()
        if (cached != null) {
            templateDetailCache.value[templateId] = cached
            return cached
        }
        val fetched = fetchTemplateInfos(listOf(templateId))
        return fetched?.get(templateId)
    }

    @Suppress("UNCHECKED_CAST")
    suspend fun prepareTemplate(
        celebrationType: Int,
        isWidgetPicture: Boolean,
        month: Int,
        context: Context?,
        templateId: String?,
        isForceDownload: Boolean
    ): Triple<String, TemplateDetail?, NLETemplateModel?>? {
        // Without a matching template id nothing is fetched and null is returned.
        val targetId = getTargetTemplateId(celebrationType, month, isWidgetPicture) ?: return null
        val detail = fetchTemplateDetail(targetId)
        val url = detail?.templateUrl
        val code = detail?.templateCode
        // When the detail is null, url is null, so a model comes back only from memory or a stored
        // NLE; celebrationType is passed as the entry scene and templateId as the usageScene.
        val model = downloadTemplate(targetId, url, code, context, celebrationType, templateId, isForceDownload)
        // The triple is returned even if detail or model is null.
        return Triple(targetId, detail, model)
    }
}
