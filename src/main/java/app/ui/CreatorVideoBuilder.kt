/*
 * Builds the divider item for a creator-video section of a SeaPdpViewModel page. It first records
 * the context id in the component's tracked ids, then converts the card fields to a DividerVO.
 */
package app.ui

import com.ss.android.ugc.aweme.ecommerce.base.pdp.basicui.listitem.divider.DividerVO
import com.ss.android.ugc.aweme.ecommerce.base.pdp.sea.vm.SeaPdpViewModel

class CreatorVideoBuilder : ModuleProviderBase<SeaPdpViewModel, ListBodyParams>() {

    override fun buildItems(
        viewModel: SeaPdpViewModel,
        source: ListBodyParams,
    ): List<Any> {
        val pdpComponent = viewModel.getPdpComponent()
        val result = ArrayList<Any>()

        // A failure while recording the id is reported and swallowed, so item building goes on.
        runCatching {
            context?.id?.let { uid -> pdpComponent.trackedIds.add(uid) }
        }.onFailure(ErrorReporter22::report)

        context?.cardData?.fields?.let {
            val converted = GsonHolder7.gson.convert(DividerVO::class.java, it)
            // The divider with this id is dropped when the creator video load state has no videos,
            // leaving the result empty.
            if (context?.id == "sea_creator_video_bottom_divider_1") {
                if (viewModel.creatorVideoHolder.loadState?.value()?.videos.isNullOrEmpty()) {
                    return@let
                }
            }
            result.add(converted)
        }
        return result
    }
}
