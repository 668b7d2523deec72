/*
 * Groups the thumbnail, full image and local image, each optional, with value equality. Null
 * members hash to 0.
 */
package app.ui

class MessageImage(
    val thumbnail: ImageContent2?,
    val image: ImageContent2?,
    val localImage: ImageContent2?,
) {
    override fun equals(other: Any?) =
        this === other
                || (other is MessageImage && thumbnail == other.thumbnail && image == other.image && localImage == other.localImage)

    override fun hashCode() =
        31 * (31 * thumbnail.hashCode() + image.hashCode()) + localImage.hashCode()

    override fun toString() =
        "MessageImage(thumbnail=$thumbnail, image=$image, localImage=$localImage)"
}
