/*
 * Diff rules for creator video cards: items match when the cards are equal, and their contents
 * match when both cards have the same vid.
 */
package app.ui

import com.ss.android.ugc.aweme.ecommerce.base.pdp.sea.modulesdui.listitem.creatorvideo.SeaPdpCreatorVideoCardDTO

class CreatorVideoDiffCallback : ItemComparator<SeaPdpCreatorVideoCardDTO>() {
    override fun areItemsTheSame(item1: SeaPdpCreatorVideoCardDTO, item2: SeaPdpCreatorVideoCardDTO): Boolean {
        return item1 == item2
    }

    override fun areContentsTheSame(item1: SeaPdpCreatorVideoCardDTO, item2: SeaPdpCreatorVideoCardDTO): Boolean {
        return item1.vid == item2.vid
    }
}
