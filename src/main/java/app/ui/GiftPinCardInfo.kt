/*
 * Holds one pin card's display data; isShow defaults to true and every other field must be passed.
 */
package app.ui

data class GiftPinCardInfo(
    val isShow: Boolean = true,
    val height: Int, // 高度
    val extraInfo: app.ui.PinCardContext,
    val schema: String?,
    val roomId: Long?,
    val name: String?,
    val closeTime: Int,
    val contentInfo: String?
)
