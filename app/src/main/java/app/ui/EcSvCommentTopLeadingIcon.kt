/*
 * Holds a leading icon given either as a URL or a resource id.
 */
package app.ui

data class EcSvCommentTopLeadingIcon(
    val iconUrl: String? = null,
    val iconResId: Int? = null
)
