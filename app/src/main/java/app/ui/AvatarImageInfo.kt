/*
 * Immutable avatar image record; fields default to an empty string or zero.
 */
package app.ui

data class AvatarImageInfo(
    val uri: String = "",
    val boyProb: Double = 0.0,
    val skinColor: String = ""
)
