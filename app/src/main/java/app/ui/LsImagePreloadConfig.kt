/*
 * Groups optional image URLs with page and scene tags. Each field is nullable and defaults to
 * null, so a call with no arguments is valid.
 */
package app.ui

data class LsImagePreloadConfig(
    val imageUrls: List<String>? = null,
    val pageTag: String? = null,
    val sceneTag: String? = null,
) {

    override fun toString(): String {
        return "LsImagePreloadConfig(imageUrls=$imageUrls, pageTag=$pageTag, sceneTag=$sceneTag)"
    }
}
