/*
 * Represents one ranked applier row with display flags and the viewer's own rank, and tells list
 * updates whether two rows hold equal content.
 */
package app.ui

import com.bytedance.android.live.liveinteract.multilive.model.ListByTypeResponse

data class ApplierGifterUserInfo(
        val rank: Int,
        val applier: ListByTypeResponse.GiftScoreAppliedUser,
        val isSelfTop: Boolean = false,
        val isBottom: Boolean = false,
        val selfRank: Int?
) : PlaybookComparable<Any?> {
    override fun isSameContent(other: Any?): Boolean {
        // Users are matched by listUser.mUser.id, so two rows whose ids are both null count as
        // equal; giftScore is the only other applier field compared.
        if (other is ApplierGifterUserInfo && other.rank == this.rank && other.applier.giftScore == this.applier.giftScore && other.applier.listUser?.mUser?.id == this.applier.listUser?.mUser?.id && other.isSelfTop == this.isSelfTop && other.isBottom == this.isBottom && other.selfRank == this.selfRank) {
            return true
        }
        return false
    }

    override fun isSameItem(other: Any?): Boolean {
        // Any two rows count as the same item, so isSameContent alone decides whether a row
        // changed.
        return other is ApplierGifterUserInfo
    }
}
