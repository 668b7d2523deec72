/*
 * Builds a list holding at most one divider parsed from the card's config fields, and drops it for
 * one bottom-divider id when no creator videos exist.
 */
package app.ui

import com.ss.android.ugc.aweme.ecommerce.base.pdp.basicui.listitem.divider.DividerVO
import com.ss.android.ugc.aweme.ecommerce.base.pdp.vm.PdpViewModel

class CreatorVideoDividerBuilder: BaseModule() {
    override fun buildItems(viewModel: Any, params: Any): List<*> {
        viewModel as PdpViewModel
        val itemList = mutableListOf<Any>()
        // Records the config id before the early return below, so the id is kept even when the
        // divider is dropped.
        viewModel.bodyLayout.run {
            config?.id?.let {
                ids.add(it)
            }
        }
        val divider = config?.cardData?.fields?.let {
            fromFields(DividerVO::class.java, it)
        }
        // The != true test treats null state, null data or a null video list like an empty list,
        // and each of them drops the divider.
        if (config?.id == "sea_creator_video_bottom_divider_1" &&
            viewModel.favoriteHelper.creatorVideoState?.data()?.videos?.isNotEmpty() != true) {
            return itemList
        }
        divider?.run {
            itemList.add(this)
        }
        return itemList
    }

}
