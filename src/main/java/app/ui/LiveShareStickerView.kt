/*
 * Shows a live share sticker inside a given layout and keeps its model in one observable state
 * that the content view reads. The layout is attached as soon as the presenter is built. A changed
 * live share sticker replaces the whole state and is also passed to the base presenter, while a
 * bound base sticker only swaps the base part of the current model.
 */
package app.ui

import android.content.Context
import android.view.View
import android.widget.FrameLayout
import androidx.lifecycle.LifecycleOwner
import com.ss.android.ugc.aweme.tools.sticker.core.BaseStickerModel
import com.ss.android.ugc.aweme.tools.sticker.core.StickerModel
import com.ss.android.ugc.aweme.tools.sticker.core.liveshare.LiveShareStickerModel

/** Sticker presenter for live share stickers, attached to the given layout on creation. */
class LiveShareStickerView(
    private val viewContext: Context,
    private val model: LiveShareStickerModel,
    private val layout: FrameLayout,
    private val stickerConfig: StickerConfig,
    override val lifecycleOwner: LifecycleOwner,
    stickerHost: StickerHost
) : BaseStickerPresenter(
    viewContext,
    model.getBaseStickerModel(),
    stickerConfig,
    lifecycleOwner,
    stickerHost
) {
    /**
     * Built on first use; the preview view and getModelValue read this same state, so each
     * setState reaches both.
     */
    private val modelState by lazy { MutableObservableState(model) }

    private val previewView: View by lazy {
        LiveShareStickerContentView(viewContext, modelState, stickerConfig)
    }

    init {
        attachLayout(layout)
    }

    /** Updates [modelState] and the base sticker when a live share sticker is changed. */
    override fun onStickerChanged(sticker: StickerModel) {
        super.onStickerChanged(sticker)
        if (sticker is LiveShareStickerModel) {
            // The lambda ignores the old value, so every field of the model is replaced.
            modelState.setState({ sticker }, true)
            updateSticker(sticker.getBaseStickerModel())
        }
    }

    override val configSnapshot: StickerConfig get() = stickerConfig

    override fun bindSticker(sticker: BaseStickerModel) {
        // The data class copy keeps the other live share fields and changes only baseStickerModel.
        modelState.setState({ it.copy(baseStickerModel = sticker) }, true)
    }

    override val stickerView: View get() = previewView

    override fun createInteractionState(): StickerGestureHandler {
        // Gestures follow the base model state, not the live share state above.
        return StickerObservableSource(getBaseModelState())
    }

    override fun getModelValue(): StickerModel {
        return modelState.state
    }

    override fun setAlpha(f: Float) {
    }
}
