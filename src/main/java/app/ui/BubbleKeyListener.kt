/*
 * Forwards every key event to the view's keyEventHandler; the event counts as consumed only when
 * that handler exists and returns true.
 */
package app.ui

import android.view.KeyEvent
import android.view.View

class BubbleKeyListener(val editText: BubbleEditText) : View.OnKeyListener {
    override fun onKey(v: View, keyCode: Int, event: KeyEvent): Boolean {
        return editText.keyEventHandler?.invoke(v, keyCode, event) == true
    }
}
