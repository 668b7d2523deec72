/*
 * Presents a caption-tag sticker whose model sits in a lazily built observable state and whose
 * view is a lazily built holder. Sticker changes, base-model rebinding, alpha and visibility are
 * applied through setState on that state; visibility also updates the sticker store and, via the
 * action host, the view.
 */
package app.ui

import android.content.Context
import android.view.View
import android.widget.FrameLayout
import androidx.lifecycle.LifecycleOwner
import com.ss.android.ugc.aweme.tools.sticker.core.BaseStickerModel
import com.ss.android.ugc.aweme.tools.sticker.core.StickerModel
import com.ss.android.ugc.aweme.tools.sticker.core.aicaption.AICaptionTagStickerModel

class AICaptionTagStickerView constructor(
    context: Context,
    private val aiCaptionTagSticker: AICaptionTagStickerModel,
    private val container: FrameLayout,
    override val stickerListener: StickerListener,
    override val lifecycleOwner: LifecycleOwner,
    private val eventListener: ServiceLocator14,
) : BaseStickerPresenter2<AICaptionTagStickerModel>(
    context,
    aiCaptionTagSticker.baseStickerModel,
    stickerListener,
    lifecycleOwner,
    eventListener,
) {

    /**
     * Built on first access from the constructor's model; sticker2 reads its current state.
     */
    private val captionStateLazy = LazyFactory2.create { ObservableState3(
        this.aiCaptionTagSticker
    ) }
    /**
     * The holder starts from the model's edited flag, and its callback runs
     * getStickerClickAction(1).
     */
    private val rootViewLazy = LazyFactory2.create {
        AICaptionTagHolder(
            ModuleContextHolder.applicationContext,
            this.aiCaptionTagSticker.isEdited,
            { this@AICaptionTagStickerView.getStickerClickAction(1) }
        )
    }

    /**
     * Runs after both lazy fields exist, since initialisers and init blocks execute in declaration
     * order.
     */
    init {
        attachLayout(container)
    }

    override fun getInteractionState(): StickerState {
        return StickerTouchHandlerImpl(
            getStickerStore(),
            eventListener
        )
    }

    override val stickerView: View
        get() = this.rootViewLazy.value as View
    val captionState: ObservableState3<AICaptionTagStickerModel>
        get() = this.captionStateLazy.value as ObservableState3<AICaptionTagStickerModel>

    override val sticker2: AICaptionTagStickerModel
        get() = this.captionState.state as AICaptionTagStickerModel

    /**
     * Other model types get only the base handling; a caption model refreshes the holder's edited
     * flag, replaces the whole state and updates the base model.
     */
    override fun onStickerChanged(sticker: StickerModel) {
        super.onStickerChanged(sticker)
        val aICaptionTagStickerModel = sticker as? AICaptionTagStickerModel
        if (aICaptionTagStickerModel != null) {
            (this.rootViewLazy.value as AICaptionTagHolder).setEdited(
                (sticker as AICaptionTagStickerModel).isEdited,
                false
            )
            captionState.setState({ aICaptionTagStickerModel }, true)
            updateSticker(aICaptionTagStickerModel.baseStickerModel)
        }
    }

    override fun bindSticker(sticker: BaseStickerModel) {
        captionState.setState({ it.copy(baseStickerModel = sticker) }, true)
    }

    override fun setAlpha(alpha: Float) {
        captionState.setState({ it.copy(alpha = alpha) }, true)
    }

    /**
     * Visibility is written to both the store and the caption state; the view change is dispatched
     * through the action host and uses INVISIBLE, so the view keeps its layout space.
     */
    override fun setVisible(visible: Boolean) {
        getStickerStore().setState({ it.copy(visible = visible) }, true)
        captionState.setState({ it.copy(visible = visible) }, true)
        getStickerActionHost().dispatchAction {
            this.stickerView.visibility = if (visible) View.VISIBLE else View.INVISIBLE
        }
    }
}
