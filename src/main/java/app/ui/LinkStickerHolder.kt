/*
 * Presents a link sticker by keeping its LinkStickerModel in an ObservableStateMachine3 next to
 * the base sticker store from BaseStickerPresenter2, following the same update paths as the emoji
 * slider holder. The service locator is only passed on to the superclass. The lazily built
 * LinkStickerView receives the model and this holder.
 */
package app.ui

import android.content.Context
import android.view.View
import android.widget.FrameLayout
import androidx.lifecycle.LifecycleOwner
import com.ss.android.ugc.aweme.tools.sticker.core.BaseStickerModel
import com.ss.android.ugc.aweme.tools.sticker.core.StickerModel
import com.ss.android.ugc.aweme.tools.sticker.core.link.LinkStickerModel

class LinkStickerHolder(
    val context: Context,
    val model: LinkStickerModel,
    val layout: FrameLayout,
    val listener: StickerConfig,
    val lifecycleOwner: LifecycleOwner,
    serviceLocator: ServiceLocator14,
) : BaseStickerPresenter2(context, model.baseStickerModel, listener, lifecycleOwner, serviceLocator) {

    val linkStateHolder: ObservableStateMachine3<LinkStickerModel> by lazy {
        ObservableStateMachine3(model)
    }

    override val stickerModel: StickerModel
        get() = linkStateHolder.mState

    override val stickerView: View by lazy {
        LinkStickerView(context, model, this)
    }

    /**
     * The superclass sees every change; only a link model replaces the state and is pushed to
     * updateSticker.
     */
    override fun onStickerChanged(sticker: StickerModel) {
        super.onStickerChanged(sticker)
        if (sticker is LinkStickerModel) {
            linkStateHolder.update({ sticker }, true)
            updateSticker(sticker.baseStickerModel)
        }
    }

    override fun lifecycleOwner(): LifecycleOwner {
        return lifecycleOwner
    }

    override fun getConfigSnapshot(): StickerConfig {
        return listener
    }

    /**
     * Replaces just the base part of the link state, without calling updateSticker.
     */
    override fun bindSticker(model: BaseStickerModel) {
        linkStateHolder.update({ it.copy(baseStickerModel = model) }, true)
    }

    /**
     * The new alpha is set on the base model read from stickerStore, and the copy goes through
     * onStickerChanged so both states match.
     */
    override fun setAlpha(newAlpha: Float) {
        val model = linkStateHolder.mState
        val sticker = stickerStore.mState
        onStickerChanged(
            model.copy(
                baseStickerModel = sticker.copy(alpha = newAlpha)
            )
        )
    }

    /**
     * Visibility is written to both stores directly, the base store first.
     */
    override fun setVisible(visible: Boolean) {
        stickerStore.update({ it.copy(visible = visible) }, true)
        linkStateHolder.update({ it.copy(visible = visible) }, true)
    }

    init {
        attachLayout(layout)
    }
}
