/*
 * Carries one button's display state. A group entry can also list child entries in
 * doubleButtonInfo, which PlaceOrderButtonGroupView matches by buttonType DOUBLE_LEFT or
 * DOUBLE_RIGHT. All fields default, so an empty instance has a null generalInfo and both views
 * hide it.
 */
package app.ui

data class PlaceOrderButtonVo(
    val generalInfo: ButtonEnabledState? = null,
    val background: FeedItemState? = null,
    val buttonText: ButtonState? = null,
    val isEnable: Boolean = false,
    val imageInfo: BillTipState? = null,
    val showBubble: Any? = null,
    val inLoading: Boolean = false,
    val buttonType: FeedItemType = FeedItemType.SINGLE,
    val doubleButtonInfo: List<PlaceOrderButtonVo>? = null
) {
    override fun toString(): String =
        "PlaceOrderButtonVO(generalInfo=$generalInfo, background=$background, buttonText=$buttonText, " +
            "isEnable=$isEnable, imageInfo=$imageInfo, showBubble=$showBubble, inLoading=$inLoading, " +
            "buttonType=$buttonType, doubleButtonInfo=$doubleButtonInfo)"
}
