/*
 * Section list entry that pairs an Image with a stroke color, while the background color is fixed
 * at 0.
 */
package app.ui

import com.ss.android.ugc.aweme.ecommerce.service.vo.Image

class ImageItem2(image: Image, strokeColor: Int) : SectionItem() {
    @JvmField
    val image: Image = image

    @JvmField
    val backgroundColor: Int = 0

    @JvmField
    val strokeColor: Int = strokeColor

    /**
     * Since backgroundColor is 0 on every instance, equality in practice turns on the image and
     * the stroke color, and hashCode folds the same three fields.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is ImageItem2) {
            return false
        }
        if (image != other.image) {
            return false
        }
        if (backgroundColor != other.backgroundColor) {
            return false
        }
        return strokeColor == other.strokeColor
    }

    override fun hashCode(): Int {
        return (image.hashCode() * 31 + backgroundColor) * 31 + strokeColor
    }

    override fun toString(): String {
        return StringBuilderPool.release(
            StringBuilderPool.acquire().append("Image(image=").append(image).append(", backgroundColor=")
                .append(backgroundColor).append(", strokeColor=").append(strokeColor).append(')')
        )
    }
}
