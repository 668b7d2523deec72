/*
 * Bundles four nullable Boolean flags, each defaulting to null when not supplied.
 */
package app.ui

data class AuthorizationDeniedData(
    val showAuthorizationDeniedUi: Boolean? = null,
    val showAuthorizationDeniedDialog: Boolean? = null,
    val isLiveTab: Boolean? = null,
    val hideVideoIntroUi: Boolean? = null
)
