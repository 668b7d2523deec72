/*
 * Takes the action bar data service from its lazy holder and collects its task status flow for
 * taskId into an ActionBarFlowCollector built with 74.
 */
package app.ui

import Y.ActionBarFlowCollector
import com.ss.android.ugc.aweme.im.sticker.impl.panel.ui.adapter.powercells.SocialAvatarStickersPageCell

suspend fun OnItemViewCreatedStickersCollector11(cell: SocialAvatarStickersPageCell, taskId: String) {
    TraceLogger.begin("SocialAvatarStickersPageCell@14cc.onItemViewCreated\$11")
    // A null flow for the id skips collection, and the trace ends at once.
    cell.actionBarDataServiceLazy.value.getTaskStatusFlow(taskId)?.collect(ActionBarFlowCollector(cell, 74))
    TraceLogger.end("SocialAvatarStickersPageCell@14cc.onItemViewCreated\$11")
}
