/*
 * Fetches, caches and reports caption translations for an Aweme. translateRemote picks the path:
 * offline captions are cached and reported at once with no request; otherwise, when realtime
 * translation is enabled and a subtitle id exists, fetchRealtimeCaption reads a disk file or asks
 * the translation API; failing that, an error is reported. storeRealtimeResult puts a realtime
 * result into the in-memory cache under a derived subtitle id and signals success. All entries
 * live in one lazily created CaptionCacheKeys held by this object.
 */
package app.ui

import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.service.ICLAPerfETService
import com.ss.android.ugc.aweme.translation.model.PerfMetric
import com.ss.android.ugc.aweme.translation.model.RealtimeCaptionsTranslationResult
import java.io.File
import java.util.concurrent.ExecutionException

object CaptionTranslationRepo : RealtimePerfTracker() {
    /**
     * Created on first access, through getCacheRepo or a cache call in this object.
     */
    private val repo by lazy {
        CaptionCacheKeys()
    }

    @JvmStatic
    fun fetchRealtimeCaption(
        subtitleId: Long,
        language: String,
        aweme: Aweme,
        originalLang: String?,
        listener: TranslationListener?,
        prefetchListener: TranslationPrefetchListener?
    ): Observable<Boolean> {
        // The disk name joins the cache directory, aweme id and target language, e.g. aid 123 and
        // language "en" give "cla_realtime_[123]_[en]". The same path goes to
        // CaptionsTranslationMapper on the network path.
        val filePath = "${CaptionsDiskCache.CACHE_DIR}${File.separator}cla_realtime_[${aweme.aid}]_[$language]"
        // Both a cache index entry and a real file are required before the disk read is used; the
        // subscriber runs as the callable of this Observable.
        if (CaptionsDiskCache.getCachedFilePath(filePath) != null && CompatFile(filePath).exists()) {
            // Caption file is already cached on disk, read it instead of requesting it
            return Observable.fromCallable(
                CaptionFetchSubscriber(
                    aweme,
                    subtitleId,
                    language,
                    filePath,
                    prefetchListener,
                    listener
                )
            ).observeOn(IoScheduler.io())
        }
        // A missing API or an ExecutionException both give EmptyObservable, so subscribers get no
        // result value; the converted exception is discarded.
        val response = try {
            TranslationApiHolder.getTranslationApi()?.getSubtitleTranslation(
                subtitleId, language, aweme.aid, originalLang
            ) ?: EmptyObservable.INSTANCE
        } catch (e: ExecutionException) {
            ExceptionUtils.getCompatibleException(e)
            EmptyObservable.INSTANCE
        }

        // The response is mapped on the io thread, the listener callback runs on the main thread,
        // and downstream work moves back to io.
        return response.observeOn(IoScheduler.io())
            .map(CaptionsTranslationMapper(filePath))
            .observeOn(MainScheduler.main())
            .map(RealtimeCaptionCallback(aweme, listener, prefetchListener, language, subtitleId))
            .observeOn(IoScheduler.io())
    }

    @JvmStatic
    fun reportNetworkFailure(aid: String?, errorCode: String?) {
        // Without an aweme id nothing is reported.
        if (aid == null) {
            return
        }

        // Callers in this object pass a target language as errorCode, and it is turned into the
        // reported language.
        val monitor: ICLAPerfETService = ServiceLocator.getPerfService()
        monitor.reportStatus(
            aid,
            monitor.resolveLanguage(errorCode),
            ReportState.FAILURE,
            -1,
            null,
            null,
            null,
            null,
            "",
            "realtime_caption_network_failure",
            null
        )
    }

