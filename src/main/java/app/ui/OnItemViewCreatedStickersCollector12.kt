/*
 * Takes the action bar data service from its lazy holder and collects its sticker flow for
 * stickerId into an ActionBarFlowCollector built with 75.
 */
package app.ui

import Y.ActionBarFlowCollector
import com.ss.android.ugc.aweme.im.sticker.impl.panel.ui.adapter.powercells.SocialAvatarStickersPageCell

suspend fun OnItemViewCreatedStickersCollector12(cell: SocialAvatarStickersPageCell, stickerId: String) {
    TraceLogger.begin("SocialAvatarStickersPageCell@14cc.onItemViewCreated\$12")
    // A null flow for the id skips collection, and the trace ends at once.
    cell.actionBarDataServiceLazy.value.getStickerFlow(stickerId)?.collect(ActionBarFlowCollector(cell, 75))
    TraceLogger.end("SocialAvatarStickersPageCell@14cc.onItemViewCreated\$12")
}
