/*
 * Displays a lyric sticker through a LyricStickerSync presenter that reads an observable
 * LyricStickerModel state. The presenter is made inactive and bound to its live states before it
 * becomes the renderer. State observation then starts and a touch handler is added. Incoming model
 * changes pass through onStickerTimeChanged, which toggles the presenter's active flag around the
 * update.
 */
package app.ui

import android.content.Context
import android.view.View
import android.widget.FrameLayout
import androidx.lifecycle.LifecycleOwner
import com.ss.android.ugc.aweme.tools.sticker.core.BaseStickerModel
import com.ss.android.ugc.aweme.tools.sticker.core.StickerModel
import com.ss.android.ugc.aweme.tools.sticker.core.lyric.model.LyricStickerModel
import com.ss.android.vesdk.VESize

class LyricStickerView(
    context: Context,
    model: LyricStickerModel,
    layout: FrameLayout,
    config: StickerConfig,
    owner: LifecycleOwner,
    serviceLocator: ServiceLocator14
) : BaseStickerView<StickerModel>(
    context,
    model.baseStickerModel,
    config,
    owner,
    serviceLocator
) {

    val layout = layout
    override val configSnapshot: StickerConfig = config
    override val lifecycleOwner = owner
    val locator = serviceLocator
    /**
     * Uses the plain index form, so later code reads editorHost and textStickerView without null
     * checks on the session.
     */
    val portalHolder = serviceLocator[StickerSession::class]
    val lyricHolder = portalHolder.editorHost
    val sizeHolder by LazyFactory2.create { VESize(this.layout.width, this.layout.height) }
    val modelState by LazyFactory2.create { ObservableState3(model) }

    init {
        val presenter = LyricStickerSync(
            listener = lyricHolder,
            canvas = sizeHolder,
            renderState = modelState,
            stickerStore = stickerStore,
            lifecycleOwner = owner,
            container = layout
        ).apply {
            active = false
            bindLiveStates()
        }
        // Assigned before requireRenderer is called for the touch handler below.
        renderer = presenter
        observeStickerStates()
        addListener(
            StickerTouchHandler(
                locator,
                requireRenderer(),
                portalHolder.textStickerView?.editConfig,
                lyricHolder
            )
        )
    }

    override fun createInteractionState(): StickerState {
        return LyricStickerGestureHandler(
            this,
            locator,
            modelState
        )
    }

    override fun getStickerModel(): StickerModel = modelState.state

    override fun onStickerChanged(model: StickerModel) {
        onStickerTimeChanged(model, true)
    }

    override fun bindSticker(model: BaseStickerModel) {
        modelState.update({ it.copy(baseStickerModel = model) }, true)
    }

    /**
     * Alpha requests are ignored for lyric stickers.
     */
    override fun setAlpha(alpha: Float) {}

    override fun onStickerTimeChanged(model: StickerModel, timeChanged: Boolean) {
        // If the renderer is not a LyricStickerSync, the whole change is skipped, including the
        // base handler.
        val sticker = requireRenderer() as? LyricStickerSync
        if (sticker != null) {
            // While the model is applied, active mirrors timeChanged: onStickerChanged passes
            // true, but a false call keeps the presenter inactive through the update and the base
            // handler, and it is set true afterwards either way.
            sticker.active = timeChanged
            (model as? LyricStickerModel)?.let { lyricModel ->
                modelState.update({ lyricModel }, true)
                updateSticker(lyricModel.baseStickerModel)
            }
            super.onStickerChanged(model)
            sticker.active = true
        }
    }

    override fun getStickerView(): View? = null
}
