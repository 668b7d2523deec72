/*
 * Value holder for one prediction: an Int hand code, left and right percentages and an optional
 * touch rectangle, with equality, hashing and a readable string built from those four fields.
 */
package app.ui

import android.graphics.RectF

class OhrPredictResult(
    val hand: Int,
    val leftPercent: Float,
    val rightPercent: Float,
    val touchArea: RectF? = null
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is OhrPredictResult) return false
        return hand == other.hand &&
            leftPercent.compareTo(other.leftPercent) == 0 &&
            rightPercent.compareTo(other.rightPercent) == 0 &&
            touchArea == other.touchArea
    }

    override fun hashCode(): Int {
        var result = hand
        // toBits keeps hashing consistent with the compareTo checks in equals, so NaN values match
        // and 0.0f and -0.0f stay distinct.
        result = 31 * result + leftPercent.toBits()
        result = 31 * result + rightPercent.toBits()
        result = 31 * result + (touchArea?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        val sb = StringBuilderUtils.newBuilder().append("OHRPredictResult(hand=").append(hand)
        sb.append(", leftPercent=").append(leftPercent)
        sb.append(", rightPercent=").append(rightPercent)
        sb.append(", touchArea=").append(touchArea)
        sb.append(")")
        return StringBuilderUtils.build(sb)
    }
}
