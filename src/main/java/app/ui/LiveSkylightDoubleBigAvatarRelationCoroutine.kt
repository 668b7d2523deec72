/*
 * Runs the double big-avatar cell's relation-button bind on Dispatchers.Main; withContext suspends
 * until the bind returns, so the end trace marker comes after it.
 */
package app.ui

import com.ss.android.ugc.aweme.business.live.cell.LiveSkylightDoubleBigAvatarCell
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun LiveSkylightDoubleBigAvatarCell.bindRelationButton() {
    TraceLogger.begin("LiveSkylightDoubleBigAvatarCell@ec2e.bindRelationButton$1$2$1")
    withContext(Dispatchers.Main) { bindRelationButtonDoubleBigAvatar() }
    TraceLogger.end("LiveSkylightDoubleBigAvatarCell@ec2e.bindRelationButton$1$2$1")
}
