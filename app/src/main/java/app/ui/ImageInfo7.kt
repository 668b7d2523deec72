/*
 * Holds an image's MIME type, byte size and float dimensions, with a no-argument constructor
 * giving empty and zero values.
 */
package app.ui

data class ImageInfo (
    val mimeType: String,
    /** 图片文件大小，单位为 Byte */
    val sizeInBytes: Long,
    val height: Float,
    val width: Float
) {
    constructor():this("",0,0F,0F)
}
