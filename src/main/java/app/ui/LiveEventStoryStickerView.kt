package app.ui

import android.content.Context
import android.view.View
import android.widget.FrameLayout
import androidx.lifecycle.LifecycleOwner
import com.ss.android.ugc.aweme.tools.sticker.core.BaseStickerModel
import com.ss.android.ugc.aweme.tools.sticker.core.StickerModel
import com.ss.android.ugc.aweme.tools.sticker.core.liveeventstory.LiveEventStoryStickerModel

/**
 * Presents a live-event story sticker. The current LiveEventStoryStickerModel is kept in a lazily
 * created StateHolder and drawn by a lazily created StoryRootView. onStickerChanged replaces the
 * whole model, and bindSticker replaces only its base part. Both write to the same state, and
 * stickerModel reads back from that state. Gesture handling gets a StoryInteractionState built
 * over the base sticker store.
 */
class LiveEventStoryStickerView : BaseStickerPresenter<LiveEventStoryStickerModel> {
    private val context: Context
    private val storyStickerModel: LiveEventStoryStickerModel
    private val lifecycleOwner: LifecycleOwner
    private val container: FrameLayout
    private val session: StickerSession
    private val stickerConfig: StickerConfig
    private val stickerViewModel: StickerServiceLocator
    private val stateSubject: LazyValue<ObservableState<LiveEventStoryStickerModel>>
    private val contentView: LazyValue<StoryRootView<StoryInteractionState>>
    private val modelHolder: LazyValue<StickerMoveModel>

    constructor(
        context: Context,
        model: LiveEventStoryStickerModel,
        container: FrameLayout,
        stickerView: StickerSession,
        stickerConfig: StickerConfig,
        lifecycleOwner: LifecycleOwner,
        stickerViewModel: StickerServiceLocator
    ) : super(context, model.getBaseStickerModel(), stickerConfig, lifecycleOwner, stickerViewModel) {
        this.context = context
        this.storyStickerModel = model
        this.container = container
        this.session = stickerView
        this.stickerConfig = stickerConfig
        this.lifecycleOwner = lifecycleOwner
        this.stickerViewModel = stickerViewModel
        // The holder is created on first access and seeded with the model passed to the
        // constructor.
        this.stateSubject = LazyFactory.createLazy { StateHolder<LiveEventStoryStickerModel>(storyStickerModel) }
        this.contentView = LazyFactory.createLazy { StoryRootView<StoryInteractionState>(context) }
        // attachLayout runs before modelHolder is assigned, so nothing it triggers may read
        // modelHolder.
        attachLayout(container)
        this.modelHolder = LazyFactory.createLazy { StickerMoveModel(storyStickerModel) }
    }

    override fun getLifecycleOwner(): LifecycleOwner {
        return lifecycleOwner
    }

    override fun getStickerView(): View {
        return contentView.value
    }

    /**
     * Only LiveEventStoryStickerModel instances update the state and call updateSticker. Any other
     * model type reaches only the superclass.
     */
    override fun onStickerChanged(model: StickerModel) {
        super.onStickerChanged(model)
        if (model is LiveEventStoryStickerModel) {
            val ms = model as? LiveEventStoryStickerModel
            if (ms != null) {
                stateSubject.value.update({ ms }, true)
                updateSticker(model.baseStickerModel)
            }
        }
    }

    override fun getConfigSnapshot(): StickerConfig {
        return stickerConfig
    }

    /**
     * The cast holds because the holder is only ever seeded or updated with
     * LiveEventStoryStickerModel values.
     */
    override val stickerModel: StickerModel
        get() = (stateSubject.value as StateHolder<*>).state as LiveEventStoryStickerModel

    override fun createInteractionState(): StickerGestureHandler {
        val store: ObservableState<BaseStickerModel> = getStickerStore()
        return StoryInteractionState(store)
    }

    override fun bindSticker(model: BaseStickerModel) {
        // copy keeps the story-specific fields and swaps only baseStickerModel.
        stateSubject.value.update({ state -> state.copy(baseStickerModel = model) }, true)
    }

    // Alpha is intentionally not applied to this sticker.
    override fun setAlpha(alpha: Float) {
    }
}
