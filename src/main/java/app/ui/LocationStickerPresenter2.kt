/*
 * Holds a location sticker model in an ObservableState that the static bubble widget is built
 * from, together with the session's sticker repository. Model changes, binding a base model and
 * alpha changes all go through stateHolder.update. The model property always reads the holder's
 * current value, not the constructor argument.
 */
package app.ui

import android.content.Context
import android.view.View
import android.widget.FrameLayout
import androidx.lifecycle.LifecycleOwner
import com.ss.android.ugc.aweme.tools.sticker.core.BaseStickerModel
import com.ss.android.ugc.aweme.tools.sticker.core.StickerModel
import com.ss.android.ugc.aweme.tools.sticker.core.location.LocationStickerModel

class LocationStickerPresenter(
    val context: Context,
    val locationModel: LocationStickerModel,
    val container: FrameLayout,
    val host: StickerSession,
    override val callbacks: StickerConfig,
    override val lifecycleOwner: LifecycleOwner,
    kb: ServiceLocator14,
) : BaseStickerPresenter(
    context = context,
    model = locationModel.baseStickerModel,
    callbacks = callbacks,
    lifecycleOwner = lifecycleOwner,
    kb = kb,
) {
    /**
     * Lazy, so the holder is built on first access; stickerView reads it when it is created.
     */
    val stateHolder: ObservableState<LocationStickerModel> by lazy { ObservableState(locationModel) }

    override val stickerView: View by lazy {
        BubbleStickerFactory2(context, stateHolder, host.stickerRepository).createStaticStickerWidget()
    }

    // Runs after the lazy delegates above are set up.
    init {
        attachLayout(container)
    }

    override val model: StickerModel get() = stateHolder.value

    override fun onStickerChanged(model: StickerModel) {
        super.onStickerChanged(model)
        // A model of another type only reaches the super call. A location model replaces the whole
        // state and also passes its base model to updateSticker.
        if (model is LocationStickerModel) {
            stateHolder.update({ model }, true)
            updateSticker(model.baseStickerModel)
        }
    }

    override fun bindSticker(stickerModel: BaseStickerModel) {
        stateHolder.update({ copy(baseStickerModel = stickerModel) }, true)
    }

    /**
     * Only alpha inside baseStickerModel changes; the other base and location fields are copied
     * unchanged.
     */
    override fun setAlpha(value: Float) {
        stateHolder.update({ copy(baseStickerModel = baseStickerModel.copy(alpha = value)) }, true)
    }
}
