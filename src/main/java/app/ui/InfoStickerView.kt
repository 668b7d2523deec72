/*
 * Wraps an info sticker model in an observable state and drives an InfoStickerPresenter from it,
 * inside the base sticker view. Construction builds the presenter inactive and installs it as
 * renderer. It then starts state observation, applies the duration rule and adds a touch listener,
 * so the renderer must exist before those calls. Model updates enter through onStickerChanged,
 * which hands off to onStickerTimeChanged; that runs the base handler and then writes the new
 * model into modelState. Listener and observer registrations go to the base class and are also
 * mirrored in two local lists without duplicates.
 */
package app.ui

import android.content.Context
import android.view.View
import android.widget.FrameLayout
import androidx.lifecycle.LifecycleOwner
import com.ss.android.ugc.aweme.tools.sticker.core.BaseStickerModel
import com.ss.android.ugc.aweme.tools.sticker.core.StickerModel
import com.ss.android.ugc.aweme.tools.sticker.core.info.InfoStickerModel
import com.ss.android.vesdk.VESize

class InfoStickerView(
    context: Context,
    model: InfoStickerModel,
    layout: FrameLayout,
    config: StickerConfig,
    owner: LifecycleOwner,
    serviceLocator: ServiceLocator14
) : BaseStickerView<InfoStickerModel>(
    context,
    model.baseStickerModel,
    config,
    owner,
    serviceLocator
) {

    val layout = layout
    override val configSnapshot = config
    override val lifecycleOwner = owner
    val locator = serviceLocator
    /**
     * Holds the full InfoStickerModel, while stickerStore is the store that setAlpha edits;
     * setVisible writes to both.
     */
    val modelState by LazyFactory2.create { ObservableState3(model) }
    val listeners = arrayListOf<StickerGestureCallback>()
    val observers = arrayListOf<StickerGesturePolicy>()
    /**
     * getOrNull gives null when no StickerSession is registered, which is why every later use goes
     * through a safe call.
     */
    val portalHolder = serviceLocator.getOrNull(StickerSession::class)
    val portalListener = portalHolder?.editorHost
    /**
     * Kotlin runs initializers in textual order, so layout above is already set when this block
     * builds a VESize from its width and height; the presenter in init is the first reader.
     */
    val sizeHolder by LazyFactory2.create { VESize(this.layout.width, this.layout.height) }

    init {
        // Looked up but not handed to the presenter.
        portalHolder?.listener?.infoConfig
        val presenter = InfoStickerPresenter(
            listener = portalListener,
            canvas = sizeHolder,
            renderState = modelState,
            stickerStore = stickerStore,
            lifecycleOwner = owner,
            container = layout
        )
        presenter.active = false
        // The renderer is set before the calls below, since requireRenderer for the touch listener
        // and the callbacks added by updateRendererState both read it.
        renderer = presenter
        observeStickerStates()
        updateRendererState()
        modelState
        addListener(
            PlayerTouchListener(
                presenter = requireRenderer(),
                config = portalHolder?.listener?.infoConfig,
                isPlaying = portalListener
            )
        )
    }

    override fun updateRendererState() {
        // A listener is added only when duration is enabled and infoConfig exists with
        // autoDurationFullLength set; its first callback turns the presenter's active flag on and
        // its second turns it off.
        if (!configStore.state.enableDuration) {
            return
        } else {
            val config = portalHolder?.listener?.infoConfig
            if (config !== null) {
                if (config.autoDurationFullLength) {
                    this.addListener(
                        CallbackStickerListener(
                            { (requireRenderer() as BaseStickerPresenter).active = true },
                            { (requireRenderer() as BaseStickerPresenter).active = false }
                        )
                    )
                }
                return
            } else {
                return
            }
        }
    }

    override fun createInteractionState(): StickerState {
        val sticker = requireRenderer()
        return MovableStickerGestureHandler(
            sticker,
            stickerStore,
            locator,
            configStore,
            portalHolder?.listener?.infoConfig,
            modelState
        )
    }

    override fun getStickerModel() = modelState.state

    override fun setInteractive(active: Boolean) {
        super.setInteractive(active)
        // Only the local mirror lists are emptied here, after super has handled the flag.
        observers.clear()
        listeners.clear()
    }

    override fun onStickerChanged(model: StickerModel) {
        // Both entry points share one path; onStickerTimeChanged calls super.onStickerChanged
        // rather than this override, which would otherwise recurse.
        onStickerTimeChanged(model, true)
    }

    override fun addListener(listener: StickerGestureCallback) {
        super.addListener(listener)
        // The contains check keeps the local mirror free of duplicates when the same listener is
        // added twice.
        if (!listeners.contains(listener)) {
            listeners.add(listener)
        }
    }

    override fun addObserver(observer: StickerGesturePolicy) {
        super.addObserver(observer)
        if (!observers.contains(observer)) {
            observers.add(observer)
        }
    }

    override fun bindSticker(model: BaseStickerModel) {
        modelState.update({ it.copy(baseStickerModel = model) }, true)
    }

    override fun removeListener(listener: StickerGestureCallback) {
        super.removeListener(listener)
        if (listeners.contains(listener)) {
            listeners.remove(listener)
        }
    }

    override fun removeObserver(observer: StickerGesturePolicy) {
        super.removeObserver(observer)
        if (observers.contains(observer)) {
            observers.remove(observer)
        }
    }

    override fun setAlpha(alpha: Float) {
        stickerStore.update({ it.copy(alpha = alpha) }, true)
    }

    override fun setVisible(visible: Boolean) {
        stickerStore.update({ it.copy(visible = visible) }, true)
        // Visibility goes to both stickerStore and modelState so the two agree; setAlpha touches
        // only stickerStore.
        modelState.update({ it.copy(visible = visible) }, true)
    }

    override fun onStickerTimeChanged(model: StickerModel, timeChanged: Boolean) {
        // Only an InfoStickerModel replaces modelState and sends its base model to updateSticker;
        // other types reach only the base handler, and timeChanged is not read.
        super.onStickerChanged(model)
        (model as? InfoStickerModel)?.let { infoModel ->
            modelState.update({ infoModel }, true)
            updateSticker(infoModel.baseStickerModel)
        }
    }

    /**
     * Returns null, so this sticker adds no View of its own.
     */
    override fun getStickerView(): View? = null
}
