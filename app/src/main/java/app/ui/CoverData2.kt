/*
 * Holds an icon URL and its background URL; toString labels them Data.
 */
package app.ui

data class CoverData2(
    val coverUrl: String,
    val coverBackgroundUrl: String
) {
    override fun toString(): String =
        "Data(coverUrl=$coverUrl, coverBackgroundUrl=$coverBackgroundUrl)"
}
