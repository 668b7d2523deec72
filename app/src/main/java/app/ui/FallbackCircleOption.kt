/*
 * Holds optional radii for each corner plus one overall radius.
 */
package app.ui

data class FallbackCircleOption(
    val bottomLeftRadius: Float? = null,
    val topLeftRadius: Float? = null,
    val bottomRightRadius: Float? = null,
    val topRightRadius: Float? = null,
    val radius: Float? = null
)
