/*
 * Drives the text-sticker editor's add-yours button. The button's icon view and the panel view are
 * handed in through setListener and attachView, and show() makes both visible. A click opens the
 * existing add-yours flow when the sticker list already holds an ADD_YOURS item. Otherwise it
 * opens the template flow, triggers a style change, hides the panel and resets the sticker.
 * release() hides the panel.
 */
package app.ui

import android.view.View

import com.ss.android.ugc.tiktok.lite.R

class AddYoursAbility(val presenter: TextStickerEditPresenter) :
    ComponentPanelHandler(presenter), TextEditPageCallbacks {
    /**
     * Both lazies defer reading presenter state until first use, so the sticker list and view are
     * read when the button is clicked, not when the handler is built.
     */
    val stickerItemsLazy = LazyFactory.lazy { presenter.editTextStickerViewModel.stickerItems }
    val textStickerViewLazy = LazyFactory.lazy { presenter.stickerState.textStickerView }
    var textView: AddYoursIconTextView? = null
    var panelView: View? = null

    override fun attachView(view: View) {
        panelView = view
    }

    override fun setListener(view: AddYoursIconTextView) {
        textView = view
    }

    override fun onClick() {
        TextEditLogger.instance.d(
            buildString {
                append("TextEditBottomAddyoursAbility onClickButton, addYoursListItem : ")
                append(getComponent(TextStyleController::class))
            }
        )
        val stickers = stickerItemsLazy.value as List<StickerItem>
        // A single ADD_YOURS sticker anywhere in the list is enough to take the open-existing
        // path.
        if (stickers.any { it.stickerType == StickerType.ADD_YOURS }) {
            presenter.navigation.onOpenAddYours.invoke()
        } else {
            presenter.navigation.onOpenAddYoursTemplate.invoke()
            (getComponent(TextStyleController::class) as TextStyleController?)?.onStyleChanged()
            presenter.visibilityController.setState({ PanelVisibility.GONE }, true)
            (textStickerViewLazy.value as TextStickerView?)?.getEventListener()?.onStickerReset()
        }
    }

    /**
     * Holds the raw icon resource for this button, exposed through the maxLength slot.
     */
    override val maxLength: Int? = R.raw.icon_camera_plus

    override fun show() {
        textView?.let { view ->
            val visibility = view.visibility
            view.visibility = View.VISIBLE
            VisibilityTracker.onVisibilityChanged(visibility, View.VISIBLE, view)
        }
        panelView?.let { ViewUtils.setVisibility(View.VISIBLE, it) }
    }

    override fun release() {
        // Hides the panel through the same controller call the template path uses.
        val state = PanelVisibility.GONE
        presenter.visibilityController.setState({ state }, true)
    }

    override val titleRes: Int? = R.string.cd0
}
