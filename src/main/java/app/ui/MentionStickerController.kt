/*
 * Presents a mention sticker by holding its MentionStickerModel in an ObservableState that is
 * created lazily. Inherited sticker state travels through the model's baseStickerModel. A full
 * model change replaces the whole observable state and then forwards the base part to the parent.
 * A base-only bind swaps just that part. Alpha and visibility changes are written back into both
 * the inherited store and this state, so the two stay consistent. The view itself is an empty
 * FrameLayout, attached to the parent layout during construction.
 */
package app.ui

import android.content.Context
import android.view.View
import android.widget.FrameLayout
import androidx.lifecycle.LifecycleOwner
import com.ss.android.ugc.aweme.tools.sticker.core.BaseStickerModel
import com.ss.android.ugc.aweme.tools.sticker.core.StickerModel
import com.ss.android.ugc.aweme.tools.sticker.core.social.mention.MentionStickerModel

class MentionStickerController(
    val appContext: Context,
    val mentionModel: MentionStickerModel,
    val parentLayout: FrameLayout,
    val editorContext: StickerSession,
    val callback: StickerConfig,
    val owner: LifecycleOwner,
    serviceLocator: ServiceLocator,
) :
    BaseStickerPresenter<MentionStickerModel>(
        appContext,
        mentionModel.baseStickerModel,
        callback,
        owner,
        serviceLocator,
    ) {
    val stateLazy =
        LazyFactory.createLazy {
            ObservableState(mentionModel, 60L, "MentionStickerController")
        }
    val modelState: ObservableState<MentionStickerModel> by stateLazy

    val viewLazy = LazyFactory.createLazy {
        FrameLayout(context)
    }
    override val stickerView: View  by viewLazy

    init {
        // Runs during construction, so the parent layout must already exist when the controller is
        // built.
        attachLayout(parentLayout)
    }

    override fun getLifecycleOwner(): LifecycleOwner? {
        return owner
    }

    /**
     * Other model types only reach the superclass.
     */
    override fun onStickerChanged(model: StickerModel) {
        super.onStickerChanged(model)
        if (model is MentionStickerModel) {
            modelState.updateWith({
                model
            }, true)
            updateSticker(model.baseStickerModel)
        }
    }

    /**
     * Keeps the mention fields and replaces only the base part.
     */
    override fun bindSticker(model: BaseStickerModel) {
        modelState.updateWith({
            copy(baseStickerModel = model)
        }, true)
    }

    override fun getModel(): StickerModel {
        return modelState.value
    }

    override fun getConfigSnapshot(): StickerConfig {
        return callback
    }

    /**
     * The alpha is applied to the parent's current base model, then routed through
     * onStickerChanged so that both states are updated.
     */
    override fun setAlpha(f: Float) {
        val mentionStickerModel = modelState.value.copy(
            baseStickerModel = stickerStore.value.copy(
                alpha = f
            )
        )
        onStickerChanged(mentionStickerModel)
    }

    /**
     * Both stores are written: the base store and the mention state each carry their own visible
     * flag.
     */
    override fun setVisible(isVisible: Boolean) {
        stickerStore.updateWith({
            copy(visible = isVisible)
        }, true)
        modelState.updateWith({
            copy(visible = isVisible)
        }, true)
    }
}
