/*
 * Holds the shared transform and resource fields of a mask, defaulting to zero, false or empty.
 */
package app.ui

import android.graphics.PointF

data class MaskBaseData(
    val centerPoint: PointF = PointF(0f, 0f),
    val rotate: Float = 0f,
    val feather: Float = 0f,
    val invert: Boolean = false,
    val resourcePath: String = "",
    val resourceId: String = ""
) {
    companion object {
        /**
         * Replaces only center, rotation and feather; invert, resourcePath and resourceId are kept
         * from maskData.
         */
        fun copyWithTransform(
            maskData: MaskBaseData,
            point: PointF,
            rotate: Float,
            feather: Float,
        ): MaskBaseData {
            return maskData.copy(centerPoint = point, rotate = rotate, feather = feather)
        }
    }
}
