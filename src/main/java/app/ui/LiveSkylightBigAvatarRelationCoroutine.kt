/*
 * Runs the cell's big-avatar relation-button bind on the main dispatcher, suspending until it
 * finishes so the end trace marker is logged after it.
 */
package app.ui

import com.ss.android.ugc.aweme.business.live.cell.LiveSkylightBigAvatarCell
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun LiveSkylightBigAvatarCell.bindRelationButton() {
    TraceLogger.begin("LiveSkylightBigAvatarCell@40ab.bindRelationButton$1$3$1")
    withContext(Dispatchers.Main) { bindRelationButtonBigAvatar() }
    TraceLogger.end("LiveSkylightBigAvatarCell@40ab.bindRelationButton$1$3$1")
}
