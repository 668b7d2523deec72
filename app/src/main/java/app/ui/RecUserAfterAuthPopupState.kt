/*
 * View state with two optional one-shot Boolean values, both null by default.
 */
package app.ui

data class RecUserAfterAuthPopupState(
    val showPopup: OneShot<Boolean>? = null,
    val isAuthSyncSuccess: OneShot<Boolean>? = null
) : ViewState
