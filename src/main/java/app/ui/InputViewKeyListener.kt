/*
 * A key listener for a BaseInputView's input field that consumes no key. It always returns false,
 * so other handlers and default key handling still run.
 */
package app.ui

import android.view.KeyEvent
import android.view.View
import com.ss.android.ugc.aweme.im.sdk.chat.feature.input.base.BaseInputView

internal class InputViewKeyListener: View.OnKeyListener {
    private val view: BaseInputView

    constructor(view: BaseInputView) : super() {
        this.view = view
    }

    override fun onKey(view: View, i: Int, keyEvent: KeyEvent): Boolean {
        if (view == this.view.inputEditText && i == KeyEvent.KEYCODE_BACK && keyEvent.action == KeyEvent.ACTION_DOWN) {
            // The back key is not consumed here.
        }
        return false
    }
}
