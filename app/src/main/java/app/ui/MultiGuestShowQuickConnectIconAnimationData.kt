/*
 * Holds an isShow flag with an optional endSource for the quick-connect icon animation.
 */
package app.ui

data class MultiGuestShowQuickConnectIconAnimationData(
    val isShow: Boolean,
    val endSource: String?,
)
