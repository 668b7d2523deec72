/*
 * Binds the placeholder row. Outside the moderator panel it hides the go4 view; the bound item
 * itself is never read.
 */
package app.ui

import android.view.View
import com.ss.android.ugc.tiktok.lite.R

class ModeratorHeaderViewHolder(itemView: View, private val panelType: String) : BaseViewHolder2(itemView) {

    override fun <T> bind(item: T) {
        val page = if ("moderator_panel" == panelType) BroadcastDialogPage.MODERATOR_LIST else BroadcastDialogPage.MANAGE_MODERATOR

        if (page != BroadcastDialogPage.MODERATOR_LIST) {
            itemView.findViewById<View>(R.id.go4)?.setVisibleOrGone(false)
        }
    }
}
