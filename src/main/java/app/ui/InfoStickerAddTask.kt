/*
 * Adds an info sticker to the edit scene so that it renders from its icon image. The icon is
 * cached first, and the resulting path becomes the effect's unzip path before the sticker editor
 * receives the effect.
 */
package app.ui

import com.ss.android.ugc.aweme.tools.sticker.core.aisticker.SingleAIStickerItem
import com.ss.android.ugc.effectmanager.effect.model.Effect

class InfoStickerAddTask(private val effect: Effect, private val scene: InfoStickerEditScene, private val extras: Map<String, String>) {
    suspend fun addInfoSticker() {
        // The item uses the first icon URL, or an empty string when the effect has no icon URL.
        val stickerItem: SingleAIStickerItem = SingleAIStickerItem.create(effect.effectId, ListUtils17.firstOrNull(effect.iconUrl.getUrlList()) ?: "")
        val aiStickerCacher: AiStickerCacher = AiStickerCacher(scene.getEditModel().getCreativeInfo())
        // This is set before addSticker, so the effect handed over already points at the cached
        // icon.
        effect.setUnzipPath(aiStickerCacher.cacheStickerImage(stickerItem))
        scene.getStickerEditor().addSticker(effect, extras)
        Logger6.info(LogTag11.TAG, "select sticker_d->s this sitcker: " + effect.getResource_id() + " render by icon")
    }
}
