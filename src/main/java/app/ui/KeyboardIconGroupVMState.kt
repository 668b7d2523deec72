/*
 * Immutable view state; init starts false, atStatus and imageStatus default true, audioStatus
 * false.
 */
package app.ui

data class KeyboardIconGroupVMState(
    val init: Boolean = false,
    val videoStatus: VideoIconStatus? = null,
    val atStatus: Boolean = true,
    val emojiStatus: Any? = null,
    val giftStatus: GiftIconStatus? = null,
    val imageStatus: Boolean = true,
    val audioStatus: Boolean = false,
) : ViewState
