/*
 * Shows a meme-song text sticker by building a MemeSongTextStickerPresenter over an observable
 * model state, passing the app language as extra meme data. The presenter becomes the renderer
 * before state observation and updateRendererState run. Gestures are handled by a
 * MemeSongStickerGestureHandler, and alpha changes have no effect.
 */
package app.ui

import android.content.Context
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.lifecycle.LifecycleOwner
import com.ss.android.ugc.aweme.tools.sticker.core.BaseStickerModel
import com.ss.android.ugc.aweme.tools.sticker.core.StickerModel
import com.ss.android.ugc.aweme.tools.sticker.core.text.model.MemeSongTextStickerModel
import com.ss.android.vesdk.VESize

class MemeSongTextStickerView(
    context: Context,
    model: MemeSongTextStickerModel,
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

    /**
     * Keeps the constructor context for getStickerView, because methods cannot see constructor
     * parameters.
     */
    val viewContext = context
    val model = model
    val layout = layout
    override val configSnapshot = config
    override val lifecycleOwner = owner
    val locator = serviceLocator
    val portalHolder = serviceLocator[StickerSession::class]
    val typefaceProvider = portalHolder.typefaceProvider
    val portalListener = portalHolder.editorHost
    val sizeHolder by LazyFactory2.create { VESize(this.layout.width, this.layout.height) }
    val modelState by LazyFactory2.create {
        ObservableState3(this.model)
    }

    init {
        // A missing textStickerView, editConfig or language all become an empty string, so the map
        // always holds the appLanguage key.
        val appLanguage = portalHolder.textStickerView?.editConfig?.appLanguage.orEmpty()
        val presenter = MemeSongTextStickerPresenter(
            listener = portalListener,
            canvas = sizeHolder,
            renderState = modelState,
            stickerStore = stickerStore,
            lifecycleOwner = owner,
            container = layout,
            memeData = hashMapOf("appLanguage" to appLanguage)
        )
        renderer = presenter
        observeStickerStates()
        updateRendererState()
    }

    override fun createInteractionState(): StickerState {
        return MemeSongStickerGestureHandler(
            this,
            stickerStore,
            locator
        )
    }

    /**
     * Each call builds a new, empty LinearLayout; no instance is kept.
     */
    override fun getStickerView(): View = LinearLayout(viewContext)

    override fun getStickerModel(): StickerModel = modelState.state

    override fun bindSticker(model: BaseStickerModel) {
        modelState.update({ it.copy(baseStickerModel = model) }, true)
    }

    /**
     * Left empty, so alpha requests do not change this sticker.
     */
    override fun setAlpha(alpha: Float) {
    }
}
