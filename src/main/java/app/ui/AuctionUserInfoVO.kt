/*
 * Immutable input for AuctionUserInfoView.bind, carrying the user's identity and avatar, texts
 * keyed by status string, and display flags.
 */
package app.ui

import com.ss.android.ugc.aweme.ecommercelive.common.biz.us.popcard.data.AuctionText

data class AuctionUserInfoVO(
    val userId: Long?,
    val nickName: String?,
    val avatar: String?,
    val isWinner: Boolean?,
    val suffix: Map<String, AuctionText>?,
    val isPopupStyle: Boolean,
    val auctionStatus: Int,
    val auctionTextStatus: Int,
    val fromDarkCard: Boolean,
    val needAuctionInfoAnimation: Boolean,
)
