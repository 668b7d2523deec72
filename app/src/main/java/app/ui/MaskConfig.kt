package app.ui

import android.graphics.Paint
import android.graphics.RectF

/**
 * Mask drawn over the part of a segment that an in, combo or out animation covers.
 */
data class MaskConfig(
    val animType: ResourceType,
    val animRectF: RectF,
    val paint: Paint,
    val needStartCorner: Boolean,
    val needEndCorner: Boolean
) {
    /**
     * Defaults: no type, empty rect, default paint, no rounded corners.
     */
    constructor() : this(ResourceType.NONE, RectF(), Paint(), false, false)
}
