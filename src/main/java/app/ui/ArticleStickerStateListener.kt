/*
 * Applies a confirm outcome to an ArticleStickerLayout: on ON_CONFIRMED the preview model, with
 * its base rebuilt through applyBase and its style's second flag cleared, becomes the stored
 * model; any other state keeps the stored model and re-adds listeners for it.
 */
package app.ui

import com.ss.android.ugc.aweme.tools.sticker.core.article.ArticleStickerModel
import kotlin.jvm.internal.AwS570S0100000_8

class ArticleStickerStateListener(
    val view: ArticleStickerLayout,
) {
    fun onStateChanged(state: ConfirmState) {
        val confirmed = state == ConfirmState.ON_CONFIRMED
        val container = view
        val modelState = container.modelState
        val previewModel = modelState.model
        // Both branches start from the stored model with the preview height carried over.
        var confirmedModel = container.modelHolder.get().copy(
            previewContainerHeightPx = previewModel.previewContainerHeightPx,
        )
        val modelHolder = container.modelHolder
        confirmedModel = if (confirmed) {
            val styleModel: ArticleStickerModel.StyleModel? =
                previewModel.styleState?.let { it.copy(it.type, false) }
            previewModel.copy(
                baseStickerModel = view.applyBase(confirmedModel.baseStickerModel, view.getStickerBase()),
                styleState = styleModel,
            )
        } else {
            // Listeners are rebuilt around the kept model so later state changes follow it.
            container.modelState.addListener(AwS570S0100000_8(confirmedModel, 797), true)
            view.animStateHolder.addListener(AwS570S0100000_8(confirmedModel, 798), true)
            confirmedModel
        }
        modelHolder.set(confirmedModel)
        view.setConfirmed(confirmed)
    }
}
