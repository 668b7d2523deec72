/*
 * Recolors poll-manage tab titles as selection changes and sets the dialog's poll type from the
 * unselected tab's tag.
 */
package app.ui

import android.widget.TextView
import com.bytedance.android.livesdk.interaction.poll.ui.PollManageDialog
import com.ss.android.ugc.tiktok.lite.R

class PollTabCallback(val dialog: PollManageDialog) : FriendsTabObserver {

    override fun onTabReselected(tabItem: TabItem10) {
    }

    override fun onTabSelected(tabItem: TabItem10) {
        // Title colors are skipped while the dialog has no context.
        if (dialog.context != null) {
            val title = tabItem.view?.findViewById<TextView>(R.id.wag)
            title?.setTextColor(ColorResolver2.getColor(dialog.context, R.color.dh))
        }
    }

    override fun onTabUnselected(tabItem: TabItem10) {
        if (dialog.context != null) {
            val title =
                tabItem.view?.findViewById<TextView>(R.id.wag)
            title?.setTextColor(ColorResolver2.getColor(dialog.context, R.color.d_))
        }

        // The type change runs even without a context; a tag matching neither GIFT's nor NORMAL's
        // ordinal changes nothing.
        val tag = tabItem.tag
        if(tag == NoteType.GIFT.ordinal){
            dialog.selectPollType(NoteType.GIFT)
        }else if(tag == NoteType.NORMAL.ordinal){
            dialog.selectPollType(NoteType.NORMAL)
        }
    }

}
