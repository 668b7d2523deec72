/*
 * Consumes the back key on a mix feed fragment's view and tracks the click first.
 */
package app.ui

import android.view.KeyEvent
import android.view.View
import com.ss.android.ugc.aweme.mix.mixdetail.MixFeedManagerFragment

internal class BackKeyListener(private val fragment: MixFeedManagerFragment) : View.OnKeyListener {
    override fun onKey(v: View?, keyCode: Int, event: KeyEvent?): Boolean {
        // Only key-down is handled, so the up event and a null event return false and pass
        // through.
        if (event?.action != KeyEvent.ACTION_DOWN) {
            return false
        }
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // The click is tracked with the mix id, position and video id taken from the state and
            // with the fragment's enterFrom. Returning true then marks the event as consumed.
            state(fragment.assemViewModel()) {
                trackBackBtnClick(it.mixId, fragment.enterFrom, it.position, it.videoId)
            }
            return true
        }
        return false
    }
}
