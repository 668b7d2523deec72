/*
 * Mutable holder of animation flags and an optional top-message locator string.
 */
package app.ui

data class CarryAnimation(
    var withAnimation: Boolean = false,
    var firstEnterTakoWithAnimation: Boolean = true,
    var locateMessageTop: String? = null
)