    @JvmStatic
    fun reportTranslationResult(
        aweme: Aweme,
        originalLang: String,
        cacheHitResult: String,
        serverCacheHitResult: String,
        isRealtime: Boolean,
        usesHoneyPotLogic: Boolean,
        listener: TranslationListener?,
        isAuto: Boolean
    ) {
        // Nothing is reported without a listener or without an original caption.
        listener ?: return
        val caption = AwemeUtils.getOriginalCaption(aweme) ?: return
        val source =
            if (isRealtime) CaptionSource.REALTIME else CaptionSource.OFFLINE
        val tabId = listener.getTabId()

        // Any other tab id, including an unrecognised one, is reported as a language switch.
        val captionToggleType = when (tabId) {
            "land_on_item" -> CaptionToggleType.LAND_ON_ITEM
            "translation_toggle_caption" -> CaptionToggleType.TOGGLE_ENABLE
            else -> CaptionToggleType.SWITCH_LANGUAGE
        }

        // Only offline captions on a land-on-item event can be suppressed by the strategy service;
        // realtime reports are always sent.
        if (!isRealtime && captionToggleType == CaptionToggleType.LAND_ON_ITEM && CaptionStrategyServiceProxy.shouldSkipReport(
                aweme
            )
        ) {
            return
        }

        ServiceLocator.getPerfService().reportCaptionTranslation(
            aweme,
            cacheHitResult,
            serverCacheHitResult,
            originalLang,
            caption.languageCode,
            source,
            captionToggleType,
            usesHoneyPotLogic,
            true,
            isAuto,
            true,
            false
        )
    }

    override fun getItemId(item: Any?): String {
        // The cast throws for null; an item without an original caption gets an empty id.
        return AwemeUtils.getOriginalCaption(item as Aweme)?.languageCode ?: ""
    }

    override fun getItemType(item: Any?): TranslationItemType {
        // A null item or one without offline captions is treated as realtime.
        val aweme = item as Aweme?
        return if (aweme != null && OfflineCaptionUtils.getOfflineCaption(aweme) != null) {
            TranslationItemType.OFFLINE_CAPTIONS
        } else {
            TranslationItemType.RT_CAPTIONS
        }
    }

    override fun getLogTag(): String {
        return "CaptionTranslationRepo"
    }

    override fun getCacheRepo(): CacheRepo {
        return repo
    }

    override fun onItemBound(item: Any?, targetLanguage: String?) {
        val aweme = item as Aweme
        reportNetworkFailure(aweme.aid, targetLanguage)
    }

    override fun onLocalTranslated(
        item: Any?,
        cacheValue: TranslatableItem,
        listener: TranslationListener?
    ) {
        // The casts throw on mismatched types. The cached language is reported as the original
        // language, and the two subtitle ids become the cache-hit strings.
        item as Aweme
        cacheValue as CacheValue
        reportTranslationResult(
            item,
            cacheValue.language,
            cacheValue.subtitleId.toString(),
            cacheValue.claSubtitleId.toString(),
            cacheValue.isRealtime,
            cacheValue.usesHoneyPotLogic,
            listener,
            cacheValue.isAuto
        )
    }

