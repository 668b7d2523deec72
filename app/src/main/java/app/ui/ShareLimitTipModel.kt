/*
 * Immutable value pairing a user name with integer limit and share type codes.
 */
package app.ui

data class ShareLimitTipModel(
    val userName: String,
    val limitType: Int,
    val shareType: Int,
)
