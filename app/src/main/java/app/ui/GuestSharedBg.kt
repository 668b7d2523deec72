/*
 * View state for a shared background; only enable and imageFilePath are reassignable.
 */
package app.ui

data class GuestSharedBg(
    var enable: Boolean,
    val stickerId: String?,
    val imageUrl: String?,
    var imageFilePath: String?,
) : ViewState
