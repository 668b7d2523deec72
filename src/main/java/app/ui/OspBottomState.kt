/*
 * Bundles the optional view objects for the order bottom area, with separate sea-prefixed and
 * us-prefixed sets; every field defaults to null.
 */
package app.ui

data class OspBottomState(
    val seaBannerVO: BannerRequest? = null,
    val seaTitleVO: BottomTitleVO? = null,
    val seaPriceVO: BottomPriceVO? = null,
    val seaButtonVO: PlaceOrderButtonVo? = null,
    val seaBottomNoticeVO: BottomNoticeVO? = null,

    val usBannerVO: BannerRequest? = null,
    val usInnerTipsVO: InnerTipsVO? = null,
    val usTitleVO: BottomTitleVO? = null,
    val usPriceVO: BottomPriceVO? = null,
    val usButtonVO: PlaceOrderButtonVo? = null
) : ViewState
