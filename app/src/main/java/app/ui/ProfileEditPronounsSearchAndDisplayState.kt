/*
 * View state with an optional Boolean OneShot for edit text content changes, null by default.
 */
package app.ui

data class ProfileEditPronounsSearchAndDisplayState(
    val editTextContentChange: OneShot<Boolean>? = null
) : ViewState
