/*
 * Carries one auction user's display data, including price, status flags and carousel settings,
 * for the price views to bind.
 */
package app.ui

import com.ss.android.ugc.aweme.ecommercelive.common.biz.us.popcard.data.AuctionText
import webcast.data.oec_msg.CarouselCfg

/**
 * needAuctionInfoAnimation is the one var field, so a controller can turn it off on an item it
 * already holds.
 */
internal data class AuctionUserInfoPowerItem(
    val userId: Long?,
    val nickName: String?,
    val avatar: String?,
    val isWinner: Boolean? = false,
    val suffix: Map<String, AuctionText>?,
    val isPopupStyle: Boolean = false,
    val auctionStatus: Int = 0,
    val auctionTextStatus: Int = 0,
    val fromDarkCard: Boolean = false,
    val priceData: UsPriceInfoWithCurrency? = null,
    var needAuctionInfoAnimation: Boolean = true,
    val isCarousel: Boolean = false,
    val carouselCfg: CarouselCfg? = null
)
