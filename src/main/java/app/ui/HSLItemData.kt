/*
 * Holds one HSL color entry with selection and use flags, an optional filter, and hue, saturation
 * and lightness intensities that start at 0.5.
 */
package app.ui

import com.bytedance.ies.nle.editor_jni.NLESegmentFilter

data class HSLItemData(
    val colorData: HSLColorData,
    val nleHSLColorType: ColorType3,
    var isSelected: Boolean = false,
    var isUsed: Boolean = false,
    var nleFilter: NLESegmentFilter? = null,
    var hIntensity: Double = 0.5,
    var sIntensity: Double = 0.5,
    var lIntensity: Double = 0.5
)
