/*
 * Chosen image element holding device paths, an online path and its URL.
 */
package app.ui

data class OnlineImageElement(
    val deviceImageAbsolutePath: String? = null,
    val deviceImageLocalPath: String? = null,
    val onlineImagePath: String? = null,
    val onlineImageUrl: String? = null
) : AliveButtonListener {

    /**
     * The text is labelled ImageElement and lists all four fields.
     */
    override fun toString(): String =
        "ImageElement(deviceImageAbsolutePath=$deviceImageAbsolutePath, deviceImageLocalPath=$deviceImageLocalPath, onlineImagePath=$onlineImagePath, onlineImageUrl=$onlineImageUrl)"
}
