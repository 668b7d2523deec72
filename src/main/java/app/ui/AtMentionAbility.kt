/*
 * Inserts an '@' at the cursor of the sticker's text when the button is clicked, then asks the
 * presenter callbacks to hide. The clicked flag records that a click happened; isAligned reports
 * it until resetAlign clears it. applyAlign binds an edit text, which takes priority over the
 * lazily resolved text view, and release drops that binding. show() makes the icon and panel
 * visible and fires onShow only when the presenter is neither suppressed nor initializing.
 */
package app.ui

import android.text.Editable
import android.view.View

import com.ss.android.ugc.tiktok.lite.R

class AtMentionAbility(val presenter: TextStickerEditPresenter) :
    TextAlignHandler(presenter), TextEditPageCallbacks {
    var panelView: View? = null
    var iconView: AddYoursIconTextView? = null
    val textViewLazy = LazyFactory.lazy { presenter.stickerState.textView }
    var clicked = false
    var listener: StickerEditText? = null

    override val titleRes: Int? = R.string.foe
    override val maxLength: Int? = R.raw.icon_at


    override fun setListener(view: AddYoursIconTextView) {
        iconView = view
    }

    override fun attachView(view: View) {
        panelView = view
    }

    override fun onClick() {
        // Set before the text lookup, so isAligned turns true even when there is no text view to
        // insert into.
        clicked = true
        // Use the bound edit text, or fall back to the lazily resolved text view
        (listener ?: textViewLazy.value as BaseStickerEditText?)?.let { tv ->
            val editable: Editable? = EditTextHook.getText(
                tv,
                CallerToken(
                    "dzBzEhEpEcvSUUUuTBbKc9NnF3kueWo2KP6nbJPdkiEQrAYo38If7d/GKSULBhVsNGBXO+rPzzfHDhAfLGdpl2zeC0wG5p0xguY6CdN4BU06lTdRZg==",
                    null
                )
            )
            // With a null Editable nothing is inserted, but onHide below is still called.
            editable?.insert(tv.selectionStart, buildString { append('@') })
        }
        presenter.callbacks?.onHide()
    }

    /**
     * Stays true across later clicks until resetAlign runs.
     */
    override fun isAligned(): Boolean = clicked

    override fun resetAlign() {
        clicked = false
    }

    override fun applyAlign(view: StickerEditText) {
        listener = view
    }

    override fun show() {
        iconView?.let { view ->
            val visibility = view.visibility
            view.visibility = View.VISIBLE
            VisibilityTracker.onVisibilityChanged(visibility, View.VISIBLE, view)
        }
        panelView?.let { ViewUtils.setVisibility(View.VISIBLE, it) }

        val st = presenter
        // Either flag alone blocks onShow, while the views above are still made visible.
        if (!st.isSuppressed && !st.isInitializing) {
            st.callbacks?.onShow()
        }
    }

    override fun release() {
        listener = null
    }
}
