/*
 * Presents an emoji slider sticker by keeping its EmojiSliderStickerModel in an
 * ObservableStateMachine3, alongside the base sticker store inherited from BaseStickerPresenter2.
 * Changes arrive through onStickerChanged, bindSticker, setAlpha and setVisible, and each one
 * writes into the emoji state; stickerModel always reads that state's current value. The edit view
 * is built lazily, with this holder passed as its event listener.
 */
package app.ui

import android.content.Context
import android.view.View
import android.widget.FrameLayout
import androidx.lifecycle.LifecycleOwner
import com.ss.android.ugc.aweme.tools.sticker.core.BaseStickerModel
import com.ss.android.ugc.aweme.tools.sticker.core.StickerModel
import com.ss.android.ugc.aweme.tools.sticker.core.emojislider.EmojiSliderStickerModel

class EmojiSliderStickerHolder(
    val context: Context,
    val model: EmojiSliderStickerModel,
    val layout: FrameLayout,
    val listener: StickerConfig,
    val lifecycleOwner: LifecycleOwner,
    val serviceLocator: ServiceLocator14,
) : BaseStickerPresenter2(context, model.baseStickerModel, listener, lifecycleOwner, serviceLocator) {

    val emojiStateHolder: ObservableStateMachine3<EmojiSliderStickerModel> by lazy {
        ObservableStateMachine3(model)
    }

    override val stickerModel: StickerModel
        get() = emojiStateHolder.mState

    override val stickerView: View by lazy {
        EmojiSliderStickerView(context, serviceLocator, model, this)
    }

    /**
     * Only an emoji slider model replaces the whole state and is forwarded to updateSticker; any
     * other model stops after the superclass call.
     */
    override fun onStickerChanged(sticker: StickerModel) {
        super.onStickerChanged(sticker)
        if (sticker is EmojiSliderStickerModel) {
            emojiStateHolder.update({ sticker }, true)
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
     * Only the base part of the emoji state changes here, and updateSticker is not called.
     */
    override fun bindSticker(model: BaseStickerModel) {
        emojiStateHolder.update({ it.copy(baseStickerModel = model) }, true)
    }

    /**
     * The alpha is applied to the base model read from stickerStore, then routed through
     * onStickerChanged so both states update together.
     */
    override fun setAlpha(newAlpha: Float) {
        val model = emojiStateHolder.mState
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
        emojiStateHolder.update({ it.copy(visible = visible) }, true)
    }

    /**
     * Runs after the properties above are declared; the lazy state and view are built only when
     * something first reads them.
     */
    init {
        attachLayout(layout)
    }
}
