/*
 * Bundles an NLE filter with its adjust type, intensity and optional HSL values.
 */
package app.ui

import com.bytedance.ies.nle.editor_jni.NLESegmentFilter

data class AdjustInfo(
    val nleFilter: NLESegmentFilter,
    val adjustType: AdjustType,
    val intensity: Float,
    val hslParam: HSLParam?
)
