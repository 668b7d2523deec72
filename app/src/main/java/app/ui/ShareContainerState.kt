/*
 * Holds visibility, optional alpha and an enabled flag for a share container.
 */
package app.ui

data class ShareContainerState(
    val visible: Boolean = true,
    val alpha: Float? = null,
    val enabled: Boolean = true,
)
