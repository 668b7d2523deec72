/*
 * Downloads the effect of a single resource item for the given scene through the download service.
 * It passes the item's effect id and sdk extra and returns the service's result unchanged inside a
 * trace section.
 */
package app.ui

import com.ss.android.ugc.gamora.editor.lyric.api.ILyricStickerEffectDownloadService
import com.ss.ugc.android.editor.base.resource.ResourceItem

/**
 * innerLoadMiniDraft 内下载资源。
 */
class LyricEffectDownloadDeferred(
    private val service: ILyricStickerEffectDownloadService,
    private val scene: String,
    private val resourceItem: ResourceItem
) {
    suspend operator fun invoke(): Result<*> {
        Trace.beginSection("LyricStickerEffectDataLogicComponent@6232.innerLoadMiniDraft\$2\$downloadDeferred\$1")
        // The trace section ends once the download call returns.
        return service.downloadEffect(scene, resourceItem.effectId, resourceItem.sdkExtra, null)
            .also { Trace.endSection("LyricStickerEffectDataLogicComponent@6232.innerLoadMiniDraft\$2\$downloadDeferred\$1") }
    }
}
