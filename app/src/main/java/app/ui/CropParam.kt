/*
 * Holds four optional corner points with value semantics. Two instances are equal when every
 * corner compares equal in turn, hashCode folds the corners together with a multiplier of 31, and
 * toString lists the corners through StringBuilderUtils.
 */
package app.ui

import android.graphics.PointF

class CropParam(
    val leftTop: PointF?,
    val rightTop: PointF?,
    val leftBottom: PointF?,
    val rightBottom: PointF?
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CropParam) return false

        if (leftTop != other.leftTop) return false
        if (rightTop != other.rightTop) return false
        if (leftBottom != other.leftBottom) return false
        if (rightBottom != other.rightBottom) return false

        return true
    }

    override fun hashCode(): Int {
        // A null corner contributes 0, so an instance whose four corners are all null hashes to 0.
        // Each step multiplies the running value by 31 and may wrap around Int.
        var result = leftTop?.hashCode() ?: 0
        result = 31 * result + (rightTop?.hashCode() ?: 0)
        result = 31 * result + (leftBottom?.hashCode() ?: 0)
        result = 31 * result + (rightBottom?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        val builder = StringBuilderUtils.newBuilder()
        builder.append("CropParam(leftTop=")
        builder.append(leftTop)
        builder.append(", rightTop=")
        builder.append(rightTop)
        builder.append(", leftBottom=")
        builder.append(leftBottom)
        builder.append(", rightBottom=")
        builder.append(rightBottom)
        builder.append(')')
        return StringBuilderUtils.build(builder)
    }
}
