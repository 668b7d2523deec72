package app.ui

/**
 * 卖家品牌信息样式
 */
data class SellerBrandStyle(
    val textColor: Int? = null,
    val tuxFont: Int = 0,
    val logoSize: Int = 0,
    val brandVSize: Int? = 0,
    val brandVShowBorder: Boolean? = null,
    val brandVMarginStart: Int? = null,
)
