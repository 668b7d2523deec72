/*
 * Pairs an image url with a rotation; equality compares both fields.
 */
package app.ui

data class ImageConfig(
    val url: String,
    val rotation: Float,
)
