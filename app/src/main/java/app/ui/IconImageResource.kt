/*
 * Pairs an IconDrawable2 image with the width and height to show it at.
 */
package app.ui

data class IconImageResource(
    val imageResource: IconDrawable2,
    val width: Int,
    val height: Int
)
