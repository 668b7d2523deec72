/*
 * Presents one live countdown sticker. Its full model lives in a lazily created observable state
 * and its view in a lazily created content value. Base model changes, visibility, alpha and
 * whole-sticker updates are all written into that state. Visibility is also written to the base
 * sticker store. The presenter attaches itself to the given layout during construction.
 */
package app.ui

import android.content.Context
import android.view.View
import android.widget.FrameLayout
import androidx.lifecycle.LifecycleOwner
import com.ss.android.ugc.aweme.tools.sticker.core.BaseStickerModel
import com.ss.android.ugc.aweme.tools.sticker.core.StickerModel
import com.ss.android.ugc.aweme.tools.sticker.core.live.LiveCountDownStickerModel
import kotlin.jvm.internal.AwS21S0010000_8
import kotlin.jvm.internal.AwS535S0100000_8
import kotlin.jvm.internal.AwS570S0100000_8

class LiveCountDownStickerPresenter(
    private val context: Context,
    private val model: LiveCountDownStickerModel,
    private val layout: FrameLayout,
    private val stateProvider: StickerSession,
    override val stickerListener: StickerFactory?,
    override val lifecycleOwner: LifecycleOwner,
    serviceLocator: ServiceLocator14
) : BaseStickerView<LiveCountDownStickerModel>(context, model.baseStickerModel, stickerListener, lifecycleOwner, serviceLocator) {

    /**
     * Reads the live state rather than the constructor model, so it reflects every later setState
     * call.
     */
    override fun getModel(): LiveCountDownStickerModel {
        return getModelState().currentState
    }

    override fun onBaseModelChanged(model: BaseStickerModel) {
        getModelState().setState(AwS570S0100000_8(model, 1100), true)
    }

    override fun getStickerView(): View {
        return contentView.getValue() as View
    }

    @Suppress("UNCHECKED_CAST")
    fun getModelState(): ObservableState3<LiveCountDownStickerModel> {
        return modelState.getValue() as ObservableState3<LiveCountDownStickerModel>
    }

    /**
     * Visibility is written to both the base sticker store and the countdown model state, so the
     * two stay in step.
     */
    override fun setVisible(visible: Boolean) {
        stickerStore.setState(AwS21S0010000_8(visible, 84), true)
        val state = getModelState()
        state.setState(AwS21S0010000_8(visible, 85), true)
    }

    /**
     * Models of any other type only reach the superclass call.
     */
    override fun onStickerChanged(model: StickerModel?) {
        super.onStickerChanged(model)
        if (model is LiveCountDownStickerModel) {
            getModelState().setState(AwS570S0100000_8(model, 1101), true)
            updateSticker(model.baseStickerModel)
        }
    }

    /**
     * Builds a new model from the current state and a copy of the store's base model with the new
     * alpha, then routes it through onStickerChanged so both the state and the sticker update.
     */
    override fun setAlpha(alpha: Float) {
        val state = getModelState().currentState
        val curModel = stickerStore.currentState
        onStickerChanged(state.copy(curModel.copy(alpha = alpha)))
    }

    private val modelState: DeferredValue2<*> =
        LazyFactory2.create(AwS535S0100000_8(this, 1342))

    private val contentView: DeferredValue2<*> =
        LazyFactory2.create(AwS535S0100000_8(this, 1343))

    /**
     * Kotlin runs property initializers and init blocks in declaration order, so modelState and
     * contentView already exist when attachTo runs. Moving this block above them would leave them
     * null during attachTo.
     */
    init {
        attachTo(layout)
    }
}
