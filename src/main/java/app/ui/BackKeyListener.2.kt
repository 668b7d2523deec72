/*
 * Runs the callback once the back key is released and consumes that event; all other key events
 * pass through unhandled.
 */
package app.ui

import android.view.KeyEvent
import android.view.View

class BackKeyListener(private val callback: () -> Unit) : View.OnKeyListener {
    override fun onKey(v: View?, keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK && event?.action == KeyEvent.ACTION_UP) {
            callback()
            return true
        }
        return false
    }
}
