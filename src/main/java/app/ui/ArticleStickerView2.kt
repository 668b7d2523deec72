/*
 * Presents an article sticker. It keeps the full ArticleStickerModel in anchorStore, next to the
 * base model in the inherited stickerStore. Changes routed through onStickerChanged update
 * anchorStore and also pass the base model to updateSticker. setVisible writes both stores
 * directly, so the two stay in step. The content view is built lazily from the constructor model.
 */
package app.ui

import android.content.Context
import android.view.View
import android.widget.FrameLayout
import androidx.lifecycle.LifecycleOwner
import com.ss.android.ugc.aweme.tools.sticker.core.BaseStickerModel
import com.ss.android.ugc.aweme.tools.sticker.core.StickerModel
import com.ss.android.ugc.aweme.tools.sticker.core.article.ArticleStickerModel

/**
 * 文章贴纸 Presenter：当前的 [ArticleStickerModel] 保存在 [anchorStore] 中。
 */
class ArticleStickerView2(
    private val context: Context,
    private val model: ArticleStickerModel,
    private val layout: FrameLayout,
    override val host: StickerHost,
    override val lifecycleOwner: LifecycleOwner,
    sticker: StickerPresenter2<*>,
) : BaseStickerPresenter2(context, model.baseStickerModel, host, lifecycleOwner, sticker) {

    override fun onStickerChanged(model: StickerModel) {
        super.onStickerChanged(model)
        (model as? ArticleStickerModel)?.let { articleModel ->
            anchorStore.update({ articleModel }, true)
            updateSticker(articleModel.baseStickerModel)
        }
    }

    /** 当前贴纸的 UI 模型存储。 */
    val anchorStore: ObservableState2<ArticleStickerModel> by lazy {
        ObservableState2(
            model,
            lifecycleOwner,
        )
    }

    override fun getStickerView(): View = contentView

    /** 把 BaseStickerModel 写进 anchorStore。 */
    override fun bindSticker(baseModel: BaseStickerModel) {
        // Only the base part is replaced; the other article fields in anchorStore are kept.
        anchorStore.update({ it.copy(baseStickerModel = baseModel) }, true)
    }

    override fun getCurrentSticker(): StickerModel = anchorStore.value

    private val contentView: View by lazy {
        ArticleStickerContentView2(host, model)
    }

    override fun setAlpha(alpha: Float) {
        val uparams = anchorStore.value
        val base = stickerStore.value
        // The new alpha is applied to the base taken from stickerStore, not to the copy inside
        // anchorStore. It then goes through onStickerChanged so both sides update.
        onStickerChanged(uparams.copy(baseStickerModel = base.copy(alpha = alpha)))
    }

    override fun setVisible(visible: Boolean) {
        val base = stickerStore.value
        val updated = base.copy(visible = visible)
        stickerStore.update({ updated }, true)
        // The same updated base goes into both stores, so a later getCurrentSticker reflects the
        // visibility.
        anchorStore.update({ it.copy(baseStickerModel = updated) }, true)
    }

    init {
        // Runs during construction, after the superclass constructor, and attaches the given
        // layout.
        attachLayout(layout)
    }
}
