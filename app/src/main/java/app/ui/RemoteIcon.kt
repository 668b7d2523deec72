/*
 * Pairs a raw icon resource id with an optional color int.
 */
package app.ui

data class RemoteIcon(
    val iconRawRes: Int,
    val colorInt: Int?,
)
