/*
 * Holds one background image request, and its toString labels it Background.
 */
package app.ui

data class AvatarRequest(
    val url: String,
    val colors: List<Int>,
    val fileName: String,
    val alpha: Float,
) {
    override fun toString(): String =
        "Background(url=$url, colors=$colors, fileName=$fileName, alpha=$alpha)"
}
