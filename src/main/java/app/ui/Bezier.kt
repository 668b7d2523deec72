/*
 * A ParamValue variant that carries a single Bezier control point.
 */
package app.ui

import com.ss.android.ugc.aweme.tools.sticker.core.BezierControlPoint

data class Bezier(val controlPoint: BezierControlPoint) : ParamValue()
