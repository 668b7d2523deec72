package app.ui

/**
 * Creates a [GearPainter] that draws an [image] into the provided [DrawScope2].
 *
 * Draws a subrange of the given image if [srcOffset] and [srcSize] are set.
 *
 * @param image The image to draw into the provided [DrawScope2]
 * @param srcOffset Optional position of the subsection of the image to draw
 * @param srcSize Optional size of the subsection of the image to draw into the DrawScope
 */
class BitmapPainter(
    private val image: ImagePainter,
    private val srcOffset: Long = 0L,
    private val srcSize: Long =
        (image.width.toLong() shl 32) or (image.height.toLong() and 0xffffffffL)
) : GearPainter() {
    private var alpha: Float = 1.0f
    private var colorFilter: ColorFilter2? = null
    var filterQuality: Int = 1
    private var intrinsicSize: Long

    init {
        // Intrinsic size is the source size, not the full image size, when a subrange is given.
        intrinsicSize = srcSize
        // Offsets must be non-negative, and the source size must be non-negative and no larger
        // than the image in each dimension; anything else throws IllegalArgumentException.
        require(
            (srcOffset shr 32).toInt() >= 0 && PackedIntOffset.y(srcOffset) >= 0 &&
                    (srcSize shr 32).toInt() >= 0 && (srcSize and 0xffffffffL).toInt() >= 0 &&
                    (srcSize shr 32).toInt() <= image.width && (srcSize and 0xffffffffL).toInt() <= image.height
        )
    }

    /**
     * Alpha and color filter are stored and applied by draw, so returning true tells the caller
     * not to apply them again.
     */
    override fun applyAlpha(alpha: Float): Boolean {
        this.alpha = alpha
        return true
    }

    override fun applyColorFilter(colorFilter: ColorFilter2?): Boolean {
        this.colorFilter = colorFilter
        return true
    }

    override fun getIntrinsicSize(): Long {
        return PackedSize.toSize(this.intrinsicSize)
    }

    /**
     * Draws the image scaled to the rounded size of [drawScope].
     */
    override fun draw(drawScope: DrawScope2) {
        // The destination size is rounded to whole pixels per axis, e.g. 10.4 by 20.6 becomes 10
        // by 21, and packed as width high and height low.
        val round = Math.round(Float.fromBits((drawScope.size shr 32).toInt()))
        DrawUtils.drawImage(
            drawScope,
            image,
            srcOffset,
            srcSize,
            (Math.round(Float.fromBits((drawScope.size and 0xFFFFFFFFL).toInt())).toLong() and 0xFFFFFFFFL) or (
                    round.toLong() shl 32),
            alpha,
            colorFilter,
            filterQuality,
            328,
        )
    }

    override fun equals(other: Any?): Boolean = if (this === other) {
        true
    } else {
        // Equality compares image, source offset, source size and filterQuality; alpha and
        // colorFilter are not compared.
        other is BitmapPainter &&
                image == other.image &&
                PackedIntOffset.areEqual(srcOffset, other.srcOffset) &&
                PackedValue.areEqual(srcSize, other.srcSize) &&
                filterQuality == other.filterQuality
    }

    override fun hashCode(): Int {
        var result = image.hashCode()
        result = ((31 * result + ViewUtils5.hashLong(srcOffset)) * 31 +
                ViewUtils5.hashLong(srcSize)) * 31 + filterQuality
        return result
    }

    override fun toString(): String {
        val `eq` =
            "BitmapPainter(image=$image, srcOffset=${PackedIntOffset.offsetToString(srcOffset)}, " +
                    "srcSize=${PackedValue.sizeToString(srcSize)}, filterQuality=${if (filterQuality == 0) "None" else if (filterQuality == 1) "Low" else if (filterQuality == 2) "Medium" else if (filterQuality == 3) "High" else "Unknown"})"
        return `eq`
    }
}
