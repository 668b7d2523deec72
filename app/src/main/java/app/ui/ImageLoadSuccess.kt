/*
 * A board item value for a loaded image: a possibly null URL with its width and height, all
 * compared by equals.
 */
package app.ui

class ImageLoadSuccess(
    val imageUrl: String?,
    val width: Int,
    val height: Int
) : BoardItemBase() {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ImageLoadSuccess) return false

        if (imageUrl != other.imageUrl) return false
        if (width != other.width) return false
        if (height != other.height) return false

        return true
    }

    /**
     * For example, a null URL with width 2 and height 3 hashes to (0*31+2)*31+3 = 65.
     */
    override fun hashCode(): Int = (((imageUrl?.hashCode() ?: 0) * 31 + width) * 31) + height

    override fun toString(): String = "ImageLoadSuccess(imageUrl=$imageUrl, width=$width, height=$height)"
}
