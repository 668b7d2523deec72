/*
 * Carries out the same StickerDelegate operations through a StickerPanelView2 service taken from
 * the container, and every method does nothing when that service is absent. Binding and unbinding
 * observe StickerPanelView2 in ComponentRegistry4 and pass it to the listener once it is
 * delivered.
 */
package app.ui

import android.content.Context
import com.ss.android.ugc.aweme.tools.sticker.core.article.ArticleStickerModel
import com.ss.android.ugc.tiktok.lite.R

class InfiniStickerDelegate(private val context: Context, private val container: DiContainer) : StickerDelegate {
    val stickerApi: StickerPanelView2? by ServiceDelegate(
        container.getProvider(null, StickerPanelView2::class.java),
        StickerPanelView2::class.java
    )

    override fun showArticleStickerTip(model: ArticleStickerModel) {
        stickerApi?.showStickerTip(
            true,
            context.resources.getString(R.string.dcp),
            model.id,
            TipPosition.BOTTOM,
            51,
            null,
            null,
            null,
            null
        )
    }

    override fun bindListener(listener: AbstractStickerListener) {
        container.getService(ComponentRegistry4::class.java, null).observeComponent(StickerPanelView2::class.java) {
            listener.bind(it)
        }
    }

    override fun unbindListener(listener: AbstractStickerListener) {
        container.getService(ComponentRegistry4::class.java, null).observeComponent(StickerPanelView2::class.java) {
            listener.unbind(it)
        }
    }

    /**
     * Each sticker of the article type is handed to the panel with the new title through the
     * static helper. There is no publish check or toast on this path.
     */
    override fun updateArticleTitle(newTitle: String) {
        stickerApi?.let { api ->
            StickerPanelView2.updateStickerOfType(ArticleStickerComponent.stickerType, api) {
                api.updateSticker(it, newTitle)
            }
        }
    }

    /**
     * Returns the first sticker of the article type, or null if there is none or it is not an
     * ArticleStickerModel.
     */
    override fun getArticleSticker(): ArticleStickerModel? {
        return stickerApi?.getStickersOfType(ArticleStickerComponent.stickerType)?.firstOrNull() as? ArticleStickerModel
    }

    /**
     * The change is committed before the sticker is refreshed.
     */
    override fun updateArticleSticker(updatedSticker: ArticleStickerModel) {
        stickerApi?.let { api ->
            api.applyChange(updatedSticker, CommitMode2.COMMIT)
            api.refreshSticker(updatedSticker)
        }
    }
}
