/*
 * Forwards IME updates for one View to the system InputMethodManager, which is looked up on first
 * use. It also exposes reset and sync calls on a ViewImeHelper built for the same view.
 */
package app.ui

import android.content.Context
import android.view.View
import android.view.inputmethod.CursorAnchorInfo
import android.view.inputmethod.ExtractedText
import android.view.inputmethod.InputMethodManager

@StrategyMarker
class ImeConnection(view: View) : IImeConnection {
    val view: View
    /**
     * The initializer captures the constructor parameter, not the view property, which is assigned
     * only in the later init block. With NONE mode, the first access must not happen from two
     * threads at once.
     */
    val inputMethodManagerLazy = lazy(mode = LazyThreadSafetyMode.NONE, initializer = { view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager })
    val helper = ViewImeHelper(view)

    override fun updateSelection(
        selStart: Int,
        selEnd: Int,
        candidatesStart: Int,
        candidatesEnd: Int
    ) {
        inputMethodManagerLazy.value.updateSelection(view, selStart, selEnd, candidatesStart, candidatesEnd)
    }
    override fun restartInput() {
        inputMethodManagerLazy.value.restartInput(view)
    }
    /**
     * Reports whether the IME is active for this specific view, not for the window as a whole.
     */
    override fun isActive(): Boolean = inputMethodManagerLazy.value.isActive(view)
    override fun updateCursorAnchorInfo(info: CursorAnchorInfo) {
        inputMethodManagerLazy.value.updateCursorAnchorInfo(view, info)
    }
    override fun updateExtractedText(token: Int, text: ExtractedText) {
        inputMethodManagerLazy.value.updateExtractedText(view, token, text)
    }

    init {
        this.view = view
    }

    override fun resetHelper(){
        helper.resetter.reset()
    }
    override fun syncHelper() {
        helper.sync()
    }
}
