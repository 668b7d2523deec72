/*
 * Presenter for an interactive emoji sticker. It pairs a lazily built view with a lazily created
 * observable holder for the typed emoji model, while the inherited sticker store carries the base
 * model. onStickerChanged is the single entry point for full model changes: the parent sees the
 * change first, then the holder takes the typed model, and updateSticker receives its base model.
 * setAlpha builds a new model and feeds it through that entry, whereas setVisible writes
 * visibility into the store and the holder separately. bindSticker touches only the holder.
 */
package app.ui

import android.content.Context
import android.view.View
import android.widget.FrameLayout
import androidx.lifecycle.LifecycleOwner
import com.ss.android.ugc.aweme.tools.sticker.core.BaseStickerModel
import com.ss.android.ugc.aweme.tools.sticker.core.StickerModel
import com.ss.android.ugc.aweme.tools.sticker.core.interactiveemoji.InteractiveEmojiStickerModel
import kotlin.jvm.internal.AwS21S0010000_8
import kotlin.jvm.internal.AwS535S0100000_8
import kotlin.jvm.internal.AwS570S0100000_8

class InteractiveEmojiStickerView(
    context: Context,
    stickerModel: InteractiveEmojiStickerModel,
    previewLayout: FrameLayout,
    configParams: StickerConfig,
    lifecycleOwner: LifecycleOwner,
    serviceProvider: StickerServiceProvider
) : BaseStickerPresenter2(context, stickerModel.baseStickerModel, configParams, lifecycleOwner, serviceProvider) {

    @JvmField
    val context: Context
    @JvmField
    val stickerModel: InteractiveEmojiStickerModel
    @JvmField
    val previewLayout: FrameLayout
    @JvmField
    val configParams: StickerConfig
    @JvmField
    val lifecycleOwner: LifecycleOwner
    @JvmField
    val serviceProvider: StickerServiceProvider

    /**
     * Created on first access through getModelHolder, which every typed model read and write here
     * uses.
     */
    @JvmField
    val modelHolder: DeferredValue2<*> = LazyFactory2.lazy(AwS535S0100000_8(this, 207))

    /**
     * Built on first access through getStickerView, not during construction.
     */
    @JvmField
    val stickerView: DeferredValue2<*> = LazyFactory2.lazy(AwS535S0100000_8(this, 208))

    init {
        this.context = context
        this.stickerModel = stickerModel
        this.previewLayout = previewLayout
        this.configParams = configParams
        this.lifecycleOwner = lifecycleOwner
        this.serviceProvider = serviceProvider
        // Called after all fields and both lazy properties are assigned, so attaching sees a fully
        // initialised presenter.
        attachLayout(previewLayout)
    }

    override fun onStickerChanged(model: StickerModel) {
        super.onStickerChanged(model)
        // Models of other types stop after the parent call; neither the holder nor updateSticker
        // sees them.
        val typedModel = model as? InteractiveEmojiStickerModel
        if (typedModel != null) {
            getModelHolder().update(AwS570S0100000_8(typedModel, 172), true)
            updateSticker(typedModel.baseStickerModel)
        }
    }

    override fun getLifecycleOwner(): LifecycleOwner {
        return lifecycleOwner
    }

    override fun getConfigSnapshot(): StickerConfig {
        return configParams
    }

    override fun bindSticker(model: BaseStickerModel) {
        getModelHolder().update(AwS570S0100000_8(model, 171), true)
    }

    override fun getStickerView(): View {
        // The cast expects the lazy value to be a View; any other type throws ClassCastException
        // on the first call.
        return stickerView.value as View
    }

    @Suppress("UNCHECKED_CAST")
    fun getModelHolder(): ObservableState3<InteractiveEmojiStickerModel> {
        // The type argument is unchecked, so a holder of another model type would only fail later,
        // where its value is read as an emoji model.
        return modelHolder.value as ObservableState3<InteractiveEmojiStickerModel>
    }

    override fun getStickerModel(): StickerModel {
        return getModelHolder().value
    }

    override fun setAlpha(alpha: Float) {
        val currentModel = getModelHolder().value
        // Geometry and timing come from the store's base model, so if it differs from the holder's
        // embedded base model, the store's values are the ones kept alongside the new alpha.
        val baseModel = getStickerStore().value as BaseStickerModel
        val updatedBaseModel = baseModel.copy(
            baseModel.id,
            baseModel.zIndex,
            baseModel.type,
            baseModel.left,
            baseModel.top,
            baseModel.centerX,
            baseModel.centerY,
            baseModel.width,
            baseModel.height,
            baseModel.containerLeft,
            baseModel.containerTop,
            baseModel.containerWidth,
            baseModel.containerHeight,
            baseModel.mediaWidth,
            baseModel.mediaHeight,
            baseModel.isEmbed,
            baseModel.compilePath,
            baseModel.centerXInVideo,
            baseModel.centerYInVideo,
            baseModel.widthInVideo,
            baseModel.heightInVideo,
            baseModel.translateX,
            baseModel.translateY,
            baseModel.scale,
            baseModel.rotation,
            baseModel.startTime,
            baseModel.endTime,
            baseModel.isManuallyClipped,
            baseModel.uiStartTime,
            baseModel.uiEndTime,
            baseModel.visible,
            alpha,
            baseModel.highlightState,
            baseModel.stickerSource,
            baseModel.keyframes,
            baseModel.enableNLEChange
        )
        // The emoji fields (clickable, visible, content and both version fields) are carried over
        // unchanged; only the base model differs.
        val updatedModel = currentModel.copy(
            updatedBaseModel,
            currentModel.clickable,
            currentModel.visible,
            currentModel.emojiContent,
            currentModel.androidVer,
            currentModel.iosVer
        )
        // Sending the rebuilt model through onStickerChanged keeps the parent, the holder and the
        // store consistent in one step.
        onStickerChanged(updatedModel)
    }

    override fun setVisible(visible: Boolean) {
        // The store is written before the holder, and each write passes true as its second
        // argument.
        getStickerStore().update(AwS21S0010000_8(visible, 18), true)
        getModelHolder().update(AwS21S0010000_8(visible, 19), true)
    }
}
