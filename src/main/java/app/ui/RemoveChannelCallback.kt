/*
 * When the callback succeeds, it removes one channel from the share channel bar inside a dialog
 * fragment's window and resets the bar. A failure does nothing.
 */
package app.ui

import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import com.ss.android.ugc.aweme.share.improve.channel.LiveRepostAddNoteChannel
import com.ss.android.ugc.tiktok.lite.R

class RemoveChannelCallback(
    val fragment: Fragment,
    val channel: LiveRepostAddNoteChannel
) : ResultCallback13 {
    override fun onSuccess() {
        val fragment = this.fragment
        // Only a DialogFragment has a dialog window to search, so any other fragment returns at
        // once.
        if (fragment !is DialogFragment) return

        // The lookup goes from the dialog to its window, then the decor view, then the view with
        // id dcg. That view's parent must be a ShareChannelBar, and a null at any step ends the
        // call quietly.
        fragment.dialog
            ?.window
            ?.decorView
            ?.findViewById<View>(R.id.dcg)
            ?.let { view ->
                view.parent?.let { parent ->
                    if (parent is ShareChannelBar) {
                        // 从渠道栏中移除当前渠道
                        val updatedChannels = parent.currentChannel
                            .filter { it != channel }

                        // Entries are compared by equality, so every entry equal to channel is
                        // dropped before the list is handed back to the bar.
                        parent.setChannels(updatedChannels, true)
                    }
                }
            }
    }

    override fun onFailure() {

    }
}