    override fun translateRemote(
        item: Any?,
        listener: TranslationListener?,
        target: String,
        prefetchListener: TranslationPrefetchListener?,
        authToken: String?
    ): Observable<Boolean> {
        // The error branches below run only when no offline caption exists, so itemType is
        // RT_CAPTIONS there.
        val itemType = getItemType(item)
        val aweme = item as Aweme
        if (OfflineCaptionUtils.getOfflineCaption(aweme) != null) {
            // offline caption view logic
            val caption = OfflineCaptionUtils.getOfflineCaption(aweme)

            // Offline entries are stored as non-realtime; the preload flag is set when a prefetch
            // listener is present.
            val cacheValue = CacheValue(
                caption?.subId ?: 0, null, target, false, null, null,
                caption?.let { ServiceLocator.usesHoneyPotLogic(it) } ?: false,
                caption?.claSubtitleId ?: 0L,
                null,
                prefetchListener != null,
                caption?.variant
            )
            // The entry is keyed by aweme and target language.
            repo.setCache(
                cacheValue, aweme, target
            )

            reportTranslationResult(
                aweme,
                target,
                caption?.subId?.toString() ?: "",
                caption?.claSubtitleId?.toString() ?: "",
                false,
                caption?.let { ServiceLocator.usesHoneyPotLogic(it) } ?: false,
                listener,
                false
            )
            // Offline success is signalled straight to the listener rather than through
            // onTranslationSuccess.
            listener?.onTranslationResult(
                TranslationItemType.OFFLINE_CAPTIONS,
                true,
                false,
                null,
                null,
                null,
                null,
                null,
                null,
                caption?.variant,
                null,
                null,
                null,
                null
            )
            // Completes with true at once, without any request.
            return Observable.just(true)
        }
        // Realtime support is checked against the current app language, not the requested target.
        if (AwemeHelper.checkAwemeRealtimeTranslationEnable(
                aweme,
                AwemeHelper.getCurrentLanguage()
            )) {
            // The returned key is discarded.
            repo.getCacheKey(aweme, target)
            val subId = AwemeUtils.getOriginalSubtitleId(aweme)
            if (subId != null) {
                // The realtime report is sent before the fetch starts, so it is logged whatever
                // the fetch outcome.
                reportTranslationResult(
                    aweme,
                    target,
                    "",
                    "",
                    true,
                    false,
                    listener,
                    false
                )
                return fetchRealtimeCaption(subId, target, aweme, authToken, listener, prefetchListener)
            }
            reportError(
                itemType,
                listener,
                "CAPTION_NO_SUBTITLE_ID",
                ErrorType.CLIENT_ERROR,
                null,
                null,
                null,
                null,
                null
            )
            reportNetworkFailure(aweme.aid, target)
        } else {
            reportError(
                itemType,
                listener,
                "CAPTION_RT_TRANSLATION_NOT_SUPPORTED",
                ErrorType.CLIENT_ERROR,
                null,
                null,
                null,
                null,
                null
            )
            reportNetworkFailure(aweme.aid, target)
        }
        // Both error branches end here and emit false.
        return Observable.just(false)
    }

    fun storeRealtimeResult(
        aweme: Aweme,
        subtitleId: Long,
        language: String,
        authToken: String?,
        prefetchListener: TranslationPrefetchListener?,
        listener: TranslationListener?,
        result: RealtimeCaptionsTranslationResult?,
        isFromCache: Boolean
    ) {
        // id derived from subtitle and language keeps the memory cache key unique
        val fakeSubId = SeededRandom.create(subtitleId xor language.hashCode().toLong()).nextInt()
        // The derived id is registered for the aweme, with an empty aid when none is set.
        ServiceLocator.getPerfService().registerRealtimeSubId(
            aweme.aid ?: "",
            language,
            fakeSubId.toString()
        )
        val aiLabTime: Int?
        val translationCacheTime: Int?
        if (result == null) {
            aiLabTime = null
            translationCacheTime = null
        } else {
            aiLabTime = result.aiLabTime
            translationCacheTime = result.translationCacheTime
        }
        // The derived id fills both the subtitle id and the CLA subtitle id; the size is the
        // translated text length, or null without a result.
        val cacheValue = CacheValue(
            fakeSubId,
            authToken,
            language,
            true,
            aiLabTime,
            translationCacheTime,
            false,
            fakeSubId.toLong(),
            result?.translatedContent?.length,
            prefetchListener != null,
            result?.variant
        )
        LoggerProvider.get().log("${getLogTag()}, setCache, aweme=${aweme.aid}, targetLang=$language, key=${repo.getCacheKey(aweme, language)}, cacheValue=$cacheValue}")
        repo.setCache(
            cacheValue, aweme, language
        )

        val perfMetrics: PerfMetric? = result?.perfMetrics
        // A client-side cache read overrides any server cache type, e.g. isFromCache true always
        // reports "client".
        val cacheType = if (isFromCache) "client" else perfMetrics?.serverCacheType

        // Success is reported even for a null result, with null size and metrics.
        onTranslationSuccess(
            getItemType(aweme),
            listener,
            result?.translatedContent?.length,
            prefetchListener = prefetchListener,
            cacheType = cacheType,
            serverTransTime = perfMetrics?.serverTransTime,
            aiLabTransTime = perfMetrics?.aiLabTransTime,
            variant = result?.variant
        )
    }
}
