/*
 * Owns an attribution-link sticker model, keeps it in observable state shared with an item view,
 * and places that view in a container. The init block attaches the container layout. onDetached
 * measures the item view, works out a translation from the container size and the media size, and
 * sends a copied model through onStickerChanged, which updates the shared state and the base
 * sticker position. Alpha and visibility changes also produce copies, so the model is replaced
 * rather than mutated.
 */
package app.ui

import android.content.Context
import android.view.View
import android.widget.FrameLayout
import androidx.lifecycle.LifecycleOwner
import com.ss.android.ugc.aweme.tools.sticker.core.BaseStickerModel
import com.ss.android.ugc.aweme.tools.sticker.core.StickerModel
import com.ss.android.ugc.aweme.tools.sticker.core.attributionlink.AttributionLinkStickerModel

class AttributionLinkStickerView(
    val context: Context,
    val attributionLinkModel: AttributionLinkStickerModel,
    val containerLayout: FrameLayout,
    config: StickerConfig,
    override val lifecycleOwner: LifecycleOwner,
    val editor: StickerEditor,
) : BaseStickerPresenter(
    context,
    attributionLinkModel.baseStickerModel,
    config,
    lifecycleOwner,
    editor
) {
    override val configSnapshot: StickerConfig = config

    /**
     * Created on first read, starting from the constructor model.
     */
    val attributionModelHolder = lazy { ObservableValue(attributionLinkModel) }
    /**
     * Built once with no layer config, aweme or context, so its click listener holder yields null.
     * It shares this state and lifecycle owner so that clicks see later updates.
     */
    val measureViewHolder = lazy<View> {
        AttributionLinkStickerItemView(context, null, null, null).apply {
            attributionState = attributionModelState
            lifecycleOwnerRef = lifecycleOwner
            setTitle(attributionLinkModel.title)
        }
    }
    val attributionModelState: ObservableValue<AttributionLinkStickerModel>
        get() = attributionModelHolder.value

    init {
        // Runs after the fields above are initialized, because Kotlin runs initializers in
        // declaration order; the lazy holders are not yet computed at this point.
        attachLayout(containerLayout)
    }

    override fun onDetached() {
        // These are the container's current sizes; a container that has not been laid out gives
        // zero, so every offset is based on zero.
        val containerWidth = containerLayout.width
        val containerHeight = containerLayout.height

        // Measure attribution link view
        measureViewHolder.value.measure(
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        )

        // Example container 1000 by 2000: NORMAL gives 560.0, 500.0 and padding 0; LARGE gives
        // 720.0, 380.0 and DEFAULT_OFFSET.
        val (containerWidthValue, measureHeight, bottomPadding) = when (
            MediaSize.fromValue(attributionLinkModel.mediaSize)
        ) {
            MediaSize.ATTRIBUTION_LINK_MEDIA_SIZE_NORMAL -> Triple(
                containerWidth * 0.56,
                containerHeight * 0.25,
                0
            )
            MediaSize.ATTRIBUTION_LINK_MEDIA_SIZE_LARGE -> Triple(
                containerWidth * 0.72,
                containerHeight * 0.19,
                AttributionLinkStickerItemView.DEFAULT_OFFSET
            )
        }

        // Example NORMAL with a view 200 wide and 80 high: translateX is -280.0 + 100 = -180.0,
        // and translateY is -1000 + 500.0 + 0 + 40 = -460.0. Integer halves truncate odd sizes.
        val translateX = -containerWidthValue / 2 + measureViewHolder.value.measuredWidth / 2
        val translateY = -containerHeight / 2 + measureHeight + bottomPadding +
            measureViewHolder.value.measuredHeight / 2

        // Update sticker position
        val updatedModel = attributionLinkModel.copy(
            baseStickerModel = attributionLinkModel.baseStickerModel.copy(
                translateX = translateX.toFloat(),
                translateY = translateY.toFloat()
            ),
            visible = true
        )

        // Forces visible to true along with the new position.
        onStickerChanged(updatedModel)
    }

    override fun createGestureHandler(): StickerGestureHandler2 {
        return InteractionStateHandler(stickerStore, editor)
    }

    /**
     * Always the current value of the shared state.
     */
    override val stickerModel: StickerModel
        get() = attributionModelState.value

    override fun bindSticker(model: BaseStickerModel) {
        // Swaps only the base model and keeps the other attribution fields.
        attributionModelState.update({ it.copy(baseStickerModel = model) }, true)
    }

    override val stickerView: View
        get() = measureViewHolder.value

    override fun onStickerChanged(baseStickerModel: StickerModel) {
        super.onStickerChanged(baseStickerModel)
        // Other model types go only to the superclass.
        if (baseStickerModel is AttributionLinkStickerModel) {
            attributionModelState.update({ baseStickerModel }, true)
            updateSticker(baseStickerModel.baseStickerModel)
        }
    }

    override fun setAlpha(alpha: Float) {
        val updatedModel = attributionModelState.value.let {
            // The base model comes from stickerStore rather than from the shared state, and the
            // copy then passes through onStickerChanged so that both are updated.
            val baseModel = stickerStore.value
            it.copy(
                baseStickerModel = baseModel.copy(
                    alpha = alpha
                )
            )
        }
        onStickerChanged(updatedModel)
    }

    override fun setVisible(visible: Boolean) {
        // Updates both stores directly, without going through onStickerChanged or updateSticker.
        stickerStore.update({ it.copy(visible = visible) }, true)
        attributionModelState.update({ it.copy(visible = visible) }, true)
    }
}
