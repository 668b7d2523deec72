/*
 * Describes a curve speed by its points, names, resource id and type; the short constructor sets
 * englishName and resourceId to empty strings.
 */
package app.ui

import android.graphics.PointF

data class CurveSpeedParam(
    val curvePoints: List<PointF>,
    val name: String,
    val englishName: String,
    val resourceId: String,
    val type: CurveSpeedType
) {
    constructor(
        curvePoints: List<PointF>,
        name: String,
        type: CurveSpeedType
    ): this(curvePoints, name, "", "", type)
}
