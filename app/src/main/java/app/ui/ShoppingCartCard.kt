/*
 * Immutable cart card settings; every field is optional, and the send-button flag defaults to
 * false.
 */
package app.ui

data class ShoppingCartCard(
    val cardType: Int? = null,
    val link: String? = null,
    val buttonName: String? = null,
    val badgeCount: Int? = null,
    val enableSendButtonShow: Boolean = false,
    val iconColor: String? = null
)
