/*
 * Carries out StickerDelegate's article-sticker operations through a StickerComponent found in the
 * container's ComponentRegistry4. The component is looked up once through a lazy value, so if it
 * is missing on first use it stays null and those methods do nothing. Listener binding instead
 * observes the registry and runs whenever the component is delivered. Article stickers are picked
 * out by ArticleStickerComponent.stickerType.
 */
package app.ui

import android.content.Context
import com.ss.android.ugc.aweme.ogc.news.sticker.IArticleStickerService
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel
import com.ss.android.ugc.aweme.tools.sticker.core.article.ArticleStickerModel
import com.ss.android.ugc.tiktok.lite.R

class ArticleStickerDelegate(
    private val context: Context,
    private val container: DiContainer
) : StickerDelegate {
    private val videoPublishEditModel: VideoPublishEditModel by DiProvider.provide(container, VideoPublishEditModel::class.java, null)

    private val componentLazy = lazy {
        container.getService(ComponentRegistry4::class.java, null).findComponent(StickerComponent::class.java)
    }

    override fun showArticleStickerTip(model: ArticleStickerModel) {
        componentLazy.value?.applyStickerParams(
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

    /**
     * The binding is deferred: the listener is bound when the registry delivers the component, not
     * necessarily during this call.
     */
    override fun bindListener(listener: AbstractStickerListener) {
        container.getService(ComponentRegistry4::class.java, null).observeComponent(StickerComponent::class.java) {
            listener.bind(it)
        }
    }

    /**
     * Unbinding uses the same observation path, so it also waits for the registry to deliver the
     * component.
     */
    override fun unbindListener(listener: AbstractStickerListener) {
        container.getService(ComponentRegistry4::class.java, null).observeComponent(StickerComponent::class.java) {
            listener.unbind(it)
        }
    }

    override fun updateArticleTitle(newTitle: String) {
        componentLazy.value?.let { component ->
            val oldSticker = component.allStickers.find { it.stickerType == ArticleStickerComponent.stickerType }
            val editModel = videoPublishEditModel

            // If the service allows publishing and no article sticker exists yet, a toast is shown
            // when an activity can be found, and the method returns without touching any sticker.
            IArticleStickerService.getInstance()?.takeIf {
                it.canPublish(editModel)
                        && oldSticker == null
            }?.let {
                context.findActivity()?.let { activity ->
                    val toast = ToastBuilder(activity)
                    toast.setText(activity.getString(R.string.dcy))
                    toast.show()
                }
                return
            }

            // Otherwise the found sticker, or null if there is none, is updated with the new
            // title, keeping reserved props where possible and resetting rotation to zero.
            component.updateSticker(
                ArticleStickerComponent.stickerType,
                oldSticker,
                newTitle
            ) {
                it.keepReservedPropsIfPossible()
                it.rotation = 0f
            }
        }
    }

    override fun getArticleSticker(): ArticleStickerModel? {
        return componentLazy.value?.allStickers?.find { it.stickerType == ArticleStickerComponent.stickerType } as? ArticleStickerModel
    }

    /**
     * Removes and then re-adds the same model object; nothing happens if the component was not
     * found.
     */
    override fun updateArticleSticker(updatedSticker: ArticleStickerModel) {
        componentLazy.value?.let { component ->
            component.removeSticker(updatedSticker)
            component.addSticker(updatedSticker)
        }
    }
}
