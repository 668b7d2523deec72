/*
 * Collects the emoji panel's bottom padding state into an ActionBarFlowCollector built from the
 * cell and 78, inside trace markers.
 */
package app.ui

import Y.ActionBarFlowCollector
import com.ss.android.ugc.aweme.im.sticker.impl.panel.ui.adapter.powercells.SocialAvatarStickersPageCell

suspend fun OnItemViewCreatedPaddingCollector3(cell: SocialAvatarStickersPageCell) {
    TraceLogger.begin("SocialAvatarStickersPageCell@14cc.onItemViewCreated\$3")
    // The padding view model is reached through its value property before paddingState is read.
    cell.emojiPanelBottomPaddingVM.`value`.paddingState.collect(ActionBarFlowCollector(cell, 78))
    TraceLogger.end("SocialAvatarStickersPageCell@14cc.onItemViewCreated\$3")
}
