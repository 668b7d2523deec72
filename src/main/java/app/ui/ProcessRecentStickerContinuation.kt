/*
 * Records an effect the user just applied as a recent-sticker entry for the provider, inside a
 * trace span. A base CollectItem is built from the effect. A copy carrying the effect's extra is
 * saved first when DynamicStickerChecker allows it and the provider has no cached records. After
 * that, a non-empty extra decides whether a cutout item built from its parsed fields is saved; an
 * empty extra saves the base item instead.
 */
package app.ui

import com.ss.android.ugc.effectmanager.effect.model.Effect

// Records a recently used sticker for the provider in a coroutine.
suspend fun processRecentStickerContinuation(
    provider: StickerRepository,
    effect: Effect,
    extra: String?
) {
    TraceLogger.begin("EditorProStickerPanelAdapterComponent@150b.processRecentUsedSticker\$1\$1")

    val recentItem = CollectItem(
        provider = provider.providerKey,
        ts = System.currentTimeMillis(),
        id = effect.resourceId,
        localPath = null,
        url = ListUtils.firstUrl(effect.iconUrl.urlList),
        stickerId = null,
        width = null,
        height = null,
        filterTags = effect.tags ?: emptyList()
    )

    if (DynamicStickerChecker.shouldRecordExtra(effect)) {
        val existing = provider.stickerCache().queryByProvider(provider.providerKey)

        // Only the first record of this provider keeps the effect's extra.
        if (existing.isEmpty()) {
            provider.saveRecord(recentItem.copy(isDownloadable = true, itemExtra = effect.extra))
        }
    }

    if (TextCheck.isNotEmpty(extra)) {
        // Map extra properties to save record
        val map = JsonMapUtils.parseConcurrentMap(extra)

        // A non-empty extra never falls back to the base item: if it does not parse, or cutout is
        // not the string true in any case, nothing more is saved.
        if (map != null && java.lang.Boolean.parseBoolean(map["cutout"] as? String)) {
            val item = CollectItem(
                provider = provider.providerKey,
                ts = System.currentTimeMillis(),
                localPath = map["path"] as? String,
                url = (map["path"] as? String)?.let { "file://$it" },
                stickerId = map["stickerId"] as? String,
                width = map["width"] as? String,
                height = map["height"] as? String
            )
            provider.saveRecord(item)
        }

    } else {
        provider.saveRecord(recentItem)
    }

    TraceLogger.end("EditorProStickerPanelAdapterComponent@150b.processRecentUsedSticker\$1\$1")
}
