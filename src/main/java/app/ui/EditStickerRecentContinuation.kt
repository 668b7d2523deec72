/*
 * Records an effect the user just applied as a recent-sticker entry in the provider's repository,
 * and wraps the work in a trace span. A base CollectItem is built from the effect first. Then a
 * copy carrying the effect's extra may be saved. Finally, either extra is turned into a panel item
 * and the function returns early, or the base item is saved, with download fields added when the
 * effect is downloadable.
 */
package app.ui

import com.bytedance.mt.protector.impl.collections.ListProtector
import com.ss.android.ugc.effectmanager.effect.model.Effect

suspend fun editStickerRecentContinuation(
    effect: Effect,
    provider: StickerRepository,
    extra: String?,
    scene: EditStickerScene
) {
    TraceLogger.begin("EditStickerScene@bf5d.processRecentUsedSticker\$1\$1")

    val recentItem = CollectItem(
        provider = provider.providerKey,
        ts = System.currentTimeMillis(),
        id = effect.resourceId,
        localPath = null,
        url = ListUtils.firstUrl(effect.iconUrl.urlList),
        effectId = effect.effect_id,
        stickerId = null,
        width = null,
        height = null,
        filterTags = effect.tags ?: emptyList()
    )

    if (DynamicStickerChecker.shouldRecordExtra(effect)) {
        val cached = provider.stickerCache().queryByProvider(provider.providerKey)

        // The extra-carrying copy is saved only while the provider has no cached records.
        if (cached.isEmpty()) {
            provider.saveRecord(recentItem.copy(isDownloadable = true, itemExtra = effect.extra))
        }
    }

    if (TextCheck.isNotEmpty(extra)) {
        val tag = effect.tags
        // Stickers tagged "time" are recorded like ordinary effects below.
        if (tag == null || !tag.contains("time")) {
            // A null map skips both the panel post and the save, but this branch still returns
            // early, so the base item is not saved.
            val map = JsonMapUtils.parseConcurrentMap(extra)

            if (map != null) {
                val item = CollectItem(
                    provider = provider.providerKey,
                    ts = System.currentTimeMillis(),
                    localPath = map["path"] as? String,
                    url = (map["path"] as? String)?.let { "file://$it" },
                    stickerId = map["stickerId"] as? String,
                    width = map["width"] as? String,
                    height = map["height"] as? String
                )

                // notify panel
                scene.effectPanel?.loadingState?.post(item)

                // parseBoolean is true only for the string true, ignoring case, so a missing or
                // non-string cutout value posts the item without saving it.
                if (java.lang.Boolean.parseBoolean(map["cutout"] as? String)) {
                    provider.saveRecord(item)
                }
            }

            // The trace is closed here as well because this branch returns before the shared end
            // call.
            TraceLogger.end("EditStickerScene@bf5d.processRecentUsedSticker\$1\$1")
            return
        }
    }

    if (DynamicStickerChecker.isDownloadable(effect)) {
        val item = recentItem.copy(
            id = effect.id,
            downloadUrl = ListProtector.get(effect.fileUrl.urlList, 0),
            unzipPath = effect.unzipPath
        )
        provider.saveRecord(item)
    } else {
        provider.saveRecord(recentItem)
    }

    TraceLogger.end("EditStickerScene@bf5d.processRecentUsedSticker\$1\$1")
}
