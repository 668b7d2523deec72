/*
 * Resolves the activity from the clicked cell's view context and applies its button type. Nothing
 * is applied when no activity resolves, but both trace markers are still written.
 */
package app.ui

import com.ss.android.ugc.aweme.relation.ffp.ui.cell.RecFriendsInviteCell

/** RecFriendsInviteCell.onItemClick 中启动的协程体。 */
suspend fun RecFriendsInviteCell.itemClickSuspend() {
    TraceLogger.begin("RecFriendsInviteCell@2621.onItemClick$1")
    val activity = ActivityResolver2.resolveActivity(itemView.context)
    if (activity != null) {
        ButtonTypeMapper.applyButtonType(activity)
    }
    TraceLogger.end("RecFriendsInviteCell@2621.onItemClick$1")
}
