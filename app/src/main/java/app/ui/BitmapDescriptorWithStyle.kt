/*
 * Describes a bitmap together with a nickname style value, and overrides hashing and printing to
 * use the same six fields the constructor declares.
 */
package app.ui

import android.graphics.Bitmap

data class BitmapDescriptorWithStyle(
    val path: String,
    var bitmap: Bitmap?,
    var width: Int,
    var height: Int,
    val nickNameStyle: Int,
    val isRTL: Boolean
) {
    // 哈希与字符串按 path、width、height、isRTL、nickNameStyle、bitmap 的顺序计算
    override fun hashCode(): Int {
        var result = path.hashCode()
        result = result * 31 + width
        result = result * 31 + height
        result = result * 31 + isRTL.hashCode()
        result = result * 31 + nickNameStyle
        // A null bitmap adds 0, so descriptors without a bitmap hash on their other five fields
        // alone.
        return result * 31 + (bitmap?.hashCode() ?: 0)
    }

    /**
     * The printed label reads BitmapDescriptor rather than this class's own name, so its output
     * looks like the plainer descriptor's apart from the extra field.
     */
    override fun toString(): String =
        "BitmapDescriptor(path=$path, width=$width, height=$height, isRTL=$isRTL, nickNameStyle=$nickNameStyle, bitmap=$bitmap)"
}
