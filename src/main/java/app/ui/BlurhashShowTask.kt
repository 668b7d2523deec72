/*
 * When invoked, calls EventLogger.log with a fixed event name and a block that pairs keys with the
 * success flag, scene, image URL, blurhash and image info held from construction.
 */
package app.ui

class BlurhashShowTask(
    val success: Boolean,
    val scene: String?,
    val imageUrl: String?,
    val blurhash: String?,
    val imageInfo: BlurhashImageInfo?
) : () -> Unit {
    override fun invoke() {
        EventLogger.log("rd_tiktokec_blurhash_show") {
            "success" to success
            "scene" to scene
            "image_url" to imageUrl
            "blurhash" to blurhash
            "image_info" to imageInfo
        }
    }
}
