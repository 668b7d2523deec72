/*
 * Converts the banner view model's visibility state into a flow with FlowUtils and collects it
 * into an ActionBarFlowCollector built from the cell and 76, all between trace begin and end
 * markers.
 */
package app.ui

import Y.ActionBarFlowCollector
import com.bytedance.assem.arch.viewModel.AssemVMLazy
import com.ss.android.ugc.aweme.im.sticker.impl.panel.ui.adapter.powercells.AvatarDuoBannerViewModel
import com.ss.android.ugc.aweme.im.sticker.impl.panel.ui.adapter.powercells.SocialAvatarStickersPageCell

suspend fun OnItemViewCreatedBannerCollector13(vm: AssemVMLazy<SimpleList, AvatarDuoBannerViewModel>, cell: SocialAvatarStickersPageCell) {
    TraceLogger.begin("SocialAvatarStickersPageCell@14cc.onItemViewCreated\$13")
    // The view model is read from the AssemVMLazy holder through value each time this runs.
    FlowUtils.toFlow(vm.value.visibilityState).collect(ActionBarFlowCollector(cell, 76))
    TraceLogger.end("SocialAvatarStickersPageCell@14cc.onItemViewCreated\$13")
}
