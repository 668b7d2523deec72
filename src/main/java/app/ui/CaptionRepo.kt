/*
 * Adapts caption translation to the RepoBase contract by sending cache lookups to
 * CaptionTranslationRepo, building request parameters for cache keys and preloads, and reporting
 * caption status to a listener. fillCache and fillPreload both go through fillCaptionInfo and
 * differ only in the preload flag given to CaptionInfo, which decides whether a cached translation
 * may be reused. reportStatus sends two status updates per call, offline captions first and then
 * realtime captions, and the realtime status depends on whether an offline caption was found.
 */
package app.ui

import com.ss.android.ugc.aweme.feed.model.Aweme

object CaptionRepo : RepoBase() {
    override val manager: TranslationManager
        get() = CaptionTranslationRepo

    override val group: ExternalElementKey
        get() = ExternalElementKey.CAPTION

    override fun isCaptionAvailable(item: Any?): Boolean {
        // The non-null cast throws for a null or non-Aweme item.
        return OfflineCaptionUtils.hasCaptions(item as Aweme)
    }

    override fun isTranslatable(item: Any?, policy: OverwritePolicy): Boolean {
        // The nullable cast lets a null item reach canTranslate; the policy argument is not
        // consulted.
        val aweme = item as Aweme?
        return AwemeHelper.canTranslate(aweme, null, null)
    }

    override fun fillCache(aweme: Aweme, key: TranslationKey) {
        // A non-preload CaptionInfo makes fillCaptionInfo skip the cache branch, so the key always
        // carries the original caption's subtitle id and language.
        val caption = CaptionInfo(false)
        fillCaptionInfo(aweme, caption)
        key.params = caption.build()
    }

    override fun fillPreload(aweme: Aweme, state: TranslationRequestState) {
        // A preload CaptionInfo lets fillCaptionInfo reuse a cached translation for the current
        // language when one exists.
        val caption = CaptionInfo(true)
        fillCaptionInfo(aweme, caption)
        state.params = caption.build()
    }

    override fun onRealtimeUpdate(entry: TranslationEntry2, record: TranslationRecord) {
        // do nothing
    }

    override fun onResult(entry: TranslationEntry2, context: TranslationContext) {
        // do nothing
    }

    override fun reportStatus(
        item: Any,
        listener: TranslationListener?,
        isTranslationAllowed: Boolean,
        isTranslated: Boolean
    ) {
        // The cast runs before the listener check, so a non-Aweme item throws even when there is
        // no listener.
        val aweme = item as Aweme
        if (listener == null) {
            return
        }
        // The offline caption is looked up for the current app language, not for the item's
        // original language.
        val offline = OfflineCaptionUtils.findCaptionForLanguage(aweme, AwemeHelper.getCurrentLanguage())
        listener.onStatusUpdate(
            TranslationItemType.OFFLINE_CAPTIONS,
            when {
                // Branch order sets priority: a missing caption wins over permission, so no
                // caption plus allowed translation gives NOT_EXIST, while caption, allowed and
                // translated gives TO_BE_TRANSLATED.
                offline == null -> TranslationStatus.NOT_EXIST
                !isTranslationAllowed -> TranslationStatus.NOT_TRANSLATABLE
                !isTranslated -> TranslationStatus.TRANSLATION_NOT_TRIGGERED
                else -> TranslationStatus.TO_BE_TRANSLATED
            },
            offline?.languageCode,
            null,
            null,
            null
        )

        val realtime = AwemeUtils.getOriginalCaption(aweme)
        val canTranslateRealtime =
            aweme.video?.captionModel?.originalCaptionLanguage?.canTranslateRealtimeSkipTranslationLangCheck == true
        listener.onStatusUpdate(
            TranslationItemType.RT_CAPTIONS,
            when {
                // Realtime needs both an original caption and a language flagged as translatable.
                // It is TO_BE_TRANSLATED only when translated and no offline caption exists, so a
                // translated item with offline captions reports TRANSLATION_NOT_TRIGGERED here.
                realtime == null || !canTranslateRealtime -> TranslationStatus.NOT_EXIST
                !isTranslationAllowed -> TranslationStatus.NOT_TRANSLATABLE
                isTranslated && offline == null -> TranslationStatus.TO_BE_TRANSLATED
                else -> TranslationStatus.TRANSLATION_NOT_TRIGGERED
            },
            realtime?.languageCode,
            null,
            null,
            null
        )
    }

    fun fillCaptionInfo(aweme: Aweme?, po: CacheInfo): Boolean {
        // The cast throws for any other CacheInfo subtype.
        val info = po as CaptionInfo
        // Only preloads of translatable items consult the cache, keyed by the current app
        // language.
        if (info.isPreload && isTranslatable(aweme, OverwritePolicy.NOT_OVERWRITTEN)) {
            val cacheValue = CaptionTranslationRepo.getCachedValue(aweme, AwemeHelper.getCurrentLanguage()) as CacheValue?
            if (cacheValue != null) {
                info.subId = cacheValue.subtitleId
                info.isRealtime = cacheValue.isRealtime
                info.lastUsedText = cacheValue.lastUsedText
                info.language = AwemeHelper.getCurrentLanguage()
                info.fromCache = true
                return true
            }
        }
        // The fallback overwrites every field, so no stale cache data survives; subId becomes 0
        // when aweme is null or has no original caption. Both paths return true.
        info.subId = aweme?.let { AwemeUtils.getOriginalCaption(it)?.subId } ?: 0
        info.language = AwemeUtils.getOriginalLanguage(aweme)
        info.fromCache = false
        info.lastUsedText = null
        info.isRealtime = false
        return true
    }
}
