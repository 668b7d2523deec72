/*
 * Holds banner image info with defaults; toString labels it ImageInfo rather than by the class
 * name.
 */
package app.ui

/**
 * 条幅图片信息
 */
data class ImageInfo8(
    val isOutside: Int = 2,
    val status: Int = 0,
    val duration: Int = 0,
    val category: String = "picture"
) {
    override fun toString(): String =
        "ImageInfo(isOutside=$isOutside, status=$status, duration=$duration, category=$category)"
}
