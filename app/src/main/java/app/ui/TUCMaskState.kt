/*
 * View state with an optional Unit OneShot for hiding the mask, null by default.
 */
package app.ui

data class TUCMaskState(
    val hideMaskEvent: OneShot<Unit>? = null
) : ViewState
