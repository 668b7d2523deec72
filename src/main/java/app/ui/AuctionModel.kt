/*
 * Holds one auction's state: bid prices with a version defaulting to zero, an optional custom bid,
 * the winner, two integer statuses and an ID.
 */
package app.ui

import com.ss.android.ugc.aweme.ecommercebase.promotion.data.SinglePriceItem

/**
 * Winner, custom bid and statuses are var and change in place, while prices, version and ID are
 * val, so new values for those need copy().
 */
data class AuctionModel(
    val bidPriceVersion: Long = 0L,
    var winnerInfo: AuctionWinnerInfo?,
    val currentBidPrice: SinglePriceItem?,
    val nextBidPrice: SinglePriceItem?,
    var isCustomizeBidPrice: Boolean?,
    var customizeBidPrice: SinglePriceItem?,
    var auctionStatus: Int,
    var auctionTextStatus: Int,
    val auctionID: String?
)
