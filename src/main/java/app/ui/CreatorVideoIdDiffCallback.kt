/*
 * Matches creator video cards as the same item only when they are equal, and treats their contents
 * as unchanged whenever the vid values agree.
 */
package app.ui

import com.ss.android.ugc.aweme.ecommerce.base.pdp.sea.modulesdui.listitem.creatorvideo.SeaPdpCreatorVideoCardDTO

class CreatorVideoIdDiffCallback : ItemComparator<SeaPdpCreatorVideoCardDTO>() {
    override fun areItemsTheSame(item1: SeaPdpCreatorVideoCardDTO, item2: SeaPdpCreatorVideoCardDTO): Boolean {
        return item1 == item2
    }

    override fun areContentsTheSame(item1: SeaPdpCreatorVideoCardDTO, item2: SeaPdpCreatorVideoCardDTO): Boolean {
        return item1.vid == item2.vid
    }
}
