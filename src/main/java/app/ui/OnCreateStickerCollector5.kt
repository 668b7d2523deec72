/*
 * Collects the session holder's task status flow for taskId into an ActionBarFlowCollector built
 * with 63, inside trace markers.
 */
package app.ui

import Y.ActionBarFlowCollector
import com.ss.android.ugc.aweme.im.sticker.impl.avatarduo.AvatarDuoAssem

suspend fun OnCreateStickerCollector5(cell: AvatarDuoAssem, taskId: String) {
    TraceLogger.begin("AvatarDuoAssem@83b3.onCreate\$5")
    // When no flow exists for taskId, nothing is collected.
    cell.sessionInfoHolder.getTaskStatusFlow(taskId)?.collect(ActionBarFlowCollector(cell, 63))
    TraceLogger.end("AvatarDuoAssem@83b3.onCreate\$5")
}
