/*
 * Presenter for a hashtag sticker that keeps two pieces of state in step: the typed hashtag model,
 * held in a lazily created observable holder, and the base model, held in the inherited sticker
 * store. Full model changes go through onStickerChanged, which notifies the parent, writes the
 * typed model into the holder and passes its base model on through updateSticker. setAlpha
 * rebuilds both models with only alpha replaced and sends the result down that same path.
 * setVisible instead writes the flag into the store and the holder directly. The root view and the
 * holder are both created on first access.
 */
package app.ui

import android.content.Context
import android.view.View
import android.widget.FrameLayout
import androidx.lifecycle.LifecycleOwner
import com.ss.android.ugc.aweme.tools.sticker.core.BaseStickerModel
import com.ss.android.ugc.aweme.tools.sticker.core.StickerModel
import com.ss.android.ugc.aweme.tools.sticker.core.social.hashtag.HashTagStickerModel
import kotlin.jvm.internal.AwS21S0010000_8
import kotlin.jvm.internal.AwS535S0100000_8
import kotlin.jvm.internal.AwS570S0100000_8

class HashTagStickerView(
    context: Context,
    stickerModel: HashTagStickerModel,
    previewLayout: FrameLayout,
    editListener: StickerEditListener,
    configParams: StickerConfig,
    lifecycleOwner: LifecycleOwner,
    serviceProvider: StickerServiceProvider
) : BaseStickerPresenter2(context, stickerModel.baseStickerModel, configParams, lifecycleOwner, serviceProvider) {

    @JvmField
    val context: Context
    @JvmField
    val stickerModel: HashTagStickerModel
    @JvmField
    val previewLayout: FrameLayout
    @JvmField
    val editListener: StickerEditListener
    @JvmField
    val configParams: StickerConfig
    @JvmField
    val lifecycleOwner: LifecycleOwner

    /**
     * Resolved on first use by getModelHolder; every read and write of the typed model in this
     * class goes through it.
     */
    @JvmField
    val modelHolder: DeferredValue2<*> = LazyFactory2.lazy(AwS535S0100000_8(this, 1018))

    @JvmField
    val rootView: DeferredValue2<*> = LazyFactory2.lazy(AwS535S0100000_8(this, 1019))

    init {
        this.context = context
        this.stickerModel = stickerModel
        this.previewLayout = previewLayout
        this.editListener = editListener
        this.configParams = configParams
        this.lifecycleOwner = lifecycleOwner
        // Runs last in construction, after every field, including both lazy holders, has been
        // assigned.
        attachLayout(previewLayout)
    }

    override fun onStickerChanged(baseStickerModel: StickerModel) {
        super.onStickerChanged(baseStickerModel)
        // A model of any other type reaches only the parent; the holder update and updateSticker
        // are skipped.
        val updatedModel = baseStickerModel as? HashTagStickerModel
        if (updatedModel != null) {
            getModelHolder().update(AwS570S0100000_8(updatedModel, 804), true)
            updateSticker(updatedModel.baseStickerModel)
        }
    }

    override fun getLifecycleOwner(): LifecycleOwner {
        return lifecycleOwner
    }

    override fun getConfigSnapshot(): StickerConfig {
        return configParams
    }

    override fun bindSticker(baseStickerModel: BaseStickerModel) {
        // Only the holder is updated here; this method never touches the sticker store.
        getModelHolder().update(AwS570S0100000_8(baseStickerModel, 803), true)
    }

    override fun getStickerView(): View {
        return rootView.value as View
    }

    @Suppress("UNCHECKED_CAST")
    fun getModelHolder(): ObservableState3<HashTagStickerModel> {
        return modelHolder.value as ObservableState3<HashTagStickerModel>
    }

    override fun getStickerModel(): StickerModel {
        return getModelHolder().value
    }

    override fun setAlpha(alpha: Float) {
        val currentModel = getModelHolder().value
        // The base model comes from the store, not from the holder's embedded copy. For example,
        // if the store has scale 2 and the holder's base model has scale 1, the new model carries
        // scale 2 plus the given alpha.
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
        // Every hashtag field is copied unchanged from the holder's current model; only the base
        // model is swapped.
        val updatedModel = currentModel.copy(
            updatedBaseModel,
            currentModel.hashtagName,
            currentModel.editable,
            currentModel.visible,
            currentModel.useCapsuleStyle
        )
        // Routing through onStickerChanged updates the parent, the holder and the store in one
        // pass, instead of writing each one here.
        onStickerChanged(updatedModel)
    }

    override fun setVisible(visible: Boolean) {
        // The store is written before the holder, and both writes pass true as the second
        // argument.
        getStickerStore().update(AwS21S0010000_8(visible, 64), true)
        getModelHolder().update(AwS21S0010000_8(visible, 65), true)
    }
}
