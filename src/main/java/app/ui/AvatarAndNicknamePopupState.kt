/*
 * Popup view state: the page shown, plus an optional OneShot close signal.
 */
package app.ui

public data class AvatarAndNicknamePopupState(
    val page: Source2,
    val close: OneShot<Unit>? = null
) : ViewState2 {
}
