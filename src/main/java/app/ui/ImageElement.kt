/*
 * Image option holding optional device paths and an online image path.
 */
package app.ui

data class ImageElement(
    val deviceImageAbsolutePath: String? = null,
    val deviceImageLocalPath: String? = null,
    val onlineImagePath: String? = null
) : ElementItem3
