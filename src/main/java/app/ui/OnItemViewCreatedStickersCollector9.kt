/*
 * Collects the cell's sticker list flow into an ActionBarFlowCollector built with 79; the end
 * marker is reached only after collect returns.
 */
package app.ui

import Y.ActionBarFlowCollector
import com.ss.android.ugc.aweme.im.sticker.impl.panel.ui.adapter.powercells.SocialAvatarStickersPageCell

suspend fun OnItemViewCreatedStickersCollector9(cell: SocialAvatarStickersPageCell) {
    TraceLogger.begin("SocialAvatarStickersPageCell@14cc.onItemViewCreated\$9")
    cell.stickerListFlow.collect(ActionBarFlowCollector(cell, 79))
    TraceLogger.end("SocialAvatarStickersPageCell@14cc.onItemViewCreated\$9")
}
